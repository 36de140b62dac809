/*
 * Kodein type token for AsyncUseCase from IssueIqamaInput to IqamaTransaction, the same type that
 * IssueIqamaAsyncUseCaseRef captures.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class IssueIqamaUseCaseBindRef : TypeReference<AsyncUseCase<IssueIqamaInput, IqamaTransaction>>()
