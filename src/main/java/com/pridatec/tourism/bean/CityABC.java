package com.pridatec.tourism.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups CityBean entries under one first value. Serializing it needs the list and every CityBean
 * in it to be serializable too.
 */
public class CityABC implements Serializable {

    private String first;
    private List<CityBean> cityBeanList;

    public CityABC() {
    }


    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    public void setCityBeanList(List<CityBean> cityBeanList) {
        this.cityBeanList = cityBeanList;
    }

    public List<CityBean> getCityBeanList() {
        return cityBeanList;
    }


}
