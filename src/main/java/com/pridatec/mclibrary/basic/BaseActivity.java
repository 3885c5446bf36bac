package com.pridatec.mclibrary.basic;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.mclibrary.views.EmptyView;

/**
 * Support FragmentActivity with a loading dialog, typed view lookups and an empty-list view.
 */
public abstract class BaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        return (T) parent.findViewById(id);
    }

    /**
     * An EmptyView showing text over the picture; listener (may be null) handles taps on it.
     */
    public EmptyView getEmptView(String text, int drawableRes, View.OnClickListener listener) {
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText(text);
        emptyView.setEmptyPic(drawableRes);
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
        return emptyView;
    }
}
