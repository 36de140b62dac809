// Stand-in for com.rd.PageIndicatorView (Roman Danylyk's PageIndicatorView library), which no
// registry reached here serves. A row of dots, one per page of the ViewPager beside it in the same
// parent, with the selected page's dot filled in the accent colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private static final int SELECTED_COLOR = Color.parseColor("#1B8354");
    private static final int UNSELECTED_COLOR = Color.parseColor("#B8C2CC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
    }

    /** Marks the page at this position as the selected one. */
    public void setSelection(int position) {
        int count = getCount();
        selection = Math.max(0, Math.min(position, Math.max(count - 1, 0)));
        invalidate();
    }

    /** The number of pages of the ViewPager that shares this view's parent, 0 when there is none. */
    private int getCount() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                    return ((ViewPager) child).getAdapter().getCount();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(getCount(), 1);
        int width = (int) (count * 2 * radius + (count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float rowWidth = count * 2 * radius + Math.max(count - 1, 0) * spacing;
        if (rowWidth > getWidth() - getPaddingLeft() - getPaddingRight()) {
            // A row wider than measured (pages were added later) asks for a new layout.
            requestLayout();
        }
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
