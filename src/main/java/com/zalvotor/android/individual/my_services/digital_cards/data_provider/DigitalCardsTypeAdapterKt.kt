/*
 * String keys naming the digital card fields, plus one shared formatter for yyyy-MM-dd date
 * values.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import java.text.SimpleDateFormat
import java.util.Locale

// Fields
const val ID = "id"
const val NAME = "name"
const val PHOTO = "photo"
const val ID_EXPIRY_DATE = "idExpiryDate"
/**
 * The key text is idLocalExpirationDate, which is distinct from the idExpiryDate key behind
 * ID_EXPIRY_DATE.
 */
const val DIGITAL_ID_EXPIRATION_DATE = "idLocalExpirationDate"
const val EXPIRY_DATE_GREGORIAN = "idExpiryDateGregorian"
const val DATE_OF_BIRTH = "dateOfBirth"
const val NATIONALITY = "nationality"
const val OCCUPATION = "occupation"
const val RELIGION = "religion"
const val DIGITAL_CARD_ID = "digitalCardId"
const val PLACE_OF_BIRTH = "placeOfBirth"
const val SPONSOR_NAME = "sponsorName"
const val SPONSOR_ID = "sponsorId"
const val ID_VERSION = "idVersion"
const val ISSUING_PLACE = "issuingPlace"
const val BLOOD_TYPE = "bloodType"
const val QR_CODE = "qrCode"
const val QR_CODE_ISSUE_DATE = "qrCodeIssueDate"
const val LICENSE_EXPIRY_DATE = "licenseExpiryDate"
const val LICENSE_DESC = "licenseTypeDesc"
const val LICENSE_ISSUE_DATE = "licenseIssueDate"
const val IDENTITY_TYPE = "identityType"
const val TITLE = "title"
/**
 * SimpleDateFormat is not synchronized, so this single top-level instance must not be used by
 * several threads at once. Locale.ENGLISH keeps parsing and output independent of the device
 * locale.
 */
val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
