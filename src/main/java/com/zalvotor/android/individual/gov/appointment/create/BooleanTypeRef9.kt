/*
 * Captures Boolean as a Kodein type key through the superclass argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import org.kodein.di.TypeReference

class BooleanTypeRef9 : TypeReference<Boolean>()
