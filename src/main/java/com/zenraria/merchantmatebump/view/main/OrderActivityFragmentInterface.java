/*
 * Reports an order total for a status; OrdersActivity implements it to relabel its two tabs.
 */
package com.zenraria.merchantmatebump.view.main;

public interface OrderActivityFragmentInterface {
    void updateTotalOrdersOnTittle(String status,int totalOrders);
}
