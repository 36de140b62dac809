/*
 * Fetches detailed user data, passing the boolean input straight to the user repository and
 * returning its outcome.
 */
package com.zalvotor.android.individual.user

import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.UserRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetUserDetailed(
        private val userRepository: UserRepository
): AsyncUseCase<Boolean, UserDetailed>() {

    override suspend fun run(input: Boolean): Outcome<UserDetailed> =

            userRepository.getUserDetailed(input)
}
