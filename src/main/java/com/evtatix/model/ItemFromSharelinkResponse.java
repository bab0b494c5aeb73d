/*
 * Describes one item fetched through a share link, decoded from JSON by Gson with each field bound
 * to the key in its @SerializedName. Most values are kept as Strings, including number-like ones
 * such as size, downloadcount, secure and directlink. code, created and type are numbers, and pwd
 * is an untyped Object. Gson's String adapter accepts a JSON number as well as a quoted string, so
 * these fields read either form, but callers must parse them before any arithmetic. The class only
 * stores values and has no validation or logic linking its fields.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemFromSharelinkResponse {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("crc32")
    @Expose
    private String crc32;
    /**
     * Unlike the String fields modified and modified2, created is read as a long. A value that is
     * not a whole number makes Gson's parse fail.
     */
    @SerializedName("created")
    @Expose
    private long created;

    @SerializedName("deleted")
    @Expose
    private String deleted;
    @SerializedName("directlink")
    @Expose
    private String directlink;
    @SerializedName("downloadcount")
    @Expose
    private String downloadcount;
    /**
     * file_type maps to a String here, while FolderResponse reads the same key as an int.
     */
    @SerializedName("file_type")
    @Expose
    private String fileType;
    @SerializedName("folder_path")
    @Expose
    private String folderPath;
    @SerializedName("ftitle")
    @Expose
    private String ftitle;
    @SerializedName("furl")
    @Expose
    private String furl;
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

    /**
     * modified2 is a separate key from modified, and both are Strings; nothing in this class
     * relates the two.
     */
    @SerializedName("modified2")
    @Expose
    private String modified2;


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("pid")
    @Expose
    private String pid;
    /**
     * public is a Java keyword, so the field is named _public and the annotation restores the real
     * key. Renaming the field is harmless as long as the annotation string stays the same.
     */
    @SerializedName("public")
    @Expose
    private String _public;
    /**
     * Typed Object, so Gson stores whatever JSON value comes: a String for text, a Double for any
     * number, a Map for an object, or null. FolderResponse keeps the same key as a String.
     */
    @SerializedName("pwd")
    @Expose
    private Object pwd;
    @SerializedName("realname")
    @Expose
    private String realname;
    @SerializedName("secure")
    @Expose
    private String secure;
    @SerializedName("shared")
    @Expose
    private String shared;
    /**
     * size is a String here but a long in FolderResponse and GetImageURLResponse.Data, so code
     * shared across these types must convert it. For example, Long.parseLong(getSize()) turns
     * "2048" into 2048, and throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("storage_id")
    @Expose
    private String storageId;
    /**
     * type is the only int field besides code. A JSON value here that is not a whole number fails
     * the whole parse.
     */
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("xs")
    @Expose
    private String xs;

    public int getCode() {
        return code;
    }

    public String getCrc32() {
        return crc32;
    }

    public long getCreated() {
        return created;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDirectlink() {
        return directlink;
    }

    public String getDownloadcount() {
        return downloadcount;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getFtitle() {
        return ftitle;
    }

    public String getFurl() {
        return furl;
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

    public String getModified2() {
        return modified2;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPath() {
        return path;
    }

    public String getPid() {
        return pid;
    }

    /**
     * getPublic and get_public below both return the same _public field, so either name reads the
     * same value.
     */
    public String getPublic() {
        return _public;
    }

    public Object getPwd() {
        return pwd;
    }

    public String getRealname() {
        return realname;
    }

    public String getSecure() {
        return secure;
    }

    public String getShared() {
        return shared;
    }

    public String getSize() {
        return size;
    }

    public String getStorageId() {
        return storageId;
    }

    public int getType() {
        return type;
    }

    public String getXs() {
        return xs;
    }

    public String get_public() {
        return _public;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCrc32(String crc32) {
        this.crc32 = crc32;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDirectlink(String directlink) {
        this.directlink = directlink;
    }

    public void setDownloadcount(String downloadcount) {
        this.downloadcount = downloadcount;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public void setFurl(String furl) {
        this.furl = furl;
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

    public void setModified2(String modified2) {
        this.modified2 = modified2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * setPublic and set_public both write _public, so whichever is called last decides the stored
     * value.
     */
    public void setPublic(String _public) {
        this._public = _public;
    }

    public void setPwd(Object pwd) {
        this.pwd = pwd;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public void set_public(String _public) {
        this._public = _public;
    }

}
