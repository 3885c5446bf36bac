/*
 * startSelect stores the caller's request code, listener and wanted types in fields, then launches
 * the camera or the gallery with this class's own codes. onActivityResult later recognises those
 * codes, builds one Bitmap and compresses it to JPEG once. Every requested output comes from that
 * Bitmap and those bytes. Because the state lives in fields, one instance handles one selection at
 * a time: a new startSelect replaces what the previous one stored.
 */
package com.pridatec.mclibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a picture with the camera or picks one from the gallery and hands it to the listener in
 * the forms asked for (Bitmap, Base64 JPEG text, JPEG file path), in the order asked.
 * The activity passes every onActivityResult here.
 */
public class PicSelectUtils {
    // Own request codes, apart from the small ones the calling screens use.
    private static final int CAMERA = 0x7c01;
    private static final int ALBUM = 0x7c02;
    private final Activity activity;
    private boolean avatar;
    /**
     * The caller's code, handed back to the listener unchanged; CAMERA and ALBUM are used only
     * with the system.
     */
    private int requestCode;
    private OnSelectListener listener;
    private PicType[] types;

    public PicSelectUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * When true the picture is cropped to its centre square and scaled to 300x300.
     */
    public void setAvatar(boolean avatar) {
        this.avatar = avatar;
    }

    public void startSelect(Boolean isCamera, int requestCode, OnSelectListener listener, PicType... types) {
        this.requestCode = requestCode;
        this.listener = listener;
        this.types = types;
        // isCamera is a Boolean, so passing null throws when it is unboxed here.
        if (isCamera) {
            // Without EXTRA_OUTPUT, the camera returns only a small thumbnail in the "data" extra,
            // which is what onActivityResult reads.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != CAMERA && requestCode != ALBUM) || resultCode != Activity.RESULT_OK
                || data == null || listener == null) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = requestCode == CAMERA ? (Bitmap) data.getParcelableExtra("data") : decode(data.getData());
        } catch (IOException e) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        if (avatar) {
            // Centre square crop, e.g. 800x600 gives size 600 starting at x 100, y 0; the square
            // is then scaled to 300x300.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            bitmap = Bitmap.createScaledBitmap(square, 300, 300, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed once at quality 85; the Base64 text and the file both come from these same
        // bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
        File file = new File(activity.getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes.toByteArray());
            out.close();
        } catch (IOException e) {
            // A failed write leaves FilePath entries null, while Bitmap and Base64 still come
            // through.
            file = null;
        }
        // One entry per requested type, in the same order; a type asked for twice appears twice.
        Object[] obj = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            switch (types[i]) {
                case Bitmap:
                    obj[i] = bitmap;
                    break;
                case Base64:
                    obj[i] = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
                    break;
                case FilePath:
                    obj[i] = file == null ? null : file.getAbsolutePath();
                    break;
            }
        }
        listener.select(this.requestCode, obj);
    }

    /**
     * Reads the picture at uri, sampled down to at most about 1024 pixels on its longer side.
     */
    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // Doubles the sample until the longer side fits. E.g. 4000x3000 is checked at 4000, 2000,
        // then 1000, so the sample is 4 and the result about 1000x750. If the bounds pass fails,
        // outWidth and outHeight are -1 and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = activity.getContentResolver().openInputStream(uri);
        // The first stream was used up by the bounds pass, so a fresh one is opened for the real
        // decode.
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    public interface OnSelectListener {
        void select(int requestCode, Object... obj);
    }

    public enum PicType {
        Bitmap, Base64, FilePath
    }
}
