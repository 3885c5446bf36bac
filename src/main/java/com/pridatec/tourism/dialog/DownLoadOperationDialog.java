/*
 * Bottom-anchored dialog offering two caller-supplied actions plus a cancel row that dismisses it.
 * showSelectDialog inflates the layout once, rebinds the listeners on every call, sizes the view,
 * positions the window, and shows the dialog only while the owning activity is not finishing and
 * the dialog is not already visible.
 */
package com.pridatec.tourism.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;

/**
 * 底部弹框
 */
public class DownLoadOperationDialog extends Dialog {

    private Activity mContext = null;

    public DownLoadOperationDialog(Activity activity) {
        super(activity, R.style.transparentFrameWindowStyle);
        mContext = activity;
    }

    private View mSelectorView;

    /**
     * listener needs at least two entries: index 0 goes to the collection row and index 1 to the
     * share row; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void showSelectDialog(View.OnClickListener[] listener) {

        // The view is inflated once and reused, so repeated calls rebind listeners on the same
        // widgets rather than building new ones.
        if (mSelectorView == null) {
            mSelectorView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_download_operation, null);
        }

        TextView tv_collection = mSelectorView.findViewById(R.id.tv_collection);
        TextView tv_share = mSelectorView.findViewById(R.id.tv_share);
        TextView tv_cancel = mSelectorView.findViewById(R.id.tv_cancel);

        tv_collection.setOnClickListener(listener[0]);
        tv_share.setOnClickListener(listener[1]);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });


        // Fixed height of 300 dp, converted to pixels for the current screen density.
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(300, mContext));
        mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mSelectorView.setLayoutParams(mLayoutParams);
        setContentView(mSelectorView);
        setShowPosition();
        // A dialog cannot attach to a finishing activity's window, so show is skipped then;
        // isShowing prevents a second show call.
        if ((mContext != null) && (!mContext.isFinishing())) {
            if (!isShowing()) {
                show();
            }
        }

    }

    /**
     * Sets y to the full display height so the window sits at the bottom edge, at full width and
     * content height, with the menu animation applied.
     */
    private void setShowPosition() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = this.mContext.getWindowManager().getDefaultDisplay().getHeight();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        super.onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }


}
