/*
 * Extends TextInputLayout with an extra empty-text drawable state and with box and underline
 * colors taken from theme attributes. addView captures the inner TextInputEditText, sets the
 * starting empty state and attaches a watcher that keeps emptyTextState in step with the text.
 * Each change to that state refreshes the drawable state. Enable, error and child drawable-state
 * changes lead to updateUnderlineTint and updateBoxBackgroundColor, and the underline calls wait
 * until the edit text has been captured, because its lateinit field is read there.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.evdara.android.common.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in addView, when a TextInputEditText child is added. Every path that reaches the
     * tint code checks isInitialized first.
     */
    private lateinit var textInputEditText: TextInputEditText

    /**
     * Merged into the drawable state while emptyTextState is true, so drawables can style an empty
     * field. It starts true because no text has been seen yet.
     */
    private val emptyTextStateSet = intArrayOf(R.attr.state_empty_text)
    private var emptyTextState = true

    private var hintAnimationEnabled = true

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0).apply {
            try {
                // The android:enabled attribute decides hint animation here, and addView later
                // reuses the same value as the enabled state.
                hintAnimationEnabled = getBoolean(R.styleable.CustomTextInputLayout_android_enabled, true)
                isHintAnimationEnabled = hintAnimationEnabled
            } finally {
                recycle()
            }
        }
    }

    private fun setEmptyTextState(emptyTextState: Boolean) {
        this.emptyTextState = emptyTextState
        refreshDrawableState()
    }

    fun applyTextAlignment(textId: Int) {
        findViewById<TextView>(textId).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textDirection = View.TEXT_DIRECTION_ANY_RTL
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Every added child resets isEnabled to the value read from android:enabled. Once the edit
        // text is known, this also retints the underline.
        isEnabled = hintAnimationEnabled
        if (child is TextInputEditText) {
            textInputEditText = child
            // Only non-empty text clears the state. Empty or null text keeps the starting true.
            if (child.text?.isNotEmpty() == true) {
                setEmptyTextState(false)
            }
            addTextWatcher(child)
        }
    }

    fun updateBoxBackgroundColor(): Unit = with(context) {
        setBoxBackgroundColor(
            if (isErrorEnabled) resolveColorAttribute(this, R.attr.theme_error5)
            else resolveColorAttribute(this, R.attr.theme_primary5)
        )
    }

    fun updateUnderlineTint() {
        // Picks the error color whenever error is non-null, transparent when disabled, primary
        // while the edit text has focus, and the header color otherwise.
        fun getUnderlineTint(): Int = with(context) {
            error?.let {
                resolveColorAttribute(this, R.attr.theme_error)
            } ?: run {
                if (!isEnabled) ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
                else if (textInputEditText.isFocused) resolveColorAttribute(
                    this,
                    R.attr.theme_primary
                )
                else resolveColorAttribute(this, R.attr.theme_header)
            }
        }

        // boxUnderline is private in TextInputLayout (boxUnderlineDefault and boxUnderlineFocused
        // since material 1.5) and is reached by reflection; a null drawable leaves the tint unchanged.
        TextInputLayout::class.java.declaredFields.filter { it.name.startsWith("boxUnderline") }.forEach {
            it.isAccessible = true
            val underlineTint = getUnderlineTint()
            (it.get(this@CustomTextInputLayout) as MaterialShapeDrawable?)?.setTint(underlineTint)
        }
    }

    override fun childDrawableStateChanged(child: View?) {
        super.childDrawableStateChanged(child)
        // The guard keeps getUnderlineTint from reading the lateinit edit text before addView has
        // set it. The box color is left alone while the view is disabled.
        if (::textInputEditText.isInitialized) {
            updateUnderlineTint()
            if (isEnabled) updateBoxBackgroundColor()
        }
    }

    /**
     * Each call adds another watcher. afterTextChanged derives the empty state from the new text,
     * so deleting the last character turns the empty state back on.
     */
    fun addTextWatcher(child: TextInputEditText) {
        child.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setEmptyTextState(s.isNullOrEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Asks for one extra slot so that mergeDrawableStates has room for the single empty-text
     * state. Without the +1, the returned array would have no space for it.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (emptyTextState) {
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableState, emptyTextStateSet)
            drawableState
        } else super.onCreateDrawableState(extraSpace)
    }

    @ColorInt
    fun resolveColorAttribute(context: Context, attrId: Int): Int {
        val resolvedAttr = TypedValue()
        // resolve the attribute
        context.theme.resolveAttribute(attrId, resolvedAttr, true)
        // return the color
        return resolvedAttr.data
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (::textInputEditText.isInitialized) {
            updateUnderlineTint()
        }
    }

    /**
     * The box color is updated even before the edit text exists, because it depends only on
     * isErrorEnabled and the theme.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (::textInputEditText.isInitialized) {
            updateUnderlineTint()
        }
        updateBoxBackgroundColor()
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (enabled) {
            // Once the error view exists, it is aligned to the view start with ANY_RTL direction;
            // helper text below gets the same treatment.
            applyTextAlignment(com.google.android.material.R.id.textinput_error)
            updateBoxBackgroundColor()
        }
    }

    override fun setHelperTextEnabled(enabled: Boolean) {
        super.setHelperTextEnabled(enabled)
        if (enabled) {
            applyTextAlignment(com.google.android.material.R.id.textinput_helper_text)
            updateBoxBackgroundColor()
        }

    }
}
