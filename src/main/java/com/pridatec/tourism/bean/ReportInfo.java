/*
 * Plain holder of a public id and name, both null until assigned.
 */
package com.pridatec.tourism.bean;

public class ReportInfo {

    public String id;
    public String name;

}
