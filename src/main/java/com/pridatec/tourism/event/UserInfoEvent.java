/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.pridatec.tourism.event;

/**
 * 用户个人信息事件通知
 */
public class UserInfoEvent {

    public UserInfoEvent() {

    }
}
