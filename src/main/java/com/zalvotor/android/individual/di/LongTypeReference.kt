/*
 * Lets Long be named as a type token through the superclass's type argument.
 */
package com.zalvotor.android.individual.di

import org.kodein.di.TypeReference

class LongTypeReference : TypeReference<Long>()
