package com.zenraria.merchantmatebump.utility;

/** The answer to a yes/no warning dialog. */
public interface WarningAlertClick {
    void onClickYes();

    void onClickNo();
}
