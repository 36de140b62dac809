/*
 * Kodein type token for looking up a bound VisitVisa.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import org.kodein.di.TypeReference

class ExtendVisitVisaType : TypeReference<VisitVisa>()
