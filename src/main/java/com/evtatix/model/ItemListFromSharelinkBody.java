/*
 * Plain mutable holder for six request values. None of its fields has a JSON annotation, so any
 * reflective mapper uses the Java field names as keys.
 */
package com.evtatix.model;

public class ItemListFromSharelinkBody {
    /**
     * The three int fields default to 0 and the Strings to null until their setters run. A default
     * Gson omits the null Strings but always writes the zeros.
     */
    private int dirOnly;
    private String ext;
    private int limit;
    private int pageIndex;
    private String token;
    private String url;

    public int getDirOnly() {
        return dirOnly;
    }

    public String getExt() {
        return ext;
    }

    public int getLimit() {
        return limit;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setDirOnly(int dirOnly) {
        this.dirOnly = dirOnly;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
