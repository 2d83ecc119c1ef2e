/*
 * Callbacks the dialog's view model uses to close the dialog, with or without a chosen delay.
 */
package com.zenraria.merchantmatebump.view.main;

import com.zenraria.merchantmatebump.view.base.BaseNavigator;

public interface UpdateServiceTimeDialogNavigator extends BaseNavigator {
    void goBackToPosPage();
    void goBackToPreviousActivity(String timeInMinutes);
}
