package com.pridatec.tourism.bean;

/**
 * Generic holder pairing a result code and message with a typed payload.
 */
public class BaseModel<T> {

    public int code;
    public String msg;
    public T data;

}
