/*
 * Sends passport lookups and passport issue, renew and update requests to the remote source, and
 * returns each result as an Outcome. The beneficiary given at construction is written once into
 * the optional cache, and getPassportBeneficiary reads it back from there later. That
 * beneficiary's isMinor flag is fixed at construction. It decides whether dependent issue and
 * renew calls go to the minor endpoints, whose results are wrapped into a PassportTransaction.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.EService
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class PassportRepository(
        private val remote: IndividualRemote,
        private val beneficiaryCache: LocalDataSource<Beneficiary>?,
        passportBeneficiary: Beneficiary?) {

    /**
     * Computed once for the repository's lifetime; a null beneficiary counts as not a minor, so
     * dependent calls then use the regular endpoints.
     */
    private val isMinor: Boolean = passportBeneficiary?.isMinor ?: false

    init {
        // The cache is written only when both the cache and the beneficiary are non-null;
        // otherwise it is left untouched.
        if (beneficiaryCache != null && passportBeneficiary != null) {
            beneficiaryCache.storeSync(item = passportBeneficiary)
        }
    }

    suspend fun getDependentPassport(dependentId: String): Outcome<Passport> {
        return remote.getDependentPassport(dependentId)
    }

    suspend fun getPassport(): Outcome<Passport> {
        return remote.getPassport()
    }

    fun getPassportBeneficiary(): Outcome<Beneficiary> {
        // A null cache, or one that no longer holds the beneficiary, gives an error Outcome.
        return beneficiaryCache?.get()?.let { Outcome.success(it) } ?: Outcome.error(ErrorMessage())
    }

    suspend fun isUpdatePassportAvailable(serviceBeneficiary: ServiceBeneficiary): Outcome<Passport> {
        return remote.isUpdatePassportAvailable(serviceBeneficiary)
    }

    suspend fun issueDependentPassport(dependentId: String, issuePassportData: IssuePassportData): Outcome<PassportTransaction> {
        if (!isMinor) {
            return remote.issueDependentPassport(dependentId, issuePassportData)
        }
        // The minor endpoint's result goes into minorPassport of a PassportTransaction, typed
        // ISSUE_MINOR_PASSPORT. Its other fields are null, empty strings or a default EService, so
        // callers must read minorPassport in this case.
        return remote.issueMinorDependentPassport(dependentId, issuePassportData).map {
                PassportTransaction(null, "", EService(),
                        null, minorPassport = it, passportTransactionType = PassportTransactionType.ISSUE_MINOR_PASSPORT, issueCountry = "", issueCity = "")
            }

    }

    suspend fun issuePassport(issuePassportData: IssuePassportData): Outcome<PassportTransaction> {
        return remote.issuePassport(issuePassportData)
    }

    suspend fun renewDependentPassport(dependantId: String, renewPassportData: RenewPassportData): Outcome<PassportTransaction> {
        if (!isMinor) {
            return remote.renewDependentPassport(dependantId, renewPassportData)
        }
        // Same wrapping as the minor issue path, but the transaction is typed
        // RENEW_MINOR_PASSPORT.
        return remote.renewMinorDependentPassport(dependantId, renewPassportData).map {
            PassportTransaction(null, "", EService(),
                    null, minorPassport = it, passportTransactionType = PassportTransactionType.RENEW_MINOR_PASSPORT, issueCountry = "", issueCity = "")
        }
    }

    suspend fun renewPassport(renewPassportData: RenewPassportData): Outcome<PassportTransaction> {
        return remote.renewPassport(renewPassportData)
    }

    suspend fun updatePassport(serviceBeneficiary: ServiceBeneficiary, newPassportDetails: NewPassportDetails): Outcome<PassportTransaction> {
        // Only the beneficiary's id and type are sent; the rest of ServiceBeneficiary is not
        // passed to the remote call.
        return remote.updatePassport(serviceBeneficiary.beneficiaryId, serviceBeneficiary.beneficiaryType, newPassportDetails)
    }
}
