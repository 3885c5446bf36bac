/*
 * An abstract fragment base whose onCreateView saves the inflater and container, creates a loading
 * dialog once, and calls initView, which must set layoutView. It then binds ButterKnife to that
 * view, runs setListener and setOthers, and returns layoutView.
 */
package com.pridatec.tourism.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridatec.mclibrary.dialog.LoadingDialog;
import com.pridatec.mclibrary.port.BaseUI;

public abstract class BaseFragment extends com.pridatec.mclibrary.basic.BaseFragment implements BaseUI {
    protected static final String TAG = BaseFragment.class.getSimpleName();
    private LoadingDialog loading = null;
    public ViewGroup container;
    public LayoutInflater inflater;
    protected InputMethodManager inputMethodManager;
    public View layoutView;
    /**
     * Stays null when initView left layoutView null, because no binding took place.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inflater = inflater;
        this.container = container;
        // Created once per fragment instance and reused when the view is recreated.
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        initView();
        if(layoutView!=null)
            unbinder=ButterKnife.bind(this, layoutView);
        setListener();
        setOthers();

        return layoutView;
    }

    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only if a binding was made in onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public void defaultClick(View v) {
        // A placeholder click handler that only shows a fixed toast.
        toastMsg("敬请期待");
    }
}
