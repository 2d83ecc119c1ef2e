/*
 * An empty interface that declares no callbacks for anything to invoke.
 */
package com.zenraria.merchantmatebump.view.main;

public interface MainActivityNavigator {
}
