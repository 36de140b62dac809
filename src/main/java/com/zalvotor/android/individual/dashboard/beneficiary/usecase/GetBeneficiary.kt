/*
 * Adapts an async use case that yields a person model into one that yields a Beneficiary. run
 * awaits getPerson with the same input, then Outcome.map applies mapper to its value.
 */
package com.zalvotor.android.individual.dashboard.beneficiary.usecase

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetBeneficiary<I, M>(
    private val getPerson: AsyncUseCase<I, M>,
    private val mapper: Mapper<M>
) : AsyncUseCase<I, Beneficiary>() {

    override suspend fun run(input: I): Outcome<Beneficiary> {
        val result = getPerson.run(input)
        return result.map {
            mapper.map(it)
        }
    }
}
