/*
 * Describes one city by id, name and pinyin spelling, all as text. It is Serializable, so a city
 * can be written out whole by Java serialization.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String id;
    private String name;
    private String pinyin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
