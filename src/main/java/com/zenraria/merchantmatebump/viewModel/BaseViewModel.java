/*
 * Gives each screen's view model a DataManager, a SchedulerProvider, one CompositeDisposable and a
 * weakly held navigator of type N. Subscriptions added through getCompositeDisposable are disposed
 * together when the ViewModel is cleared.
 */
package com.zenraria.merchantmatebump.viewModel;

import androidx.lifecycle.ViewModel;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    private static String TAG = BaseViewModel.class.getSimpleName();

    private CompositeDisposable mCompositeDisposable;
    /**
     * Held weakly, so the view model does not keep the navigator reachable after the screen lets
     * go of it.
     */
    private WeakReference<N> weakReferenceNavigator;
    private final DataManager dataManager;
    private final SchedulerProvider mSchedulerProvider;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added through getCompositeDisposable before the base class
        // clears.
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public N getNavigator() {
        // setNavigator must run first, or this throws NullPointerException. Even after that, it
        // returns null once the navigator has been garbage collected.
        return weakReferenceNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.weakReferenceNavigator = new WeakReference<>(navigator);
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

}
