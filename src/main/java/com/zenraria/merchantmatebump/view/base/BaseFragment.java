/*
 * Base for fragments that need Dagger injection and a layout chosen by the subclass. onAttach
 * injects before anything else, and onCreateView inflates getLayoutId() without attaching it.
 */
package com.zenraria.merchantmatebump.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenraria.merchantmatebump.viewModel.BaseViewModel;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment<V extends BaseViewModel> extends Fragment {

    public abstract V getBaseViewModel();

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so @Inject fields are set before later lifecycle
        // code uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
