/*
 * Holds a private order ID and an empty inner Items class, nothing more.
 */
package com.zenraria.merchantmatebump.view.main.core;

public class OrderItemsStatus {

    private String orderID;

    public class Items{
    }
}
