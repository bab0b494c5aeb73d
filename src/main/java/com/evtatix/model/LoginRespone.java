/*
 * Login answer filled by Gson, each field read back through a getter; code is a String here,
 * whereas DownloadLinkResponse and MessageResponse read code as an int.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRespone {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("session_id")
    @Expose
    private String session_id;
    @SerializedName("token")
    @Expose
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getToken() {
        return token;
    }
}
