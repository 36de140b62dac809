/*
 * Draws a bitmap copy of a view with id patternImageView behind its own children, so the toolbar
 * area shows the same pattern. On attach it looks for that view in its parent, then in the
 * grandparent, and enables the view's drawing cache. Each onDraw paints the cached bitmap at the
 * pattern view's x offset until clear() is called.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.evdara.android.common.R

class ToolbarBackgroundWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // FrameLayout skips onDraw by default, so the flag must be cleared for the pattern drawing
        // below to run.
        setWillNotDraw(false)
    }

    private var patternImageView: ImageView? = null
    private lateinit var dst: Bitmap
    private var cleared = false

    private fun setupDrawingCache(imageView: ImageView) {
        imageView.isDrawingCacheEnabled = true
        imageView.buildDrawingCache(true)
    }

    fun findPatternImageView(viewGroup: ViewGroup): ImageView? {
        return viewGroup.findViewById(R.id.patternImageView)
    }

    fun bindPatternImageView() {
        val rootView = parent.parent as ViewGroup
        patternImageView = findPatternImageView(rootView)?.apply { setupDrawingCache(this) }
    }

    fun clear() {
        cleared = true
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        patternImageView = findPatternImageView(parent as ViewGroup)?.apply { setupDrawingCache(this) }
        if(patternImageView == null)
            bindPatternImageView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!cleared) {
            dst =
                patternImageView?.drawingCache ?: throw NullPointerException("pattern not found")
            canvas.drawBitmap(dst, patternImageView?.x ?: 0f, 0f, null)
        } else {
            // After clear(), each draw releases the pattern view's drawing cache instead of drawing it.
            patternImageView?.destroyDrawingCache()
        }
    }
}
