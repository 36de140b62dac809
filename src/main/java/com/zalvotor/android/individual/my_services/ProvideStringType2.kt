/*
 * Returns a new Kodein type token for String on each call.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun ProvideStringType2() = object: TypeReference<String>() {}
