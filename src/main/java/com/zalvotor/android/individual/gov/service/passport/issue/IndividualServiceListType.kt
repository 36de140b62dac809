/*
 * Captures List<IndividualService> with its element type, which a List class literal would lose.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.IndividualService

import org.kodein.di.TypeReference

internal class IndividualServiceListType : TypeReference<List<IndividualService>>()
