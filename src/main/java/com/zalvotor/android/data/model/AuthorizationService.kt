/*
 * Parcelable pairing of a service type with a display name; the nested enum maps incoming service
 * strings to a type.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthorizationService(
        val type: Type,
        val name: String
) : Parcelable {
    /**
     * Each constant carries a serviceName string that the lookup below does not consult.
     */
    enum class Type(val serviceName: String) {
        VISA("Visa"),
        ISSUE_IQAMA("IssueIqama"),
        RENEW_IQAMA("RenewIqama"),
        MUQEEM_PRINT("Muqeem"),
        UNKNOWN("");

        companion object {
            // Matches on the enum constant name; falls back to UNKNOWN.
            fun valueOfService(serviceName: String?): Type {
                var validService = UNKNOWN
                for (s in values()){
                    // The comparison is case-sensitive, so "MUQEEM_PRINT" yields MUQEEM_PRINT,
                    // while "Muqeem" or null yields UNKNOWN.
                    if (s.name.equals(serviceName)){
                        validService = s
                        break
                    }
                }
                return validService
            }
        }
    }
}
