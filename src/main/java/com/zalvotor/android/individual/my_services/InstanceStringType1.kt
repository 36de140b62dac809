/*
 * Returns a Kodein type token for String, creating a new anonymous subclass on each call.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun InstanceStringType1() = object: TypeReference<String>() {}
