package com.pridatec.mclibrary.app;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Application base: loads pictures from their URLs into ImageViews and keeps the last error text.
 */
public class App extends Application {
    private static String bug;

    /** Shows the picture at url in imageView, through Glide (its disk cache is image_manager_disk_cache). */
    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setBug(String text) {
        bug = text;
    }

    public static String getBug() {
        return bug;
    }
}
