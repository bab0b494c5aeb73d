/*
 * Carries one followed entry that Gson decodes from JSON. Each annotated field is bound to the key
 * named in its @SerializedName, so Java names such as createTime or ownerId can differ from keys
 * like create_time or owner_id. The class implements Serializable, so a filled instance can also
 * be written out with Java object serialization; every field is a String or a primitive, which
 * that mechanism can store. Apart from getters and setters there is no behaviour, and img is the
 * one field without a JSON key annotation.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowingResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private int code;
    /**
     * Read as a long number, whereas modified, numFile and followers arrive as Strings and must be
     * parsed before any arithmetic.
     */
    @SerializedName("create_time")
    @Expose
    private long createTime;
    @SerializedName("followers")
    @Expose
    private String followers;
    @SerializedName("hasChild")
    @Expose
    private String hasChild;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("l")
    @Expose
    private String l;
    @SerializedName("linkcode")
    @Expose
    private String linkcode;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("newfile")
    @Expose
    private String newfile;
    @SerializedName("numFile")
    @Expose
    private String numFile;
    /**
     * This JSON key starts with a capital letter. The annotation must keep that exact spelling,
     * because Gson matches keys case-sensitively.
     */
    @SerializedName("OffFollow")
    @Expose
    private String offFollow;
    private int img;

    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * viewed_files arrives as a String rather than a number, so any numeric use needs a null check
     * and parsing.
     */
    @SerializedName("viewed_files")
    @Expose
    private String viewedFiles;
    @SerializedName("xs")
    @Expose
    private String xs;

    public int getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFollowers() {
        return followers;
    }

    public String getHasChild() {
        return hasChild;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getL() {
        return l;
    }

    public String getLinkcode() {
        return linkcode;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public String getNewfile() {
        return newfile;
    }

    public String getNumFile() {
        return numFile;
    }

    public String getOffFollow() {
        return offFollow;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getViewedFiles() {
        return viewedFiles;
    }

    public String getXs() {
        return xs;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setLinkcode(String linkcode) {
        this.linkcode = linkcode;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewfile(String newfile) {
        this.newfile = newfile;
    }

    public void setNumFile(String numFile) {
        this.numFile = numFile;
    }

    public void setOffFollow(String offFollow) {
        this.offFollow = offFollow;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewedFiles(String viewedFiles) {
        this.viewedFiles = viewedFiles;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }
}
