/*
 * An abstract activity base that runs a fixed setup sequence in onCreate, registers itself with
 * the app-wide AppManager, and removes itself again in onDestroy, alongside shared toast and
 * error-report helpers.
 */
package com.pridatec.tourism.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pridatec.mclibrary.activity.BugAboutActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.BaseUI;
import com.pridatec.mclibrary.utils.RuntimePermissionsManager;
import com.pridatec.mclibrary.views.MyToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public abstract class BaseActivity extends com.pridatec.mclibrary.basic.BaseActivity implements BaseUI {
    protected static final String TAG = BaseActivity.class.getSimpleName();
    private MyToast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows initView and comes before setListener, so listeners can use the bound
        // fields. Any exception during setup prints the trace and finishes the activity.
        try {
            addActivity();
            initView();
            ButterKnife.bind(this);
            setListener();
            setOthers();
            RuntimePermissionsManager rp=new RuntimePermissionsManager(this);
            rp.requestPermissions();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    public void defaultClick(View v) {
        toastMsg("敬请期待");
    }

    /**
     * Null or empty messages are ignored. One toast per activity is reused, with its text replaced
     * on each call.
     */
    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = MyToast.makeText(this, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setMsg(msg);
            }
            mToast.show();
        }
    }

    /**
     * Turns the stack trace into text, passes it to App.setBug, and then opens BugAboutActivity.
     */
    public void getErrorInfo(Exception e) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        String error = baos.toString();
        App.setBug(error);
        startActivity(new Intent(this, BugAboutActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Balances the addActivity call made in onCreate.
        AppManager.getAppManager().removeActivity(this);
    }

    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }


}
