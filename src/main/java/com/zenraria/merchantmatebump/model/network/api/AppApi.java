/*
 * Retrofit-backed implementation of the API contract. The injected Retrofit instance builds the
 * WebServices endpoint proxy, and each API call is handed to that proxy, which returns the Single
 * unchanged.
 */
package com.zenraria.merchantmatebump.model.network.api;

import com.zenraria.merchantmatebump.model.network.api.remote.WebServices;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsRequest;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 *
 * Implementation for Api methods
 **/
public class AppApi implements ApiHelper {

    private Retrofit retrofit;

    @Inject
    public AppApi(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    private WebServices getWebServices() {
        // Builds a new proxy on every call instead of caching one.
        return retrofit.create(WebServices.class);
    }

    @Override
    public Single<GetLatestVersionDetailsResponse> GetLatestVersionDetailsAPI(GetLatestVersionDetailsRequest getLatestVersionDetailsRequest) {
        // With Retrofit's RxJava adapter, no request is sent until the returned Single is
        // subscribed to.
        return getWebServices().GetLatestVersionDetailsAPI(getLatestVersionDetailsRequest);
    }
}
