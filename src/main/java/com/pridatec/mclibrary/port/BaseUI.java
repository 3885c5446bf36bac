package com.pridatec.mclibrary.port;

/**
 * Setup steps every screen runs in order (initView, setListener, setOthers), and its message toast.
 */
public interface BaseUI {
    void initView();

    void setListener();

    void setOthers();

    void toastMsg(String msg);
}
