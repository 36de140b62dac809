// Stand-in for eightbitlab.com.blurview.BlurView (Dimezis' BlurView library), which no registry
// reached here serves. A FrameLayout that, once set up with the view behind it, draws a blurred
// copy of that view's content under its own children. Not set up, it is a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    /** The blurred copy is drawn at 1/SCALE of the view's size, then stretched back. */
    private static final float SCALE = 8f;

    private ViewGroup rootView;
    private Drawable windowBackground;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private boolean fixedTransformationMatrix;

    private Bitmap blurred;
    private Canvas blurCanvas;
    private boolean capturing;
    private boolean located;
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (!capturing && (autoUpdate || blurred == null)) {
                updateBlur();
            }
            return true;
        }
    };

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Blurs what rootView draws behind this view; the calls chained after it tune the blur. */
    public BlurView setupWith(ViewGroup rootView) {
        stopObserving();
        this.rootView = rootView;
        this.blurAlgorithm = blurAlgorithm != null ? blurAlgorithm : new RenderScriptBlur(getContext());
        this.located = false;
        setWillNotDraw(false);
        if (isAttachedToWindow()) {
            startObserving();
        }
        invalidate();
        return this;
    }

    /** Drawn first under the blurred content, as the window's background would be. */
    public BlurView windowBackground(Drawable windowBackground) {
        this.windowBackground = windowBackground;
        return this;
    }

    public BlurView blurAlgorithm(BlurAlgorithm blurAlgorithm) {
        this.blurAlgorithm = blurAlgorithm;
        return this;
    }

    /** False when this view may move against rootView, so its place is measured before each blur. */
    public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.fixedTransformationMatrix = hasFixedTransformationMatrix;
        this.located = false;
        return this;
    }

    /** True to blur again before every frame; false to blur once. */
    public BlurView setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        return this;
    }

    public BlurView blurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startObserving();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopObserving();
        super.onDetachedFromWindow();
    }

    private void startObserving() {
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    private void stopObserving() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    private void updateBlur() {
        if (rootView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (blurred == null || blurred.getWidth() != width || blurred.getHeight() != height) {
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            blurCanvas = new Canvas(blurred);
        }
        if (!located || !fixedTransformationMatrix) {
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(ownLocation);
            located = true;
        }
        blurred.eraseColor(0);
        blurCanvas.save();
        blurCanvas.scale((float) width / getWidth(), (float) height / getHeight());
        blurCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        if (windowBackground != null) {
            Rect bounds = windowBackground.copyBounds();
            windowBackground.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            windowBackground.draw(blurCanvas);
            windowBackground.setBounds(bounds);
        }
        capturing = true;
        try {
            rootView.draw(blurCanvas);
        } finally {
            capturing = false;
        }
        blurCanvas.restore();
        Bitmap result = blurAlgorithm.blur(blurred, blurRadius);
        if (result != blurred) {
            blurred = result.isMutable() ? result : result.copy(Bitmap.Config.ARGB_8888, true);
            blurCanvas = new Canvas(blurred);
        }
        // No invalidate() here: this runs just before the frame is drawn, and asking for another
        // frame from every pre-draw would redraw forever.
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // This view is part of rootView: it leaves itself out of the copy it blurs.
            return;
        }
        if (rootView != null && blurred != null) {
            canvas.save();
            canvas.scale((float) getWidth() / blurred.getWidth(), (float) getHeight() / blurred.getHeight());
            canvas.drawBitmap(blurred, 0f, 0f, null);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
