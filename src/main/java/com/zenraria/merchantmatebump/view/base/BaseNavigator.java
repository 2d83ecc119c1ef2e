/*
 * Screen actions for progress, success and error messages.
 */
package com.zenraria.merchantmatebump.view.base;

public interface BaseNavigator {
    void showProgressDialog();

    void dismissProgressDialog();

    void showSuccessMessage(String title, String userMessage);

    void showErrorMessage(String title, String userMessage);
}
