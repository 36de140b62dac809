/*
 * Models a parcelable sealed hierarchy of authorizations that an authorizer grants to an
 * authorized party. Each variant supplies acceptance, cancellation and rejection flags plus an
 * expiry date, and the base class derives one status from them on every read. The
 * sector-visit-summary variant fixes its flags as accepted. The service variant takes its flags
 * from the constructor, along with services and authorizer document details.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

sealed class Authorization : Parcelable {

	abstract val id: String
	abstract val authorizerId: Id
	abstract val authorizerName: LocalizedValue
	abstract val authorizedId: Id
	abstract val authorizedName: LocalizedValue
	abstract val isAccepted: Boolean
	abstract val acceptedDate: Date?
	abstract val isCancelled: Boolean
	abstract val cancelledDate: Date?
	abstract val isRejected: Boolean
	abstract val rejectedDate: Date?

	abstract fun expiryDate(): Date?

	val status: AuthorizationStatus get() = when {
		// Checks run in priority order, so expiry wins over every flag: a cancelled, past-expiry
		// authorization reports EXPIRED, and cancelled plus rejected gives CANCELLED. The result
		// is recomputed against the current time on each read.
		Date().after(expiryDate()) -> AuthorizationStatus.EXPIRED
		isCancelled == true -> AuthorizationStatus.CANCELLED
		isRejected == true -> AuthorizationStatus.REJECTED
		isAccepted == true -> AuthorizationStatus.ACCEPTED
		else -> AuthorizationStatus.PENDING

	}

	/**
	 * True only when the given user matches the authorizer, which marks the authorization as sent
	 * by that user.
	 */
	fun isSent(userId: String) = userId == authorizerId.value

	@Parcelize
	data class SectorVisitSummaryAuthorization(
		override val id: String,
		val issueDate: Date?,
		val expiryDate: Date?,
		val sectorName: LocalizedValue?,
		val serviceName: LocalizedValue?,
		override val authorizerId: Id,
		override val authorizerName: LocalizedValue,
		override val authorizedId: Id,
		override val authorizedName: LocalizedValue
	) : Authorization() {

		/**
		 * With these fixed flags, status is ACCEPTED until the expiry date passes, then EXPIRED.
		 */
		override val isAccepted: Boolean = true
		override val acceptedDate: Date? = null
		override val isCancelled: Boolean = false
		override val cancelledDate: Date? = null
		override val isRejected: Boolean = false
		override val rejectedDate: Date? = null

		override fun expiryDate(): Date? {
			return expiryDate
		}

	}

	@Parcelize
	data class ServiceAuthorization(
		override val id: String,
		override val authorizerId: Id,
		override val authorizerName: LocalizedValue,
		val createdDate: Date?,
		private val endDate: Date?,
		override val authorizedId: Id,
		override val authorizedName: LocalizedValue,
		override val isAccepted: Boolean,
		override val acceptedDate: Date?,
		override val isCancelled: Boolean,
		override val cancelledDate: Date?,
		override val isRejected: Boolean,
		override val rejectedDate: Date?,
		val services: List<AuthorizationService.Type>,
		val personalServices: List<IndividualService>,
		val serviceAuthorizerType: ServiceAuthorizerType,
		val serviceAuthorizerId: String,
		val authorizerIdExpiryDate: Date?,
		val authorizerPassportExpiryDate: Date?,
		val authorizerPassportNumber: String
	) : Authorization() {

		/**
		 * Exposes the private end date as the expiry that status checks.
		 */
		override fun expiryDate(): Date? {
			return endDate
		}

	}

}
