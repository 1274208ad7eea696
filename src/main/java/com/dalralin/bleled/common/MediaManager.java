package com.dalralin.bleled.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app or picks one from the gallery (optionally crops it square)
 * and hands the result to the MediaCallback. The activity must forward onActivityResult for the
 * codes 1 (camera), 2 (gallery) and CROP_IMAGE.
 */
public class MediaManager {
    public static final int CROP_IMAGE = 4;
    private static final int REQ_CAMERA = 1;
    private static final int REQ_GALLERY = 2;
    private static final int MAX_BITMAP_SIDE = 1280;

    public interface MediaCallback {
        void onImage(Uri uri, Bitmap bitmap);

        void onVideo(Uri videoUri, Uri thumbUri, Bitmap thumbBitmap);

        void onFailed(int code, String reason);

        void onDelete();
    }

    private final Activity activity;
    private final boolean crop;
    private MediaCallback mediaCallback;
    private Uri cameraUri;
    private Uri cropUri;

    /**
     * @param crop when true a picked or taken image goes through the system crop screen (1:1)
     *             first, where the device has one.
     */
    public MediaManager(Activity activity, boolean crop) {
        this.activity = activity;
        this.crop = crop;
    }

    public MediaCallback getMediaCallback() {
        return mediaCallback;
    }

    public void setMediaCallback(MediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    public void getImageFromCamera() {
        cameraUri = newImageUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, REQ_CAMERA);
    }

    public void getMediaFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(intent, REQ_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // The camera app leaves an empty entry behind when the user backs out.
            if (requestCode == REQ_CAMERA && cameraUri != null) {
                activity.getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        if (requestCode == REQ_CAMERA) {
            // The photo is delivered as a file of its own, so its path is a readable file.
            File file = getFileForUpload(activity, cameraUri);
            if (file == null) {
                failed(requestCode, "camera image not readable");
                return;
            }
            onPicked(Uri.fromFile(file));
        } else if (requestCode == REQ_GALLERY) {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                failed(requestCode, "no image picked");
                return;
            }
            onPicked(uri);
        } else if (requestCode == CROP_IMAGE) {
            File file = getFileForUpload(activity, cropUri);
            if (file == null) {
                failed(requestCode, "cropped image not readable");
                return;
            }
            deliver(Uri.fromFile(file));
        }
    }

    /**
     * A local file to upload for uri: a file uri gives its own file, any other uri is copied into
     * the app's cache directory. Null when there is no uri or it cannot be read.
     */
    public File getFileForUpload(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.exists() ? file : null;
        }
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
        return out;
    }

    private void onPicked(Uri uri) {
        if (crop) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            cropUri = newImageUri();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, CROP_IMAGE);
                return;
            }
        }
        deliver(uri);
    }

    private void deliver(Uri uri) {
        if (mediaCallback != null) {
            mediaCallback.onImage(uri, loadBitmap(uri));
        }
    }

    private void failed(int code, String reason) {
        if (mediaCallback != null) {
            mediaCallback.onFailed(code, reason);
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            failed(requestCode, e.getMessage());
        }
    }

    private Uri newImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Decodes uri scaled down so that its longer side is at most MAX_BITMAP_SIDE.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_BITMAP_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
