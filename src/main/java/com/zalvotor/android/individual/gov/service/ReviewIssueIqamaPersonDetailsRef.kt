/*
 * Captures the PersonDetails type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaPersonDetailsRef :
    TypeReference<PersonDetails>()
