/*
 * Returns a new Kodein type token for String on each call, named like a type.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindStringType2() = object: TypeReference<String>() {}
