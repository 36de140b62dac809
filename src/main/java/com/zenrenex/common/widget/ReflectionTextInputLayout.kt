/*
 * Extends CustomTextInputLayout so that setting or clearing an error also recolours the collapsed
 * hint. The hint uses the theme's error colour while an error is shown and the primary colour
 * otherwise. It gets TextInputLayout's private collapsingTextHelper field by reflection and
 * invokes setCollapsedTextColor on it after the normal error handling.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.evdara.android.common.R
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.textfield.TextInputLayout

class ReflectionTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CustomTextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        // A null errorText clears the error and restores theme_primary; any non-null text, even an
        // empty one, selects theme_error.
        val attribute = if (errorText == null) {
            R.attr.theme_primary
        } else {
            R.attr.theme_error
        }

        // The collapsed hint colour is only reachable through the layout's private helper
        val collapsingTextHelperField = TextInputLayout::class.java.getDeclaredField("collapsingTextHelper")
        // Required because the field is private; without it, get throws IllegalAccessException.
        collapsingTextHelperField.isAccessible = true

        val collapsingTextHelper = collapsingTextHelperField.get(this) as CollapsingTextHelper
        val setTextColorMethod = CollapsingTextHelper::class.java.getMethod(
            "setCollapsedTextColor",
            ColorStateList::class.java
        )

        // The resolved colour is wrapped in a single-colour ColorStateList, so it applies in every
        // state.
        setTextColorMethod.invoke(
            collapsingTextHelper,
            ColorStateList.valueOf(resolveColorAttribute(context, attribute))
        )
    }
}
