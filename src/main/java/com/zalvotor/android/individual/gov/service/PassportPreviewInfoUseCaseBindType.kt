/*
 * Kodein type token for an AsyncUseCase that turns PassportPreviewInfoInput into PassportPreInfo;
 * the TypeReference subclass keeps both generic arguments at runtime.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportPreviewInfoUseCaseBindType :
    TypeReference<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>()
