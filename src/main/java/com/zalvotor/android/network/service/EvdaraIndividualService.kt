package com.zalvotor.android.network.service

/**
 * Ends with a slash so a version segment can be appended directly.
 */
const val EVDARA_INDIVIDUAL = "evdara/individual/eservices/api/"
const val API_TYPE = "IndividualEservicesApi"
/**
 * These are request key names, not values, so each must match the server's spelling exactly.
 */
const val CONTRACT_ID = "contractId"
const val PRISONER_ID = "prisonerId"
const val MISSING_DOCUMENT_ID = "missingDocumentId"
const val SERVICE_PREFERENCE_ID = "servicePreferenceId"
const val DRIVING_LICENSE_ID = "drivingLicenseId"
const val DELIVERY_DOCUMENT_ID = "deliveryDocumentId"
/**
 * EVDARA_INDIVIDUAL + VERSION_INDIVIDUAL gives "evdara/individual/eservices/api/v3/", which
 * PhotoService writes out literally.
 */
const val VERSION_INDIVIDUAL = "v3"
const val USER_INFO_LEVEL = "userInfoLevel"
const val DASHBOARD_INFO_LEVEL = "dashboardInfoLevel"
const val FURIJAT_PRISON_DISTIRCT = "furijatPrisonDistrict"
const val FURIJAT_NUMBER_OF_CASES = "furijatNumberOfCases"
const val FURIJAT_MOST_DESERVING_CASES_ONLY = "furijatMostDeservingCasesOnly"
const val FURIJAT_DONATION_TYPE = "furijatDonationType"
const val FURIJAT_BILL_NUMBER = "furijatBillNumber"
const val FURIJAT_NATIONALITY = "furijatNationality"
const val FURIJAT_GENDER = "furijatGender"
const val FURIJAT_MARITAL_STATUS = "furijatMaritalStatus"
const val DATE = "date"
const val SPONSORSHIP_STATUS_FILTER = "sponsorshipStatusFilter"
const val QABUL_REQUESTS_STATUS = "requestStatus"
