package com.pridatec.mclibrary.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application base: loads pictures from their URLs into ImageViews and keeps the last error text.
 */
public class App extends Application {
    private static String bug;
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "mc-image");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * Shows the picture at url in imageView. Download and decoding run off the main thread; the
     * file is kept in the cache dir's image_manager_disk_cache. Until it arrives the view shows
     * the drawable it had before its first load; a recycled view only takes its latest url.
     */
    public static void setImage(Context context, final String url, final ImageView imageView) {
        if (imageView.getTag(R.id.mc_image_url) == null) {
            imageView.setTag(R.id.mc_image_holder, imageView.getDrawable());
        }
        imageView.setTag(R.id.mc_image_url, url == null ? "" : url);
        Bitmap bitmap = url == null ? null : cache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageDrawable((Drawable) imageView.getTag(R.id.mc_image_holder));
        if (url == null || HttpUrl.parse(url) == null) {
            return;
        }
        final File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = load(url, dir);
                if (loaded == null) {
                    return;
                }
                cache.put(url, loaded);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag(R.id.mc_image_url))) {
                            imageView.setImageBitmap(loaded);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String url, File dir) {
        File file = new File(dir, Utils.getMd5(url));
        try {
            if (!file.exists()) {
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    dir.mkdirs();
                    File part = new File(dir, file.getName() + ".part");
                    FileOutputStream out = new FileOutputStream(part);
                    try {
                        copy(response.body().byteStream(), out);
                    } finally {
                        out.close();
                    }
                    part.renameTo(file);
                } finally {
                    response.close();
                }
            }
            // Large pictures are sampled down to at most about 1024 pixels on their longer side.
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            FileInputStream in = new FileInputStream(file);
            try {
                copy(in, read);
            } finally {
                in.close();
            }
            byte[] bytes = read.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                file.delete();
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    public static void setBug(String text) {
        bug = text;
    }

    public static String getBug() {
        return bug;
    }
}
