/*
 * Parcelable priced item with total amount, VAT percentage, pre-VAT and VAT amounts, localized
 * name and type; numbers default to zero.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EService(
        val amount: Double = .0,
        val id: String = "",
        val vatPercentage: Double = .0,
        val amountBeforeVat: Double = .0,
        val name: LocalizedValue? = null,
        val vatAmount: Double = .0,
        val type: EServiceType = EServiceType.ALL
) : Parcelable
