/*
 * Registers the injector factory for CurrentOrdersFragment. It binds the subcomponent's Builder
 * into a map keyed by the fragment class, and the Android injection lookup uses that map to find
 * the builder when a fragment is injected.
 */
package com.zenraria.merchantmatebump.view.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {CurrentOrderFragmentProvider_BindCurrentOrdersFragment.CurrentOrdersFragmentSubcomponent.class}
)
public abstract class CurrentOrderFragmentProvider_BindCurrentOrdersFragment {
    // The private constructor keeps this holder of bindings from being instantiated.
    private CurrentOrderFragmentProvider_BindCurrentOrdersFragment() {
    }

    // The ClassKey must match the fragment's runtime class exactly, or the lookup will not find
    // this factory.
    @Binds
    @ClassKey(CurrentOrdersFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentOrdersFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {CurrentOrderFragmentModule.class}
    )
    public interface CurrentOrdersFragmentSubcomponent extends AndroidInjector<CurrentOrdersFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CurrentOrdersFragment> {
            public Builder() {
            }
        }
    }
}
