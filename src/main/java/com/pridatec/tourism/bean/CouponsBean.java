/*
 * Carries one coupon's terms as text: what it applies to, whether it is cash or a discount, its
 * value, its valid period and a description. There are only getters, so code outside the class
 * cannot change a coupon once it is built.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;

/**
 * A coupon; start and expire are unix seconds, expire "0" = never.
 */
public class CouponsBean implements Serializable {
    private String id;
    private String coupon_name;
    private String number;
    private String useable_course_type; // 1 指定课程, 2 指定课程类型, 3 全部课程
    private String course_types_names;
    private String coupon_type; // 1 cash (denomination), 2 discount (percent off)
    private String denomination;
    private String discount;
    /**
     * Unix seconds as text. After parsing, multiply by 1000 to get Java milliseconds, so "60"
     * becomes 60000.
     */
    private String start;
    private String expire;
    private String content;

    public String getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getNumber() {
        return number;
    }

    public String getUseable_course_type() {
        return useable_course_type;
    }

    public String getCourse_types_names() {
        return course_types_names;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getDiscount() {
        return discount;
    }

    public String getStart() {
        return start;
    }

    public String getExpire() {
        return expire;
    }

    public String getContent() {
        return content;
    }
}
