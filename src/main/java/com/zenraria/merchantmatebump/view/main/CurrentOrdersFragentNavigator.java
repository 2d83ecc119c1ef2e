/*
 * Two callbacks that let a caller show or hide a progress bar.
 */
package com.zenraria.merchantmatebump.view.main;

public interface CurrentOrdersFragentNavigator {

    void showProgressBar();

    void hideProgressBar();
}
