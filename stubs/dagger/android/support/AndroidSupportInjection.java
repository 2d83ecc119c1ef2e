/*
 * Stand-in for dagger-android-support in its androidx form: the served artifact is compiled
 * against android.support.v4.app.Fragment and needs the Jetifier step of Android's Gradle build.
 * It holds the two members the app uses, for androidx fragments.
 */
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    /**
     * Injects the fragment through the first HasSupportFragmentInjector found among its parent
     * fragments, then its activity, then the application.
     */
    public static void inject(Fragment fragment) {
        HasSupportFragmentInjector owner = null;
        for (Fragment parent = fragment.getParentFragment(); parent != null && owner == null;
             parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                owner = (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (owner == null && activity instanceof HasSupportFragmentInjector) {
            owner = (HasSupportFragmentInjector) activity;
        }
        if (owner == null && activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            owner = (HasSupportFragmentInjector) activity.getApplication();
        }
        if (owner == null) {
            throw new IllegalArgumentException(
                    "No injector was found for " + fragment.getClass().getCanonicalName());
        }
        AndroidInjector<Fragment> injector = owner.supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(owner.getClass() + ".supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }
}
