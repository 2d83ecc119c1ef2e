/*
 * Gets its view model from a ViewModelProviders store built with the injected factory, and on each
 * click sets a button's text to the string the view model returns.
 */
package com.zenraria.merchantmatebump.view.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.view.base.BaseActivity;
import com.zenraria.merchantmatebump.viewModel.MainActivityViewModel;

import javax.inject.Inject;

public class MainActivity extends BaseActivity <MainActivityViewModel> implements MainActivityNavigator {

    @Inject
    ViewModelProviderFactory viewModelProviderFactory;

    private MainActivityViewModel viewModel;
    private Button btnAddData;
    private RecyclerView rvCart;


    @Override
    public MainActivityViewModel getViewModel() {
        // ViewModelProviders keeps one MainActivityViewModel per activity scope, so later calls
        // return the stored instance, not a new one from the factory.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(MainActivityViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned only in getViewModel, so that method must have been called before
        // this line runs.
        viewModel.setNavigator(this);
        initialization();
        btnAddData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read again on every click.
                btnAddData.setText(viewModel.getButtonText());
            }
        });
    }

    private void initialization() {
        btnAddData = findViewById(R.id.btn_add_data);
        rvCart = findViewById(R.id.rv_cart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
