// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (ArthurHub's Android Image Cropper),
// which no registry reached here serves. Shows a picture with a crop window over it: dragging a
// corner resizes the window, dragging inside it moves it. getCroppedImage gives what it frames.
package com.theartofdev.edmodo.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {

    /** Pictures are decoded at most this many pixels wide or high. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float touchRadius;
    private final float minCropSize;

    private Uri imageUri;
    private Bitmap bitmap;
    /** The crop window in the bitmap's pixels. */
    private final RectF cropRect = new RectF();
    /** Where the bitmap is drawn in this view, fitted and centred. */
    private final RectF imageRect = new RectF();

    private int dragMode;
    private float lastX;
    private float lastY;

    private static final int DRAG_NONE = 0, DRAG_MOVE = 1, DRAG_LEFT_TOP = 2, DRAG_RIGHT_TOP = 3,
            DRAG_LEFT_BOTTOM = 4, DRAG_RIGHT_BOTTOM = 5;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // The attributes only reach View here, while the library also reads its crop options, such
        // as shape, guidelines and aspect ratio, from them.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minCropSize = 48 * density;
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    /** Loads the picture off the main thread and shows it with the crop window around all of it. */
    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(context, uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(imageUri)) {
                            bitmap = decoded;
                            if (decoded != null) {
                                // The window starts around the whole picture here, while the
                                // library by default insets its first window from the picture's
                                // edges.
                                cropRect.set(0, 0, decoded.getWidth(), decoded.getHeight());
                            }
                            invalidate();
                        }
                    }
                });
            }
        }, "CropImageView").start();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** The part of the picture inside the crop window, or null while no picture is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        // The crop is cut from the decoded bitmap, which decode may have sampled down by a power
        // of two, while the library decodes again from the URI at full size when the loaded
        // picture was sampled down.
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            int rotation = 0;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    rotation = new ExifInterface(in).getRotationDegrees();
                }
            } catch (IOException | RuntimeException ignored) {
                // No readable orientation: the picture is shown as stored.
            }
            if (decoded != null && rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
            return decoded;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void layoutImage() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        imageRect.set(left, top, left + width, top + height);
    }

    private float scale() {
        return imageRect.width() / bitmap.getWidth();
    }

    private RectF cropOnScreen() {
        float scale = scale();
        return new RectF(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        layoutImage();
        canvas.drawBitmap(bitmap, null, imageRect, imagePaint);
        RectF crop = cropOnScreen();
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, dimPaint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        layoutImage();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = pick(x, y);
                lastX = x;
                lastY = y;
                if (dragMode != DRAG_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != DRAG_NONE) {
                    drag((x - lastX) / scale(), (y - lastY) / scale());
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                dragMode = DRAG_NONE;
                return true;
        }
    }

    /**
     * Only the four corners and the inside can be grabbed here, while the library also lets each
     * edge be dragged on its own.
     */
    private int pick(float x, float y) {
        RectF crop = cropOnScreen();
        if (near(x, y, crop.left, crop.top)) return DRAG_LEFT_TOP;
        if (near(x, y, crop.right, crop.top)) return DRAG_RIGHT_TOP;
        if (near(x, y, crop.left, crop.bottom)) return DRAG_LEFT_BOTTOM;
        if (near(x, y, crop.right, crop.bottom)) return DRAG_RIGHT_BOTTOM;
        return crop.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    /** Moves the window or one corner by dx, dy bitmap pixels, inside the picture. */
    private void drag(float dx, float dy) {
        float min = minCropSize / scale();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (dragMode == DRAG_MOVE) {
            dx = Math.max(-cropRect.left, Math.min(w - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(h - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        if (dragMode == DRAG_LEFT_TOP || dragMode == DRAG_LEFT_BOTTOM) {
            cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - min));
        } else {
            cropRect.right = Math.min(w, Math.max(cropRect.right + dx, cropRect.left + min));
        }
        if (dragMode == DRAG_LEFT_TOP || dragMode == DRAG_RIGHT_TOP) {
            cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - min));
        } else {
            cropRect.bottom = Math.min(h, Math.max(cropRect.bottom + dy, cropRect.top + min));
        }
    }
}
