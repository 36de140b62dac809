/*
 * Models an identifier as a sealed Parcelable hierarchy. Id.create picks the subtype from the
 * string's first character, and each subtype supplies its own string resource ids through the
 * abstract properties.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import kotlinx.android.parcel.Parcelize

sealed class Id : Parcelable {
    abstract val shortTemplateRes: Int
    abstract val formNameRes: Int
    abstract val value: String

    @Parcelize
    data class CitizenId(override val value: String,
        override val shortTemplateRes: Int = R.string.user_id_subtitle,
        override val formNameRes: Int = R.string.id_number) : Id()

    @Parcelize
    data class ResidentId(override val value: String,
        override val shortTemplateRes: Int = R.string.template_iqama_number,
        override val formNameRes: Int = R.string.iqama_number) : Id()

    @Parcelize
    data class NonIqamaWorkerId(override val value: String,
        override val shortTemplateRes: Int = R.string.border_no_subtitle,
        override val formNameRes: Int = R.string.border_number) : Id()

    /**
     * NoId puts -1 where a resource id would go, so code resolving shortTemplateRes or formNameRes
     * has to handle it.
     */
    @Parcelize
    data class NoId(override val value: String = "", override val shortTemplateRes: Int = -1,
        override val formNameRes: Int = -1) : Id()

    companion object {
        fun create(id: String?): Id {
            // Null, empty or whitespace-only input yields NoId, so first() below never runs on an
            // empty string.
            if (id.isNullOrBlank()) {
                return NoId()
            }
            // For example, "2345" gives ResidentId("2345"); any other leading character, including
            // letters, gives NonIqamaWorkerId.
            return when (id.first()) {
                '1' -> CitizenId(id)
                '2' -> ResidentId(id)
                else -> NonIqamaWorkerId(id)
            }
        }
    }
}
