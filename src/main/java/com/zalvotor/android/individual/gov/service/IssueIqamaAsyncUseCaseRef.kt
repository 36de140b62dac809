/*
 * Kodein type token for AsyncUseCase from IssueIqamaInput to IqamaTransaction. Its superclass
 * keeps both type arguments after erasure.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class IssueIqamaAsyncUseCaseRef : TypeReference<AsyncUseCase<IssueIqamaInput, IqamaTransaction>>()
