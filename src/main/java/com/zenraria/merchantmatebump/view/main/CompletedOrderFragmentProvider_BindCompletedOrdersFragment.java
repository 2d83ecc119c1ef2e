/*
 * Connects CompletedOrdersFragment to Dagger's Android injection. A subcomponent built with
 * CompletedOrderFragmentModule injects the fragment, and its builder is bound into the
 * AndroidInjector.Factory map under the fragment's class. A lookup for that class key therefore
 * gets this builder and, through it, the fragment's view model.
 */
package com.zenraria.merchantmatebump.view.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CompletedOrderFragmentProvider_BindCompletedOrdersFragment.CompletedOrdersFragmentSubcomponent.class)
abstract public class CompletedOrderFragmentProvider_BindCompletedOrdersFragment {

    /**
     * The class is abstract and its constructor is private, so it is never instantiated.
     */
    private CompletedOrderFragmentProvider_BindCompletedOrdersFragment() {}

    /** Binds the subcomponent builder into Dagger's AndroidInjector.Factory map for the fragment. */
    @Binds
    @IntoMap
    @ClassKey(CompletedOrdersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompletedOrdersFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = CompletedOrderFragmentModule.class)
    public interface CompletedOrdersFragmentSubcomponent extends AndroidInjector<CompletedOrdersFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CompletedOrdersFragment> {}}}
