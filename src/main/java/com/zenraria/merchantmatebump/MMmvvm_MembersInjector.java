/*
 * Fills the three injected fields of an MMmvvm instance: the activity injector, the fragment
 * injector and the Realm configuration. create wraps three providers in a new injector.
 * injectMembers then asks each provider for one value per call and passes it to a static setter
 * that assigns the field directly. The setters can also be called alone, and they store whatever
 * value they are given without checking it.
 */
package com.zenraria.merchantmatebump;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Each provider is held, not its value, so nothing is resolved until injectMembers runs.
 */
public final class MMmvvm_MembersInjector implements MembersInjector<MMmvvm> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    private final Provider<RealmConfiguration> realmConfigurationProvider;

    public MMmvvm_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<RealmConfiguration> realmConfigurationProvider) {
        this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    public static MembersInjector<MMmvvm> create(
            Provider<DispatchingAndroidInjector<Activity>>
                    activityDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<RealmConfiguration> realmConfigurationProvider) {
        return new MMmvvm_MembersInjector(
                activityDispatchingAndroidInjectorProvider,
                mFragmentInjectorProvider,
                realmConfigurationProvider);
    }

    /**
     * Each get() runs at injection time, so a scoped binding hands back its shared instance while
     * an unscoped one builds a fresh value for this instance.
     */
    @Override
    public void injectMembers(MMmvvm instance) {
        injectActivityDispatchingAndroidInjector(
                instance, activityDispatchingAndroidInjectorProvider.get());
        injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
        injectRealmConfiguration(instance, realmConfigurationProvider.get());
    }

    /**
     * Writes the field directly, so the field on MMmvvm must stay non-private and non-final or
     * this assignment stops compiling.
     */
    public static void injectActivityDispatchingAndroidInjector(
            MMmvvm instance,
            DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
        instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
    }

    public static void injectMFragmentInjector(
            MMmvvm instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
        instance.mFragmentInjector = mFragmentInjector;
    }

    public static void injectRealmConfiguration(
            MMmvvm instance, RealmConfiguration realmConfiguration) {
        instance.realmConfiguration = realmConfiguration;
    }
}
