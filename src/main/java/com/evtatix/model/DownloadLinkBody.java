/*
 * Request body for the download-link call: Gson writes the four fields under their SerializedName
 * keys, and there are only setters, so callers fill it and the serializer reads the fields.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadLinkBody {

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * An int, so it is sent as 0 when setZipflag is never called.
     */
    @SerializedName("zipflag")
    @Expose
    private int zipflag;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZipflag(int zipflag) {
        this.zipflag = zipflag;
    }
}
