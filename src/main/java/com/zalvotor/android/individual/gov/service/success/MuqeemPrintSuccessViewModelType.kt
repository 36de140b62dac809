/*
 * Captures MuqeemPrintSuccessViewModel as a Kodein type token, the same type that
 * MuqeemPrintSuccessViewModelProviderType captures.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.muqeem_print.success.MuqeemPrintSuccessViewModel
import org.kodein.di.TypeReference

class MuqeemPrintSuccessViewModelType : TypeReference<MuqeemPrintSuccessViewModel>()
