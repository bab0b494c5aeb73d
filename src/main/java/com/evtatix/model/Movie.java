/*
 * One movie from the feed as Gson reads it: description, image, title and a list of Link entries,
 * each with its own link and title.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Movie {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }

    public static class Link {

        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("title")
        @Expose
        private String title;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
