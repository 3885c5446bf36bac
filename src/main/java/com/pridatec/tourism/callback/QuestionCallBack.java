/*
 * Single-method callback invoked with no arguments through BackModelChange.
 */
package com.pridatec.tourism.callback;

public interface QuestionCallBack {

    public void BackModelChange();


}
