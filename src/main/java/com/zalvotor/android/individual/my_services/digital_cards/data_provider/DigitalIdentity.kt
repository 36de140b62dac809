/*
 * Models three kinds of digital card (citizen ID, resident ID and driving license) as a parcelable
 * sealed hierarchy and turns each into a QR code image. A caller runs generateQrCode, which gets a
 * stripped copy from the concrete card via copyForQrCode, serializes it to JSON with the shared
 * gson instance, renders it as an SVG QR code and stores the string back in qrCode. Expiry is
 * judged separately, from two timestamps held on the same object. Each subclass overrides the base
 * properties and passes the same values up to the base constructor, with idNo feeding idNumber.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.os.Parcelable
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.DualDateStrings
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.model.LocalizedValue
import io.nayuki.qrcodegen.QrCode
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Both expiry fields are epoch milliseconds, since isDigitalCardExpired compares them with
 * System.currentTimeMillis and Date.time.
 */
sealed class DigitalIdentity(
        open val digitalCardId: String,
        val idNumber: String,
        open val identityType: DigitalCardType?,
        open val qrCodeIssueDate: Date?,
        open var qrCode: String?,
        open var idLocalExpirationDate: Long?,
        open val gregorianIdExpiryDate: Long
) : Parcelable {

    /**
     * Returns null if serialization, encoding or SVG rendering yields null. The code uses high
     * error correction, and toSvgString(0) draws no quiet-zone border. arabicNumberToLatin then
     * runs over the whole SVG markup, including its coordinate digits, not only over the payload.
     */
    fun buildQrCodeSvg(): String? =
        gson.toJson(copyForQrCode())?.let { json ->
            QrCode.encodeText(json, QrCode.Ecc.HIGH)?.toSvgString(0)?.let { qr ->
                qr.arabicNumberToLatin()
            }
        }

    fun generateQrCode() {
        // Encoding a copy rather than this object keeps the earlier qrCode value and the other
        // cleared fields out of the new payload, because copyForQrCode nulls them first.
        qrCode = buildQrCodeSvg()
    }

    /**
     * True when the device clock has reached idLocalExpirationDate, or when gregorianIdExpiryDate
     * is at or before the given date. A null local expiry counts as 0, so the first test holds for
     * any current time and the card reads as expired. Equal values also count as expired:
     * gregorianIdExpiryDate 1000 with currentEvdaraDate.time 1000 gives true.
     */
    fun isDigitalCardExpired(currentEvdaraDate: Date): Boolean =
        System.currentTimeMillis() >= (idLocalExpirationDate ?: 0L) ||
                gregorianIdExpiryDate <= currentEvdaraDate.time

    // Copy holding only the data that goes into the QR code payload.
    abstract fun copyForQrCode(): DigitalIdentity

    @Parcelize
    data class CitizenDigitalIdentity(
            val photo: String? = null,
            val title: LocalizedValue,
            val fullName: LocalizedValue,
            val idExpiryDate: DualDateStrings?,
            val issuePlace: LocalizedValue,
            val dateOfBirth: DualDateStrings,
            val birthCity: LocalizedValue,
            val idVersionNumber: String,
            @Transient override val digitalCardId: String,
            @Transient override var gregorianIdExpiryDate: Long,
            @Transient override var idLocalExpirationDate: Long?,
            @Transient override val qrCodeIssueDate: Date?,
            @Transient override var qrCode: String? = null,
            @Transient override val identityType: DigitalCardType?,
            val idNo: String
    ) : DigitalIdentity(
            digitalCardId = digitalCardId,
            idNumber = idNo,
            identityType = identityType,
            qrCodeIssueDate = qrCodeIssueDate,
            qrCode = qrCode,
            idLocalExpirationDate = idLocalExpirationDate,
            gregorianIdExpiryDate = gregorianIdExpiryDate
    ) {
        /**
         * Photo, local expiry, issue date, previous QR and type are cleared; with Gson's default
         * settings null fields are left out of the JSON.
         */
        override fun copyForQrCode(): CitizenDigitalIdentity =
                copy(
                        photo = null,
                        idLocalExpirationDate = null,
                        qrCodeIssueDate = null,
                        qrCode = null,
                        identityType = null
                )
    }

    /**
     * Resident card, carrying the citizen fields plus occupation, nationality, religion and
     * sponsor details.
     */
    @Parcelize
    data class ResidentDigitalIdentity(
            @Transient override val digitalCardId: String,
            val photo: String? = null,
            val title: LocalizedValue,
            val fullName: LocalizedValue,
            val idExpiryDate: DualDateStrings?,
            val issuePlace: LocalizedValue,
            val dateOfBirth: DualDateStrings,
            val birthCity: LocalizedValue,
            val idVersionNumber: String,
            val occupation: LocalizedValue,
            val nationality: LocalizedValue,
            val religion: LocalizedValue,
            val sponsorName: LocalizedValue,
            val sponsorId: String,
            @Transient override var gregorianIdExpiryDate: Long,
            @Transient override var idLocalExpirationDate: Long?,
            @Transient override val qrCodeIssueDate: Date?,
            @Transient override var qrCode: String? = null,
            @Transient override val identityType: DigitalCardType?,
            val idNo: String
    ) : DigitalIdentity(
            digitalCardId = digitalCardId,
            idNumber = idNo,
            identityType = identityType,
            qrCodeIssueDate = qrCodeIssueDate,
            qrCode = qrCode,
            idLocalExpirationDate = idLocalExpirationDate,
            gregorianIdExpiryDate = gregorianIdExpiryDate
    ) {
        /**
         * Clears the same five fields as the citizen card, so sponsor and the other resident
         * details stay in the payload.
         */
        override fun copyForQrCode(): ResidentDigitalIdentity =
                copy(
                        photo = null,
                        idLocalExpirationDate = null,
                        qrCodeIssueDate = null,
                        qrCode = null,
                        identityType = null
                )
    }

    /**
     * Driving license; its license issue and expiry dates use DualDate while birth uses
     * DualDateStrings, and it has no idExpiryDate field.
     */
    @Parcelize
    data class DrivingLicenseDigitalIdentity(
            @Transient override val digitalCardId: String,
            val photo: String? = null,
            val bloodType: String,
            val dateOfBirth: DualDateStrings,
            val licenseExpiryDate: DualDate?,
            val licenseIssueDate: DualDate?,
            val licenseTypeDesc: LocalizedValue,
            val nationality: LocalizedValue,
            val fullName: LocalizedValue,
            @Transient override var gregorianIdExpiryDate: Long,
            @Transient override var idLocalExpirationDate: Long?,
            @Transient override val qrCodeIssueDate: Date?,
            @Transient override var qrCode: String? = null,
            @Transient override val identityType: DigitalCardType?,
            val idNo: String
    ) : DigitalIdentity(
            digitalCardId = digitalCardId,
            idNumber = idNo,
            identityType = identityType,
            qrCodeIssueDate = qrCodeIssueDate,
            qrCode = qrCode,
            idLocalExpirationDate = idLocalExpirationDate,
            gregorianIdExpiryDate = gregorianIdExpiryDate
    ) {
        /**
         * Clears the same five fields as the other cards, so blood type, license dates and license
         * type stay in the payload.
         */
        override fun copyForQrCode(): DrivingLicenseDigitalIdentity =
                copy(
                        photo = null,
                        idLocalExpirationDate = null,
                        qrCodeIssueDate = null,
                        qrCode = null,
                        identityType = null
                )
    }
}
