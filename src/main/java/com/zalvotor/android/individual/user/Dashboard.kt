/*
 * Fetches the user's dashboard from the user repository; the model type is fully qualified because
 * this class's own name is Dashboard.
 */
package com.zalvotor.android.individual.user

import com.zalvotor.android.data.repository.UserRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class Dashboard(
        private val userRepository: UserRepository
): AsyncUseCase<Unit, com.zalvotor.android.data.model.Dashboard>() {

    override suspend fun run(input: Unit): Outcome<com.zalvotor.android.data.model.Dashboard> =

            userRepository.getDashboard()
}
