/*
 * Dagger module that declares one abstract binding method for CompletedOrdersFragment.
 */
package com.zenraria.merchantmatebump.view.main;

import dagger.Module;

@Module
public abstract class CompletedOrderFragmentProvider {

    abstract CompletedOrdersFragment bindCompletedOrdersFragment();

}
