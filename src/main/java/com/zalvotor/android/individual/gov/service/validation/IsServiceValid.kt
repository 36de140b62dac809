/*
 * Checks a list of services against the remote verification call that matches the beneficiary's
 * type, and stops at the first failure. run picks the call and any extra identifiers it needs: the
 * beneficiary id, an authorization id, or the anonymous flag. It then hands a per-service block to
 * validateServices, which runs that block once per service in list order and combines the
 * successful outcomes into one.
 */
package com.zalvotor.android.individual.gov.service.validation

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.presentation.idlingAsync
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope

/**
 * Determine if the list of services are valid or not for the service beneficiary.
 *
 * @param remote Remote instance.
 * @param authorizationRepository Authorization repository instance.
 */
class IsServiceValid(
    private val remote: IndividualRemote,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<IsServiceValid.Input, Unit>() {

    /**
     * Validate all services.
     *
     * @param services Services to validate.
     * @param block Validation code for each service.
     * @return The first failed outcome, or the merged outcome of all services.
     */
    suspend fun validateServices(
        services: List<IndividualService>,
        block: suspend (IndividualService) -> Outcome<Unit>
    ): Outcome<Unit> {
        // Holds only successful outcomes, because a failure returns before the merge step.
        val outcomes = mutableListOf<Outcome<Unit>>()

        // A lazy start followed at once by await means each verification finishes before the next
        // one begins, so the calls run one at a time in list order.
        services.forEach { service ->
            val outcome = GlobalScope.idlingAsync(CoroutineStart.LAZY) { block(service) }.await()

            if (outcome.isSuccess()) {
                outcomes.add(outcome)
            } else {
                // Later services are not verified once one fails. For [a, b, c] with b failing, c
                // is never requested and b's outcome is returned as is.
                return outcome
            }
        }

        // With an empty services list, the merge loop below never runs and this empty outcome is
        // returned.
        var result: Outcome<Unit> = Outcome.empty()

        outcomes.forEach {
            // The combining lambda treats a single outcome as success when its first value is
            // non-null. With more than one outcome, it requires both values to be non-null.
            result = result.merge(
                    { it },
                    { r1: Unit?, r2: Unit? ->
                        if (outcomes.size == 1) {
                            if (r1 != null) {
                                result = Outcome.success(Unit)
                            }
                        } else if (r1 != null && r2 != null) {
                            result = Outcome.success(Unit)
                        }
                    })

        }

        return result
    }

    override suspend fun run(param: Input): Outcome<Unit> {
        // Each branch gives validateServices the remote call for one beneficiary type. isAnonymous
        // is only read in the PERSONAL branch.
        return when (param.serviceBeneficiary.beneficiaryType) {
            BeneficiaryType.PERSONAL -> {
                validateServices(param.services) {
                    if (param.isAnonymous) {
                        remote.anonymousResourceVerifications(it)
                    } else {
                        remote.resourceVerifications(it)
                    }
                }
            }

            BeneficiaryType.PERSONAL_AUTHORIZED -> {
                validateServices(param.services) {
                    // Read inside the block, so the personal authorization id is fetched once for
                    // each service rather than once per run.
                    val authId = authorizationRepository.personalAuthorizationId()

                    remote.serviceAuthorizedResourceVerifications(
                        serviceType = it,
                        authorizationId = authId
                    )
                }
            }

            // DEPENDANT and SPONSOREE send the beneficiary's own id with each service instead of
            // an authorization id.
            BeneficiaryType.DEPENDANT -> {
                validateServices(param.services) {
                    remote.dependentResourceVerifications(
                        dependentId = param.serviceBeneficiary.beneficiaryId,
                        serviceType = it
                    )
                }
            }

            BeneficiaryType.SPONSOREE -> {
                validateServices(param.services) {
                    remote.sponsoreeResourceVerifications(
                        personId = param.serviceBeneficiary.beneficiaryId,
                        serviceType = it
                    )
                }
            }

            BeneficiaryType.SPONSOREE_AUTHORIZED -> {
                validateServices(param.services) {
                    // The sponsoree authorization id is fetched per service, as in the personal
                    // authorized branch, and is sent together with the beneficiary id.
                    val authId = authorizationRepository.sponsoreeAuthorizationId()

                    remote.serviceAuthorizedSponsoreeResourceVerifications(
                        personId = param.serviceBeneficiary.beneficiaryId,
                        serviceType = it,
                        authorizationId = authId
                    )
                }
            }
        }
    }

    /**
     * IsServiceValid params.
     *
     * @property services Services to use.
     * @property serviceBeneficiary Beneficiary for which the list of services will be selected.
     * @property isAnonymous Whether or not anonymous services should be used (default: `false`).
     */
    class Input(
        val services: List<IndividualService>,
        val serviceBeneficiary: ServiceBeneficiary,
        val isAnonymous: Boolean = false
    )
}
