/*
 * Type token for Boolean, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import org.kodein.di.TypeReference

class BooleanTypeRef : TypeReference<Boolean>()
