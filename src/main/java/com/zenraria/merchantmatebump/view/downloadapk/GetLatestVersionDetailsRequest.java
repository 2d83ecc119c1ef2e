/*
 * Request body for the latest-version lookup. Gson writes the package name and source under the
 * keys package_name and source, and toString prints both values.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLatestVersionDetailsRequest {

    @SerializedName("package_name")
    @Expose
    private String package_name;

    @SerializedName("source")
    @Expose
    private String source;

    public GetLatestVersionDetailsRequest(String package_name, String source) {
        this.package_name = package_name;
        this.source = source;
    }

    @Override
    public String toString() {
        return "GetLatestVersionDetailsRequest{" +
                "package_name='" + package_name + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
