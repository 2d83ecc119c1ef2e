/*
 * Stand-in for dagger-android-support in its androidx form: the served artifact is compiled
 * against android.support.v4.app.Fragment and needs the Jetifier step of Android's Gradle build.
 * It holds the two members the app uses, for androidx fragments.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
