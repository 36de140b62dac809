// Stand-in for eightbitlab.com.blurview (Dimezis' BlurView library), which no registry reached here
// serves: the blur step that BlurView applies to what lies behind it.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {

    /** Blurs the bitmap by the radius (in pixels of the bitmap) and returns the result. */
    Bitmap blur(Bitmap bitmap, float radius);
}
