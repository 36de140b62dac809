/*
 * Creates a Bayanati authorization through the remote. run passes the input string straight to
 * IndividualRemote.createBayanatiAuthorization and returns its Outcome unchanged, with no checks
 * or mapping.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.ministry.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateBayanati(private val remote: IndividualRemote) : AsyncUseCase<String, CreateBayanatiTransaction>() {
    override suspend fun run(input: String): Outcome<CreateBayanatiTransaction> = remote.createBayanatiAuthorization(input)
}
