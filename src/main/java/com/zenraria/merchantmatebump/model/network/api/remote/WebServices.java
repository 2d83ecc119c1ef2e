/*
 * Declares the REST endpoints for Retrofit. The one endpoint POSTs the request object as the JSON
 * body to a path resolved against the base URL, and returns the parsed response as a Single.
 */
package com.zenraria.merchantmatebump.model.network.api.remote;

import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsRequest;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *
 * All the endpoints as to be defined in this interface
 **/
public interface WebServices {

    @POST("api/version/GetLatestVersionDetails")
    Single<GetLatestVersionDetailsResponse> GetLatestVersionDetailsAPI(
            @Body GetLatestVersionDetailsRequest getLatestVersionDetailsRequest);
}
