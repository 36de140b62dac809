/*
 * Returns a Kodein type token for String, named like a type.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun ProvideStringType1() = object: TypeReference<String>() {}
