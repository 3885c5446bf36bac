/*
 * Holds the profile that getUserInfo returns inside BaseModel's data, with Gson matching each
 * field to the JSON key of the same snake_case name, so renaming a field silently leaves it null.
 * Only back_model, remove, qqnick and weixinnick have setters, so only these can change after
 * parsing, and the other fields stay as the server sent them.
 */
package com.pridatec.tourism.bean;

/**
 * The user's profile and settings; flags are "1" on, "2" off. Saved as JSON.
 */
public class UserInfo {
    private String name;
    private String img;
    /**
     * This count arrives as text and must be parsed before any arithmetic.
     */
    private String qiandao_nums;
    /**
     * This is the only int field; every other value, flags included, is a string, so flags are
     * compared as text.
     */
    private int has_message;
    private String back_model;
    private String remove;
    private String definition; // 1 清晰, 2 高清
    private String look_wifi;
    private String load_wifi;
    private String account;
    private String tel;
    private String email;
    private String qqnick;
    private String weixinnick;
    private String sex;
    private String birthday;
    private String xueli;
    private String hangye;
    private String area;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getQiandao_nums() {
        return qiandao_nums;
    }

    public int getHas_message() {
        return has_message;
    }

    public String getBack_model() {
        return back_model;
    }

    /**
     * The setter changes only this object and sends nothing to the server.
     */
    public void setBack_model(String back_model) {
        this.back_model = back_model;
    }

    public String getRemove() {
        return remove;
    }

    public void setRemove(String remove) {
        this.remove = remove;
    }

    public String getDefinition() {
        return definition;
    }

    public String getLook_wifi() {
        return look_wifi;
    }

    public String getLoad_wifi() {
        return load_wifi;
    }

    public String getAccount() {
        return account;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getQqnick() {
        return qqnick;
    }

    /**
     * A null nickname is stored as given, with no check.
     */
    public void setQqnick(String qqnick) {
        this.qqnick = qqnick;
    }

    public String getWeixinnick() {
        return weixinnick;
    }

    public void setWeixinnick(String weixinnick) {
        this.weixinnick = weixinnick;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getXueli() {
        return xueli;
    }

    public String getHangye() {
        return hangye;
    }

    public String getArea() {
        return area;
    }
}
