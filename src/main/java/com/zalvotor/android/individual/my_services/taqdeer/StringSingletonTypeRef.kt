/*
 * Captures String, the type that ResourceNameProvider returns, for use as a singleton binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.TypeReference

class StringSingletonTypeRef : TypeReference<String>()
