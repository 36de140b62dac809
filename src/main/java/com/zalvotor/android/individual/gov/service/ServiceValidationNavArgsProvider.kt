/*
 * Supplies a fragment's argument Bundle as a zero-argument function.
 */
package com.zalvotor.android.individual.gov.service

import android.os.Bundle
import androidx.fragment.app.Fragment

class ServiceValidationNavArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        // Throws IllegalStateException when the fragment has no arguments set.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
