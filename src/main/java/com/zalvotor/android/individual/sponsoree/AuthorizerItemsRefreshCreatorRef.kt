/*
 * Captures the generic type AsyncUseCase<Boolean, List<AuthorizerItem>> in a TypeReference
 * subclass, for Kodein lookups by full generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AuthorizerItemsRefreshCreatorRef :
        TypeReference<AsyncUseCase<Boolean, List<AuthorizerItem>>>()
