/*
 * Captures the nested PassportStringsResources type of IssuePassportActivity for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import org.kodein.di.TypeReference

internal class PassportStringsResourcesType : TypeReference<IssuePassportActivity.PassportStringsResources>()
