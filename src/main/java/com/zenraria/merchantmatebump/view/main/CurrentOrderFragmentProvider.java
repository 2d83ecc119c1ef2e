/*
 * Gives CurrentOrdersFragment its own injector, whose subcomponent installs
 * CurrentOrderFragmentModule.
 */
package com.zenraria.merchantmatebump.view.main;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CurrentOrderFragmentProvider {
    @ContributesAndroidInjector(modules = {CurrentOrderFragmentModule.class})
    abstract CurrentOrdersFragment bindCurrentOrdersFragment();
}
