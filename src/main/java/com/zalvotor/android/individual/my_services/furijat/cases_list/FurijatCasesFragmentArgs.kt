/*
 * Carries the cases screen's navigation argument, an optional array of case summaries, to and from
 * a Bundle under one key.
 */
package com.zalvotor.android.individual.my_services.furijat.cases_list

import android.os.Bundle

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.FurijatCasesSummaryModel

import kotlin.jvm.JvmStatic

data class FurijatCasesFragmentArgs(
    val furijatCasesList: Array<FurijatCasesSummaryModel>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("furijatCasesList", furijatCasesList)
        return result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FurijatCasesFragmentArgs {
            // The class loader is set so the Parcelable elements can be unmarshalled into this
            // app's model class.
            bundle.classLoader = FurijatCasesFragmentArgs::class.java.classLoader
            val __furijatCasesList : Array<FurijatCasesSummaryModel>?
            if (bundle.containsKey("furijatCasesList")) {
                // getParcelableArray returns a Parcelable array, so each element is cast and
                // copied into a typed array; a null array stays null.
                __furijatCasesList =
                    bundle.getParcelableArray("furijatCasesList")?.map { it as FurijatCasesSummaryModel }
                        ?.toTypedArray()
            } else {
                __furijatCasesList = null
            }
            return FurijatCasesFragmentArgs(__furijatCasesList)
        }
    }
}
