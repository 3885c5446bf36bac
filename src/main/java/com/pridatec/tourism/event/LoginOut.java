/*
 * Holds one public Boolean flag, isUserOper, which the constructor sets.
 */
package com.pridatec.tourism.event;

public class LoginOut {
    public Boolean isUserOper = false;

    public LoginOut(Boolean isUserOper) {
        this.isUserOper = isUserOper;
    }
}
