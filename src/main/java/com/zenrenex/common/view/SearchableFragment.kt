/*
 * Base for fragments that put a search field in the options menu and pass each text change to the
 * subclass. onCreate turns on the options menu so that onCreateOptionsMenu runs. That method
 * inflates the subclass menu, which must hold an action_search item whose action view is a
 * SearchView, or the cast fails. The hint comes from the subclass string resource, and every
 * non-null text change calls onQueryChange.
 */
package com.zenrenex.common.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import com.evdara.android.common.R

abstract class SearchableFragment : BaseFragment() {
    @MenuRes
    abstract fun getMenuRes(): Int

    @StringRes
    abstract fun getSearchHintRes(): Int

    abstract fun onQueryChange(newText: String)

    private fun getSearchHint(): String = getString(getSearchHintRes())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(getMenuRes(), menu)

        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView

        searchView.apply {
            // Int.MAX_VALUE lifts the width cap so the expanded field can fill the toolbar.
            this.maxWidth = Int.MAX_VALUE
            queryHint = getSearchHint()

            // support RTL
            val textView = findViewById<View>(R.id.search_src_text) as EditText
            // Gravity follows the context's layout direction, while the field's own
            // layoutDirection is set to the opposite one; without a context, neither is changed.
            this@SearchableFragment.context?.resources?.configuration?.let {
                if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                } else {
                    textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    textView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // False leaves submit to SearchView's default handling; submits never reach
                    // the subclass.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let { onQueryChange(it) }
                    return false
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
