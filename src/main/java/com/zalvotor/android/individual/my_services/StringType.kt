/*
 * Kodein type key for binding or retrieving a plain String value.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class StringType : TypeReference<String>()
