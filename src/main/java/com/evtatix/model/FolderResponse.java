/*
 * Holds one folder or file record that Gson decodes from JSON. Each field is bound to the key in
 * its @SerializedName, so a Java field can be renamed without changing the wire format. @Expose
 * keeps the field included when Gson is built to require that annotation. Instances are plain
 * mutable holders with a getter and a setter per field and no logic or validation. A key missing
 * from the JSON leaves int and long fields at 0 and reference fields null, so a caller cannot tell
 * an absent number from a real zero.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderResponse {

    @SerializedName("code")
    @Expose
    private int code;
    /**
     * created is read from a JSON number into a long, while modified below arrives as a String.
     * The two need different parsing before they can be compared or formatted together.
     */
    @SerializedName("created")
    @Expose
    private long created;
    @SerializedName("directlink")
    @Expose
    private int directlink;
    @SerializedName("file_type")
    @Expose
    private int file_type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("l")
    @Expose
    private String l;

    @SerializedName("lastdownload")
    @Expose
    private String lastdownload;
    @SerializedName("linkcode")
    @Expose
    private String linkcode;
    @SerializedName("mimetype")
    @Expose
    private String mimetype;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("pwd")
    @Expose
    private String pwd;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: a String for text, a Double
     * for any number, a Map for an object, or null. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("realname")
    @Expose
    private Object realname;
    @SerializedName("secure")
    @Expose
    private int secure;
    /**
     * A long, so values above Integer.MAX_VALUE (2,147,483,647) still fit.
     * ItemFromSharelinkResponse reads the same key into a String instead.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("xs")
    @Expose
    private String xs;

    public int getCode() {
        return code;
    }

    public long getCreated() {
        return created;
    }

    public int getDirectlink() {
        return directlink;
    }

    public int getFile_type() {
        return file_type;
    }

    public String getId() {
        return id;
    }

    public String getL() {
        return l;
    }

    public String getLastdownload() {
        return lastdownload;
    }

    public String getLinkcode() {
        return linkcode;
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPwd() {
        return pwd;
    }

    public Object getRealname() {
        return realname;
    }

    public int getSecure() {
        return secure;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getXs() {
        return xs;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDirectlink(int directlink) {
        this.directlink = directlink;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setLastdownload(String lastdownload) {
        this.lastdownload = lastdownload;
    }

    public void setLinkcode(String linkcode) {
        this.linkcode = linkcode;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRealname(Object realname) {
        this.realname = realname;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }
}
