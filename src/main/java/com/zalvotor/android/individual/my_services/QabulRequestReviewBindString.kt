/*
 * Captures plain String as a Kodein type reference for binding or lookup.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

internal class QabulRequestReviewBindString: TypeReference<String>()
