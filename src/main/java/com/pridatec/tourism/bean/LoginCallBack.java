/*
 * Carrier for a login outcome; the constructor sets all five public fields, which stay writable
 * afterwards.
 */
package com.pridatec.tourism.bean;

public class LoginCallBack {

    public String id;

    public int type;
    public int status;
    public String msg;
    public String nickname;

    public LoginCallBack(String id,int type,int status,String msg,String nickname){

        this.id=id;
        this.type=type;
        this.status=status;
        this.msg=msg;
        this.nickname=nickname;
    }

}
