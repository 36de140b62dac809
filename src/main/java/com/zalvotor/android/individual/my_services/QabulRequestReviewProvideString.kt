/*
 * Records the String type as a Kodein type reference subclass.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

internal class QabulRequestReviewProvideString: TypeReference<String>()
