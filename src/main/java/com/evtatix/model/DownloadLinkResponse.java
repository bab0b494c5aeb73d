/*
 * Answer to the download-link call, filled by Gson from code and location; only location has a
 * getter.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadLinkResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("location")
    @Expose
    private String location;

    public String getLocation() {
        return location;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
