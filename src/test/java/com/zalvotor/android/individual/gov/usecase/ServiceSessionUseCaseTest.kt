/*
 * Runs ServiceSessionUseCase around IssuePassport against a RemoteOverLocalServer whose handler
 * picks a reply by path, then checks both the outcome and the request log the server keeps. The
 * use case gets IsServiceValid for the personal passport-issue service, so a 408 on the passport
 * request leads to a POST to ResourceVerifications before any retry. The three tests cover a retry
 * that succeeds, a retry that gets 408 again, and a verification that is refused.
 */
package com.zalvotor.android.individual.gov.usecase

import android.app.Application
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassport
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.network.RemoteOverLocalServer
import com.zalvotor.android.network.RemoteOverLocalServer.Reply
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rule: a 408 answer means the service session expired: revalidate the service, then send the request once more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceSessionUseCaseTest {

    /**
     * Path prefix that every expected request is compared against.
     */
    private val api = "/evdara/individual/eservices/api/v3/User/u1"

    /**
     * runBlocking lets the suspending run be called from a plain test and returns its Outcome.
     */
    private fun issuePassport(server: RemoteOverLocalServer): Outcome<PassportTransaction> = runBlocking {
        val remote = server.remote
        val useCase = ServiceSessionUseCase(
            IssuePassport(PassportRepository(remote, null, null)),
            IsServiceValid(remote, AuthorizationRepository(remote, LocalDataSource(), LocalDataSource(), LocalDataSource())),
            IsServiceValid.Input(listOf(IndividualService.PASSPORT_ISSUE), ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL))
        )
        val data = IssuePassportData("A1", "a@b.example", "0500000000", "5", formattedAddress = "Riyadh", branchName = "Branch")
        useCase.run(IssuePassportInput(BeneficiaryType.PERSONAL, data, ""))
    }

    /**
     * Counts POSTs to ResourceVerifications, one for each revalidation.
     */
    private fun RemoteOverLocalServer.verifications() = requests.count { it == "POST $api/ResourceVerifications" }

    @Test
    fun expiredSessionIsRevalidatedAndTheRequestSentAgain() {
        // Trace: POST Passports gets 408. The verification gets 204 and sets sessionValid. The
        // repeated POST Passports gets 202 with a location, and the GET on that location gets 200
        // with the transaction number T-9.
        var sessionValid = false
        RemoteOverLocalServer { _, path ->
            when {
                path.endsWith("/ResourceVerifications") -> Reply(204).also { sessionValid = true }
                path.endsWith("/Passports") && !sessionValid -> Reply(408)
                path.endsWith("/Passports") -> Reply(202, location = "https://api.service.example$api/Transactions/T-9")
                else -> Reply(200, """{"transactionNumber":"T-9"}""")
            }
        }.use { server ->
            assertEquals("T-9", (issuePassport(server) as Outcome.Success<PassportTransaction>).data.number)
            assertEquals(1, server.verifications())
            // The last two requests are the repeated POST and the GET of the location it returned.
            assertEquals(listOf("POST $api/Passports", "GET $api/Transactions/T-9"), server.requests.takeLast(2))
        }
    }

    @Test
    fun requestIsRetriedOnceOnly() {
        // Every passport POST gets 408. The result is still 408 after exactly one verification, so
        // a second 408 is not retried.
        RemoteOverLocalServer { _, path -> if (path.endsWith("/Passports")) Reply(408) else Reply(204) }.use { server ->
            assertEquals(408, issuePassport(server).errorMessage()?.code)
            assertEquals(1, server.verifications())
        }
    }

    @Test
    fun refusedRevalidationIsReturnedWithoutRetrying() {
        val refusal = """{"errorModelList":[{"errorMessage":{"en_US":"Not eligible","ar_SA":"غير مؤهل"}}]}"""
        // The passport POST gets 408 and the verification gets 409 with an error list. That error
        // is the outcome, with its en_US text as valueEn.
        RemoteOverLocalServer { _, path -> if (path.endsWith("/Passports")) Reply(408) else Reply(409, refusal) }.use { server ->
            val error = issuePassport(server).errorMessage()!!
            assertEquals(409, error.code)
            assertEquals("Not eligible", error.message.valueEn)
            // The first request is the passport POST and the last is the verification, so no
            // passport POST follows a refused verification.
            assertEquals("POST $api/Passports", server.requests.first())
            assertEquals("POST $api/ResourceVerifications", server.requests.last())
        }
    }
}
