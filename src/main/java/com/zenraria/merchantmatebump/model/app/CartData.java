/*
 * Declares a public class that has no fields, constructors beyond the default, or methods.
 */
package com.zenraria.merchantmatebump.model.app;

public class CartData
{
}
