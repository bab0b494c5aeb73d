/*
 * Wraps an image lookup reply decoded from JSON: a top-level success flag and msg text, plus a
 * nested Data object. Data carries the file name, size, image dimensions and three thumbnail
 * strings. Gson fills the outer fields and builds Data from the object under the data key, binding
 * each field to its @SerializedName key.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetImageURLResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * A boxed Boolean, so it is null when the key is absent. Unboxing it directly, as in if
     * (getSuccess()), would then throw a NullPointerException, so check for null first.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing instance,
     * written as response.new Data().
     */
    public class Data {

        @SerializedName("DateTimeOriginalLong")
        @Expose
        private long DateTimeOriginalLong;
        @SerializedName("ExifImageHeight")
        @Expose
        private int ExifImageHeight;
        @SerializedName("ExifImageWidth")
        @Expose
        private int ExifImageWidth;
        @SerializedName("filename")
        @Expose
        private String filename;
        /**
         * The three thumbnail keys differ only in the suffix after ImageThumbnail_, and each maps
         * to its own String. A missing one stays null.
         */
        @SerializedName("ImageThumbnail_l")
        @Expose
        private String imageThumbnailL;
        @SerializedName("ImageThumbnail_s")
        @Expose
        private String imageThumbnailS;
        @SerializedName("ImageThumbnail_xs")
        @Expose
        private String imageThumbnailXs;

        @SerializedName("linkcode")
        @Expose
        private String linkcode;
        @SerializedName("size")
        @Expose
        private long size;

        public long getDateTimeOriginalLong() {
            return DateTimeOriginalLong;
        }

        public int getExifImageHeight() {
            return ExifImageHeight;
        }

        public int getExifImageWidth() {
            return ExifImageWidth;
        }

        public String getFilename() {
            return filename;
        }

        public String getImageThumbnailL() {
            return imageThumbnailL;
        }

        public String getImageThumbnailS() {
            return imageThumbnailS;
        }

        public String getImageThumbnailXs() {
            return imageThumbnailXs;
        }

        public String getLinkcode() {
            return linkcode;
        }

        public long getSize() {
            return size;
        }

        public void setDateTimeOriginalLong(long dateTimeOriginalLong) {
            // The field keeps the JSON key's capital first letter, so the lower-case parameter
            // does not shadow it and no this. is needed. The two height and width setters below
            // rely on the same difference in case.
            DateTimeOriginalLong = dateTimeOriginalLong;
        }

        public void setExifImageHeight(int exifImageHeight) {
            ExifImageHeight = exifImageHeight;
        }

        public void setExifImageWidth(int exifImageWidth) {
            ExifImageWidth = exifImageWidth;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setImageThumbnailL(String imageThumbnailL) {
            this.imageThumbnailL = imageThumbnailL;
        }

        public void setImageThumbnailS(String imageThumbnailS) {
            this.imageThumbnailS = imageThumbnailS;
        }

        public void setImageThumbnailXs(String imageThumbnailXs) {
            this.imageThumbnailXs = imageThumbnailXs;
        }

        public void setLinkcode(String linkcode) {
            this.linkcode = linkcode;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
