package com.zenraria.merchantmatebump.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.merchantmatebump.viewModel.BaseViewModel;

import dagger.android.AndroidInjection;

public abstract class BaseActivity<V extends BaseViewModel> extends AppCompatActivity {

    /** The subclass looks its view model up here, and keeps it in its own field. */
    public abstract V getViewModel();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        getViewModel();
        setContentView(getLayoutId());
    }
}
