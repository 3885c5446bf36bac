// Stand-in for the QQ Connect SDK's IUiListener (not served by any registry): the answer to a QQ
// request (login, user info).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
