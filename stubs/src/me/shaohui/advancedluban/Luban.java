// Stand-in for me.shaohui.advancedluban.Luban (shaohui10086's AdvancedLuban image compressor), which
// no registry reached here serves. Compresses one picture to a JPEG file in a folder, off the main
// thread: it halves the picture's size while it is larger than the gear allows, then lowers the
// JPEG quality until the file fits the maximum size. The listener hears the result on the main
// thread.
package me.shaohui.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    /** Gear 3 brings pictures within 1280 pixels on their longer side. */
    private static final int THIRD_GEAR = 3;
    /** Gear 4 brings pictures within 1920 pixels and within the size given to setMaxSize. */
    private static final int CUSTOM_GEAR = 4;

    private static final int THIRD_GEAR_SIDE = 1280;
    private static final int CUSTOM_GEAR_SIDE = 1920;
    private static final int LOWEST_QUALITY = 10;

    private final File file;
    private final File cacheDir;
    private int gear = THIRD_GEAR;
    private int maxSizeKb = 0;

    private Luban(File file, File cacheDir) {
        this.file = file;
        this.cacheDir = cacheDir;
    }

    /** Compresses file into cacheDir. */
    public static Luban compress(File file, File cacheDir) {
        return new Luban(file, cacheDir);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** The largest size of the compressed file, in kilobytes; 0 for no limit. */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compressNow();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compressNow() throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("No picture to compress: " + file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a picture: " + file);
        }
        int side = gear == CUSTOM_GEAR ? CUSTOM_GEAR_SIDE : THIRD_GEAR_SIDE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > side) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Can't read the picture: " + file);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (gear == CUSTOM_GEAR && maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024 && quality > LOWEST_QUALITY) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("Can't create " + cacheDir);
        }
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }
}
