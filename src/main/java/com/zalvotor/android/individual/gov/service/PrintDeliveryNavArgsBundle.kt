/*
 * Lazily supplies a fragment's arguments Bundle, throwing IllegalStateException when none were
 * set.
 */
package com.zalvotor.android.individual.gov.service

import android.os.Bundle
import androidx.fragment.app.Fragment

class PrintDeliveryNavArgsBundle(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
