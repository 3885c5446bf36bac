package com.pridatec.mclibrary.utils;

/**
 * Hides sensitive information for display.
 */
public class SensiInforUtils {

    /**
     * "13812345678" becomes "138****5678"; shorter texts are returned as they are.
     */
    public static String phone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
