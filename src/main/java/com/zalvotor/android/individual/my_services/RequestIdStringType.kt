/*
 * Type token for String; the review factory pairs it with a tag.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

internal class RequestIdStringType : TypeReference<String>()
