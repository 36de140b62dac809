/*
 * Carries optional filters for a cases search; each defaults to null, or false for the boolean, so
 * callers set only the filters they need.
 */
package com.zalvotor.android.individual.my_services.furijat.usecases

class FurijatCasesInput(
    val furijatPrisonDistrict : String? = null,
    val furijatNationality : String? = null,
    val furijatGender : String? = null,
    val furijatMaritalStatus : String? = null,
    val furijatNumberOfCases :String? = null,
    val furijatDonationType : String? = null,
    val furijatMostDeservingCasesOnly: Boolean = false
    )
