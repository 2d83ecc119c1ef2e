/*
 * Defines five enum constants, each naming one order-related request or action.
 */
package com.zenraria.merchantmatebump.model.enums;

public enum BumpScreenTag
{
    SEND_ORDER_DETAILS,
    GET_ORDER_ITEMS_STATUS,
    DELETE_ORDER,
    ASSIGN_TABLE_INFO,
    ORDER_STATUS_TO_CUSTOMER;
}
