/*
 * A Kodein type token that keeps the full generic signature AsyncUseCase<IssuePassportInput,
 * PassportTransaction>, which a plain class literal would lose.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class IssuePassportAsyncUseCaseType : TypeReference<AsyncUseCase<IssuePassportInput, PassportTransaction>>()
