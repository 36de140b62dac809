package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentIndividualRemoteType] provides [IndividualRemote] class.
 */
class ChooseDocumentIndividualRemoteType : TypeReference<IndividualRemote>()
