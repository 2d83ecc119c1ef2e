package com.zenraria.merchantmatebump.utility;

/** Where an order comes from (the orderSourceName of SEND_ORDER_DETAILS). */
public enum OrderSourceName {
    MERCHANT_MATE,
    OLAR_ME
}
