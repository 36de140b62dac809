/*
 * Declares a visitor contract, built on the shared TransactionVisitor, that turns each kind of
 * transaction model into a result of one type T. Every transaction kind, including the empty one,
 * has its own get overload. All of these methods are abstract, with no default bodies. Adding a
 * new transaction model here therefore forces each implementer to supply a matching get before it
 * compiles.
 */
package com.zalvotor.android.data

import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DigitalIdentityTransaction
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.data.transaction.TransactionVisitor

/**
 * The out variance lets a visitor producing a subtype stand in wherever one producing its
 * supertype is expected. Overloads are chosen at compile time from the argument's static type. So
 * for a transaction held only as a base type, reaching the right get needs the concrete class
 * itself to make the call.
 */
interface IndividualTransactionVisitor<out T> : TransactionVisitor<T> {
    fun get(absentCaseTransaction: AbsentCaseTransaction): T
    fun get(appointmentTransaction: AppointmentTransaction): T
    /**
     * Parameter names here do not always match their types, as with this
     * CancelDriverAuthorizationTransaction argument. Callers using named arguments must use these
     * names, and overrides that rename them draw a compiler warning.
     */
    fun get(cancelVehicleAuthorizationTransaction: CancelDriverAuthorizationTransaction): T
    fun get(createAuthorizationTransaction: CreateAuthorizationTransaction): T
    fun get(createBayanatiTransaction: CreateBayanatiTransaction): T
    fun get(createSectorVisitAuthorizationTransaction: CreateSectorVisitAuthorizationTransaction): T
    fun get(transaction: DeliveryRequestTransaction): T
    fun get(digitalIdentityTransaction: DigitalIdentityTransaction): T
    fun get(disputeViolationTransaction: DisputeViolationTransaction): T
    fun get(documentReplacementTransaction: DocumentReplacementTransaction): T
    fun get(vehicleDriverAuthorizationTransaction: DriverAuthorizationTransaction): T
    fun get(transaction: DrivingLicenseRenewalTransaction): T
    /**
     * Implementers must return a T for EmptyTransaction too, since there is no default body to
     * fall back on.
     */
    fun get(emptyTransaction: EmptyTransaction): T
    fun get(transaction: IqamaTransaction): T
    fun get(transaction: MuqeemPrintTransaction): T
    fun get(newbornRegistrationTransaction: NewbornRegistrationTransaction): T
    fun get(transaction: PassportTransaction): T
    fun get(prisonAppointmentTransaction: PrisonAppointmentTransaction): T
    fun get(processAuthorizationTransaction: ProcessAuthorizationTransaction): T
    fun get(releaseSponsorshipTransaction: ReleaseSponsorshipTransaction): T
    fun get(transaction: SponsorshipTransferTransaction): T
    fun get(travelPermitIssuanceTransaction: TravelPermitIssuanceTransaction): T
    fun get(vehicleRegistrationTransaction: VehicleRegistrationTransaction): T
    fun get(transaction: VisaTransaction): T
    fun get(visitVisaTransaction: VisitVisaTransaction): T
}
