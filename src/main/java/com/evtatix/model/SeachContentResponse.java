/*
 * Holds search output decoded from JSON by Gson. count, startIndex, nextPage, time, totalResults
 * and q sit beside an items list, whose elements are the inner Item class with link, snippet and
 * title strings.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeachContentResponse {

    /**
     * The numeric fields are boxed, so an absent key leaves them null rather than 0, and unboxing
     * them without a check throws a NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Gson replaces this null with a new list when the items key holds an array. If the key is
     * missing or null, getItems returns null, so check for null before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("nextPage")
    @Expose
    private Integer nextPage;
    @SerializedName("q")
    @Expose
    private String q;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("time")
    @Expose
    private Double time;
    /**
     * totalResults is a String, unlike count, so comparing the two needs parsing first.
     */
    @SerializedName("totalResults")
    @Expose
    private String totalResults;

    public Integer getCount() {
        return count;
    }

    public List<Item> getItems() {
        return items;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public String getQ() {
        return q;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public Double getTime() {
        return time;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    /**
     * A non-static inner class, so creating one by hand needs an enclosing instance, as in
     * response.new Item().
     */
    public class Item {

        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("snippet")
        @Expose
        private String snippet;
        @SerializedName("title")
        @Expose
        private String title;

        public String getLink() {
            return link;
        }

        public String getSnippet() {
            return snippet;
        }

        public String getTitle() {
            return title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
