/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException when the
 * arguments are null.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import androidx.fragment.app.Fragment

class ExtendVisitVisaNavArgsProvider(
    val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
