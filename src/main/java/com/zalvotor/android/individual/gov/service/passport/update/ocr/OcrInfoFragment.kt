/*
 * Shows the OCR information screen as a fragment that inflates a fixed layout and, once its view
 * exists, sets up insets and the toolbar. It asks for window insets and installs a listener that
 * hands them back untouched. It then makes the layout's toolbar the activity's action bar, whose
 * navigation button forwards to the activity's back handling.
 */
package com.zalvotor.android.individual.gov.service.passport.update.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.nonNullActivity

class OcrInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ocr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            requestApplyInsets()
            setOnApplyWindowInsetsListener(InsetsPassThroughListener)
        }

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    fun setupToolbar() {
        // setupToolbar calls requireView, so it may only run after onCreateView has returned a
        // view, which calling it from onViewCreated ensures.
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.ocr_info)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { nonNullActivity.onBackPressed() }
    }

    /**
     * Passes the window insets through unchanged.
     */
    object InsetsPassThroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
