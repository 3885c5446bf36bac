package com.pridatec.tourism.bean;

/**
 * The logged-in account, as login, register and bind reply it; saved as JSON.
 */
public class Account {
    private String token;
    private String tel;
    private int definition; // 1 = 清晰, 2 = 高清

    public String getToken() {
        return token;
    }

    public String getTel() {
        return tel;
    }

    public int getDefinition() {
        return definition;
    }
}
