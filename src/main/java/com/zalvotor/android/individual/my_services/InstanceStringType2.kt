/*
 * Returns a Kodein type token for String, capitalised under the FunctionName suppression.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun InstanceStringType2() = object: TypeReference<String>() {}
