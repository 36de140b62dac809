/*
 * Captures IssuePassportInfoFactory as a Kodein type token for lookups through TT.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.gov.service.passport.issue.info.IssuePassportInfoFactory

import org.kodein.di.TypeReference

internal class IssuePassportInfoFactoryType : TypeReference<IssuePassportInfoFactory>()
