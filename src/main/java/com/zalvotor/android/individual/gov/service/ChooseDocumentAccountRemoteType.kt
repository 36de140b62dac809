package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentAccountRemoteType] provides [AccountRemote] class.
 */
class ChooseDocumentAccountRemoteType : TypeReference<AccountRemote>()
