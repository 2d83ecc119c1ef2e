/*
 * Contract for the app's network calls. Its one method sends a latest-version request and returns
 * the response as a single-value RxJava stream.
 */
package com.zenraria.merchantmatebump.model.network.api;

import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsRequest;
import com.zenraria.merchantmatebump.view.downloadapk.GetLatestVersionDetailsResponse;

import io.reactivex.Single;

/**
 *
 ** Standard methods that every api helper should have
 **/
public interface ApiHelper {
    Single<GetLatestVersionDetailsResponse> GetLatestVersionDetailsAPI(GetLatestVersionDetailsRequest getLatestVersionDetailsRequest);
}
