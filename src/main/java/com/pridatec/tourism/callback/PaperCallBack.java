/*
 * Callback for minute-based time updates and a request to show a description.
 */
package com.pridatec.tourism.callback;

public interface PaperCallBack {

    public void timeChange(int minute);

    public void showDesc();


}
