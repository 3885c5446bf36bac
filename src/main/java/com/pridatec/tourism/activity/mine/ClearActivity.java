/*
 * Cache cleanup screen with three rows: the cache measured by DataCleanManager.getCacheSize, a
 * video folder on external storage, and the app's external cache directory. setOthers measures
 * each location once and writes the formatted size into its row. onViewClicked maps each row's
 * click to a delete method, which removes the location and measures it again. A row whose size
 * formats as "0K" shows a no-data message and is disabled, so it ignores clicks until it is
 * refreshed with data.
 */
package com.pridatec.tourism.activity.mine;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.utils.DataCleanManager;
import com.pridatec.tourism.video.utils.DownloadController;

import java.io.File;

/**
 *   缓存清理
 */

public class ClearActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clear_img)
    TextView tvClearImg;
    @BindView(R.id.tv_clear_video)
    TextView tvClearVideo;
    @BindView(R.id.tv_setting_account)
    TextView tvSettingAccount;

    @Override
    public void initView() {
        // The content view is set first so that the @BindView fields can be found in
        // activity_clear.
        setContentView(R.layout.activity_clear);
        StatusbarUtil.setBgColorLight(this,R.color.white,true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("清除缓存");

        // Each row is measured once when the screen opens; after that, values change only through
        // the refresh inside the delete methods.
        getImgCache();
        getVideoCache();
        getAccountCache();
    }


    /**
     * All four ids share this handler: the binder forwards each view's debounced click here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_clear_img, R.id.tv_clear_video,R.id.tv_setting_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_clear_img:
                deleteImgCache();
                break;
            case R.id.tv_clear_video:
                deleteVideoCache();
                break;
            case R.id.tv_setting_account:
                deleteAccountCache();
                break;
        }
    }

    /**
     * 获取图片缓存大小
     */
    private void getImgCache(){
        try {
            // The size is formatted into display text; if either call throws, the error is only
            // logged and the label keeps its previous text.
            String msg = DataCleanManager.getFormatSize(DataCleanManager.getCacheSize(this));
            // Only the exact formatted text "0K" counts as empty; in that case the row shows the
            // no-data message and is disabled, so a click cannot reach deleteImgCache.
            if (msg.equals("0K")){
                tvClearImg.setText("暂无缓存数据");
                tvClearImg.setEnabled(false);
            }else {
                tvClearImg.setText(msg);
                tvClearImg.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *  获取视频媒体数据
     */
    private void getVideoCache(){
        try {
            // The folder is the external storage root plus "/.Tourism/video"; deleteVideoCache
            // builds the same path, so the two must change together.
            File video = new File(Environment.getExternalStorageDirectory() + "/".concat(".Tourism/video"));
            String msg = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(video));
            if (msg.equals("0K")){
                tvClearVideo.setText("暂无缓存数据");
                tvClearVideo.setEnabled(false);
            }else {
                tvClearVideo.setText(msg);
                tvClearVideo.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *  账号相关
     */
    private void getAccountCache(){
        try {
            // Measures getExternalCacheDir(), the same directory that deleteAccountCache empties.
            long cacheSize = DataCleanManager.getFolderSize(getExternalCacheDir());
                String msg = DataCleanManager.getFormatSize(cacheSize);
                if (msg.equals("0K")){
                    tvSettingAccount.setText("暂无缓存数据");
                    tvSettingAccount.setEnabled(false);
                }else {
                    tvSettingAccount.setText(msg);
                    tvSettingAccount.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片缓存
     */
    private void  deleteImgCache(){
        // Deletes only the image_manager_disk_cache folder inside getCacheDir(), then calls
        // getImgCache so the row shows whatever size remains.
        DataCleanManager.deleteDir(new File(getCacheDir() + "/image_manager_disk_cache"));
        getImgCache();
        toastMsg("图片缓存清理成功");
    }
    /**
     * 清除 缓存
     */
    private void  deleteVideoCache(){
        File video = new File(Environment.getExternalStorageDirectory() + "/".concat(".Tourism/video"));
        // Download records are cleared through the DAO before the folder is deleted and measured
        // again.
        App.getInstance().getmDaoSession().getDownLoadBeanDao().deleteAll();
        DataCleanManager.deleteDir(video);
        getVideoCache();
        // Also empties the external cache directory and refreshes that row through
        // deleteAccountCache, which shows its own toast before this method's toast.
        deleteAccountCache();
        DownloadController.delectAll();
        toastMsg("视频缓存清理成功");
    }
    /**
     * 清除账号缓存
     */
    private void  deleteAccountCache(){
        // Removes getExternalCacheDir() and then measures it again, so the row drops to the
        // no-data state if nothing is left.
        DataCleanManager.deleteDir(getExternalCacheDir());
        getAccountCache();
        toastMsg("课程缓存清理成功");
    }
}
