/*
 * A FrameLayout that inflates a loading-button layout and switches between a progress bar and a
 * content area. The title comes from android:text once, at construction; showLoading and
 * hideLoading set the two children to opposite visibilities, and setMessageText writes to a
 * separate message view.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evdara.android.common.R
import kotlinx.android.synthetic.main.button_loading.view.*

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title: String

    init {
        LayoutInflater.from(context).inflate(R.layout.button_loading, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingButton,
            0, 0
        )

        try {
            // An unset android:text gives an empty string, so title is never null.
            title = typedArray.getString(R.styleable.LoadingButton_android_text) ?: ""
        } finally {
            typedArray.recycle()
        }

        titleTextView.text = title
    }

    fun hideLoading() {
        progressBar.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    // GONE rather than INVISIBLE, so the hidden content takes no layout space while the spinner
    // shows.
    fun showLoading() {
        progressBar.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
    }

    fun setMessageText(message: String) {
        messageTextView.text = message
    }
}
