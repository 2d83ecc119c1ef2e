/*
 * Application class that builds the Dagger graph once in onCreate and exposes the activity and
 * fragment injectors it received. The injector getters return fields that only onCreate fills, so
 * they stay null until it has run.
 */
package com.zenraria.merchantmatebump;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.zenraria.merchantmatebump.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.realm.RealmConfiguration;

import javax.inject.Inject;

/**
 * The Application: builds the Dagger graph, which also sets up Realm, and hands out the
 * activity and fragment injectors.
 */
public class MMmvvm extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentInjector;
    @Inject
    RealmConfiguration realmConfiguration;

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes this instance in as the application binding, then fills the three @Inject fields;
        // the injectors below come from this call.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentInjector;
    }
}
