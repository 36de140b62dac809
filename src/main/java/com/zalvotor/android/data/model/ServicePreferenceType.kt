/*
 * Service preference kinds, with a nullable string lookup that falls back to UNKNOWN.
 */
package com.zalvotor.android.data.model

enum class ServicePreferenceType {
  TRAVEL_PERMIT_ISSUE,
  PASSPORT_ISSUE_RENEW,
  UNKNOWN;

  companion object {
    fun valueOfType(type: String?): ServicePreferenceType {
      var servicePreferenceType = UNKNOWN
      // Compares against every constant name; a null or unmatched string leaves UNKNOWN.
      for (sst in values()) if (sst.name == type) servicePreferenceType = sst
      return servicePreferenceType
    }
  }
}
