/*
 * showLoading and toastMsg check getActivity() first, so calls made while the fragment is detached
 * do nothing. The loading dialog and the toast are built lazily on first use and then kept in
 * fields. Each stays bound to the activity that was attached when it was created.
 */
package com.pridatec.mclibrary.basic;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.mclibrary.views.MyToast;

/**
 * Support Fragment with a loading dialog, a shared toast, typed view lookups and an empty-list
 * view.
 */
public abstract class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;
    private MyToast toast;

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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

    /**
     * Empty messages are ignored; one toast is reused and only its text changes.
     */
    public void toastMsg(String msg) {
        if (TextUtils.isEmpty(msg) || getActivity() == null) {
            return;
        }
        if (toast == null) {
            toast = MyToast.makeText(getActivity(), msg, 0);
        } else {
            toast.setMsg(msg);
        }
        toast.show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) parent.findViewById(id);
    }

    public EmptyView getEmptView(String text, int drawableRes, View.OnClickListener listener) {
        // Unlike the helpers above, this one does not check getActivity(), so call it only while
        // the fragment is attached.
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setEmptyText(text);
        emptyView.setEmptyPic(drawableRes);
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
        return emptyView;
    }
}
