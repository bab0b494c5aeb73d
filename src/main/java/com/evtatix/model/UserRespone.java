/*
 * Holds one record decoded from JSON by Gson, with each field bound to the key in its
 * @SerializedName. The record mixes contact strings, int counters and long storage and traffic
 * totals. The setters need care: joindate, traffic, traffic_used, webspace and webspace_secure
 * each have an int and a long overload that write the same long field, while webspace_used and
 * webspace_secure_used take only long. The class stores values and has no logic. Absent keys leave
 * numbers at 0 and Strings null.
 */
package com.evtatix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRespone {

    @SerializedName("account_type")
    @Expose
    private String account_type;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * code is a plain int that Gson leaves at 0 when the key is absent.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("dl_time_avail")
    @Expose
    private int dl_time_avail;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("expire_vip")
    @Expose
    private int expire_vip;
    @SerializedName("gender")
    @Expose
    private int gender;
    /**
     * id is an int here, while the other response classes in this package read their id key as a
     * String.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("id_card")
    @Expose
    private String id_card;
    @SerializedName("joindate")
    @Expose
    private long joindate;
    @SerializedName("level")
    @Expose
    private int level;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("totalpoints")
    @Expose
    private int totalpoints;
    /**
     * traffic and the webspace fields are long, so totals beyond 2,147,483,647 fit. The int setter
     * overloads can only supply values up to that limit.
     */
    @SerializedName("traffic")
    @Expose
    private long traffic;
    @SerializedName("traffic_used")
    @Expose
    private long traffic_used;
    @SerializedName("webspace")
    @Expose
    private long webspace;
    @SerializedName("webspace_secure")
    @Expose
    private long webspace_secure;
    @SerializedName("webspace_secure_used")
    @Expose
    private long webspace_secure_used;
    @SerializedName("webspace_used")
    @Expose
    private long webspace_used;

    public String getAccount_type() {
        return account_type;
    }

    public String getAddress() {
        return address;
    }

    public int getAmount() {
        return amount;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getCode() {
        return code;
    }

    public int getDl_time_avail() {
        return dl_time_avail;
    }

    public String getEmail() {
        return email;
    }

    public int getExpire_vip() {
        return expire_vip;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public long getJoindate() {
        return joindate;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalpoints() {
        return totalpoints;
    }

    public long getTraffic() {
        return traffic;
    }

    public long getTraffic_used() {
        return traffic_used;
    }

    public long getWebspace() {
        return webspace;
    }

    public long getWebspace_secure() {
        return webspace_secure;
    }

    public long getWebspace_secure_used() {
        return webspace_secure_used;
    }

    public long getWebspace_used() {
        return webspace_used;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDl_time_avail(int dl_time_avail) {
        this.dl_time_avail = dl_time_avail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpire_vip(int expire_vip) {
        this.expire_vip = expire_vip;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setJoindate(long joindate) {
        this.joindate = joindate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalpoints(int totalpoints) {
        this.totalpoints = totalpoints;
    }

    /**
     * With both setTraffic(int) and setTraffic(long), Java picks the overload by the argument's
     * static type. setTraffic(5) binds here and stores 5L, while setTraffic(5L) or a long variable
     * binds to the long version further down.
     */
    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public void setTraffic_used(int traffic_used) {
        this.traffic_used = traffic_used;
    }

    public void setWebspace(int webspace) {
        this.webspace = webspace;
    }

    public void setWebspace_secure(int webspace_secure) {
        this.webspace_secure = webspace_secure;
    }

    /**
     * Only the long setter exists for this field and for webspace_used. An int argument widens
     * automatically, and no overload choice happens.
     */
    public void setWebspace_secure_used(long webspace_secure_used) {
        this.webspace_secure_used = webspace_secure_used;
    }

    public void setWebspace_used(long webspace_used) {
        this.webspace_used = webspace_used;
    }

    /**
     * The int overload widens into the long field, so setJoindate(100) and setJoindate(100L) leave
     * the same value. Only the long overload can pass numbers past 2,147,483,647.
     */
    public void setJoindate(int joindate) {
        this.joindate = joindate;
    }

    /**
     * Long overload paired with setTraffic(int) above. Both write the same field, so they differ
     * only in the range of values a caller can pass.
     */
    public void setTraffic(long traffic) {
        this.traffic = traffic;
    }

    public void setTraffic_used(long traffic_used) {
        this.traffic_used = traffic_used;
    }

    public void setWebspace(long webspace) {
        this.webspace = webspace;
    }

    public void setWebspace_secure(long webspace_secure) {
        this.webspace_secure = webspace_secure;
    }
}
