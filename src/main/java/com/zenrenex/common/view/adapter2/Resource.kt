/*
 * Builds display strings from a Context in several ways: a fixed string, a formatted string
 * resource, a quantity string, a price, or an empty default. The price and plural variants pass
 * their output through arabicNumberToLatin.
 */
package com.zenrenex.common.view.adapter2

import android.content.Context
import com.evdara.android.common.R
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.convertArabic

sealed class Resource {
    abstract fun text(context: Context): String

    data class TextString(val name: String) : Resource() {
        override fun text(context: Context) = name
    }

    /**
     * An id of -1 gives "-" without a resource lookup.
     */
    data class TextId(val id: Int, val params: Any? = null) : Resource() {
        override fun text(context: Context) =
                if (id == -1) "-"
                else if (params == null) context.getString(id)
                else resolveText(id, params, context)


        /**
         * Resource arguments are resolved to text first. In a List, null entries are dropped, so
         * listOf(TextString("a"), null, 3) formats with ("a", 3).
         */
        private fun resolveText(id: Int, params: Any, context: Context) =
                when (params) {
                    is Resource -> context.getString(id, params.text(context))
                    is List<*> -> context.getString(id, *(params.mapNotNull { it?.let { if (it is Resource) it.text(context) else it } }.toTypedArray()))
                    else -> context.getString(id, params)
                }

    }

    /**
     * quantity only picks the plural form, and params is the single format argument.
     */
    data class Plural(val id: Int, val quantity: Int, val params: Any) : Resource() {
        override fun text(context: Context) = context.resources.getQuantityString(id, quantity, params).arabicNumberToLatin()
    }

    data class Price(val price: Double) : Resource() {
        override fun text(context: Context) = context.getString(R.string.template_transaction_fee_sar, price).arabicNumberToLatin().convertArabic()
    }

    object Default : Resource() {
        override fun text(context: Context) = ""
    }
}
