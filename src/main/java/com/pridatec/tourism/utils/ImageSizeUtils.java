/*
 * Each startResize call records its url as the latest one for its ImageView in a shared weak map.
 * It then fetches only the picture's bounds on a new thread and posts the size change back through
 * the view. The posted step compares the recorded url, so an older request that finishes late
 * changes nothing.
 */
package com.pridatec.tourism.utils;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reads the picture's size from its url off the main thread, then gives the ImageView the height
 * that keeps the picture's proportions at the given width. A recycled row keeps only its latest url.
 */
public class ImageSizeUtils {
    /**
     * Weak keys let a discarded ImageView drop out of the map instead of being held by it.
     */
    private static final Map<ImageView, String> LATEST = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private int width;
    private String url;
    private ImageView imageView;

    public ImageSizeUtils(int width, String url, ImageView imageView) {
        this.width = width;
        this.url = url;
        this.imageView = imageView;
    }

    public void startResize() {
        LATEST.put(imageView, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only outWidth and outHeight, with no pixels, so the picture is never
                // loaded into memory.
                options.inJustDecodeBounds = true;
                try (InputStream in = new URL(url).openStream()) {
                    BitmapFactory.decodeStream(in, null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Non-positive sizes mean nothing usable was decoded, and the view keeps its
                // current size.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return;
                }
                // Keeps the aspect ratio at the given width, computed in long so the product
                // cannot overflow int. For example, width 720 for a 1000×500 picture gives 720 ×
                // 500 / 1000 = 360.
                final int height = (int) ((long) width * options.outHeight / options.outWidth);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(LATEST.get(imageView))) {
                            return;
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        imageView.setLayoutParams(params);
                    }
                });
            }
        }).start();
    }
}
