/*
 * Returns a Kodein type token for String, and the suppression allows its capitalised name.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindStringType1() = object: TypeReference<String>() {}
