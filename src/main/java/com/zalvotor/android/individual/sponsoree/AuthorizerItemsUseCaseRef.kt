/*
 * Captures AsyncUseCase<Boolean, List<AuthorizerItem>> as a TypeReference subclass, the same type
 * as AuthorizerItemsRefreshCreatorRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AuthorizerItemsUseCaseRef :
        TypeReference<AsyncUseCase<Boolean, List<AuthorizerItem>>>()
