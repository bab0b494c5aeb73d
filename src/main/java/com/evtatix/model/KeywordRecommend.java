/*
 * One keyword suggestion as Gson reads it: a single string under value.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordRecommend {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
