/*
 * Type token for String, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import org.kodein.di.TypeReference

class StringTypeRef : TypeReference<String>()
