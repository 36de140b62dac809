/*
 * Shows a terms checkbox together with one action button, either the confirmation or the
 * destructive one as chosen by XML attributes. Init reads the attributes, shows that button and
 * hides the other through getButton. It keeps the button disabled until the box is ticked, and the
 * public methods then adjust that same button.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RelativeLayout

import com.evdara.android.common.R
import kotlinx.android.synthetic.main.terms_and_conditions_footer.view.*

class TermsAndConditionsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var text = ""
    private var isDestructive = false

    // Inflation must come first, since the synthetic child accessors used below resolve only after
    // the layout is attached.
    init {
        inflate(context, R.layout.terms_and_conditions_footer, this)

        getContext().theme.obtainStyledAttributes(attrs, R.styleable.ButtonFooter, 0, 0)
            .apply {
                try {
                    text = getString(R.styleable.ButtonFooter_android_text) ?: ""
                    isDestructive = getBoolean(R.styleable.ButtonFooter_isDestructive, false)
                    // -1 means the attribute is absent, and the checkbox then keeps its id from
                    // the layout.
                    val checkBoxId = getInt(R.styleable.ButtonFooter_checkBoxId, -1)
                    if (checkBoxId != -1) {
                        acceptTermsAndConditionCheckbox.id = checkBoxId
                    }
                } finally {
                    recycle()
                }
            }
        getButton().text = text
        getButton().visibility = View.VISIBLE

        setBackgroundResource(android.R.color.white)

        // The footer starts unchecked and disabled, and this listener keeps the button enabled
        // exactly while the box is checked.
        acceptTermsAndConditionCheckbox.isChecked = false
        getButton().isEnabled = false
        acceptTermsAndConditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            getButton().isEnabled = isChecked
        }
    }

    // Every call also hides the other button. The chosen button's visibility is set in init and by
    // toggleButton only.
    private fun getButton(): Button =
        if(isDestructive) {
            confirmationButton.visibility = View.GONE
            destructiveButton
        }
        else {
            destructiveButton.visibility = View.GONE
            confirmationButton
        }

    fun clearCheckBoxStateRetaining(){
        // With state saving off, the checkbox's checked state is not restored when the view
        // hierarchy is recreated.
        acceptTermsAndConditionCheckbox.isSaveEnabled= false

    }

    /**
     * State setters
     */

    fun isCheckBoxSelected(): Boolean = acceptTermsAndConditionCheckbox.isChecked

    fun setCheckBoxState(isChecked : Boolean){
        // This fires the current checked-change listener, so with the default one from init it
        // also enables or disables the button.
        acceptTermsAndConditionCheckbox.isChecked = isChecked
    }

    fun setButtonState(enable: Boolean) {
        getButton().isEnabled = enable
    }

    fun setText(text: String) {
        this.text = text
        getButton().text = text
    }

    fun toggleButton(visible: Boolean) {
        getButton().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Listeners
     */

    fun setChangeListener(listener: CompoundButton.OnCheckedChangeListener){
        // This replaces the listener set in init, so the button no longer follows the checkbox
        // unless the new listener does that itself.
        acceptTermsAndConditionCheckbox.setOnCheckedChangeListener(listener)
    }

    fun setButtonClickListener(l: OnClickListener?) {
        getButton().setOnClickListener(l)
    }

}
