package com.zalvotor.android.individual.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.individual.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Saves what a screen shows as a PNG (Robolectric's native graphics) and lists its visible texts. */
object Screens {

    val folder = File(System.getProperty("screens.dir", "target/screens"))

    fun capture(activity: Activity, name: String): List<String> = capture(activity.window.decorView, name)

    /** Saves what the window of [root] shows (e.g. a dialog's decor view) as a PNG and lists its visible texts. */
    fun capture(root: View, name: String): List<String> {
        val width = 1080
        val height = 2280
        val (shownWidth, shownHeight) = root.width to root.height
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        folder.mkdirs()
        File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Back to the window's own size, where the user sees and taps it.
        if (shownWidth > 0 && shownHeight > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(shownWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(shownHeight, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, shownWidth, shownHeight)
        }
        return visibleTexts(root)
    }

    /** Asserts that the text input layouts [layouts] of [activity] are labelled [labels] (string ids), in that order. */
    fun assertLabels(activity: Activity, labels: List<Int>, layouts: List<Int>) =
        assertEquals(labels.map { activity.getString(it) }, layouts.map { activity.findViewById<TextInputLayout>(it).hint?.toString() })

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The TextView under [view] that shows exactly [text]. */
    fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textView(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** [view], or its nearest parent that listens for clicks (a list row, a button). */
    fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    /** The check boxes under [view]. */
    fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * A finger's tap on this view: a press and a release at its centre (or at [x], [y] within it), then the main looper runs what they posted. As on a
 * device, a view that is not shown or not enabled does nothing, and a focusable text field takes the focus first. A
 * shown view with no visible area on the screen (of no size, or scrolled or laid out off it) fails: no finger reaches it;
 * so does a view that is in no window (a list's recycled row, a closed screen's).
 */
fun View.tap(x: Float = width / 2f, y: Float = height / 2f) {
    val name = (this as? TextView)?.text?.takeIf { it.isNotBlank() } ?: runCatching { resources.getResourceEntryName(id) }.getOrElse { javaClass.simpleName }
    assertTrue("$name is in no window on the screen to tap", isAttachedToWindow)
    if (!isShown) return
    val seen = Rect()
    assertTrue("$name has no visible area on the screen to tap (${width}x$height at ${IntArray(2).also { getLocationInWindow(it) }.toList()})",
        getGlobalVisibleRect(seen) && !seen.isEmpty)
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Asserts that what this view draws (within [area] of it) reads against what lies behind it, as the window draws them:
 * its most contrasting pixel, its text's or icon's, stands [minimum]:1 or more (WCAG: 4.5 for text, 3 for a control's
 * mark) against its most common one.
 */
fun View.assertReadable(area: Rect = Rect(0, 0, width, height), minimum: Double = 4.5) {
    val window = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { rootView.draw(Canvas(it)) }
    val at = IntArray(2).also { getLocationInWindow(it) }
    val pixels = IntArray(area.width() * area.height())
    window.getPixels(pixels, 0, area.width(), at[0] + area.left, at[1] + area.top, area.width(), area.height())
    val background = pixels.groupBy { it }.maxByOrNull { it.value.size }!!.key
    val contrast = pixels.maxOf { ColorUtils.calculateContrast(it, background) }
    assertTrue("${(this as? TextView)?.text ?: javaClass.simpleName} stands $contrast:1", contrast >= minimum)
}

/** Asserts that the collapsing bar of [activity] draws [title], readable, in the room under its toolbar. */
fun assertBarTitle(activity: Activity, title: String) {
    val bar = activity.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
    val room = Rect(0, activity.findViewById<View>(R.id.toolbar).bottom, bar.width, bar.height)
    assertTrue("no room for the title under the toolbar", room.height() > 0)
    assertEquals(title, bar.title)
    bar.assertReadable(room)
}
