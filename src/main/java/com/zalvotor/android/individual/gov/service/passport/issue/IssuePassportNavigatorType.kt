/*
 * Captures the nested IssuePassportNavigator type so Kodein can look it up through a TT token.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator

import org.kodein.di.TypeReference

internal class IssuePassportNavigatorType : TypeReference<EvdaraIndividualNavigator.IssuePassportNavigator>()
