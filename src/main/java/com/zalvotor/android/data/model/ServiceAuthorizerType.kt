/*
 * Authorizer categories, with a lookup from a string name that falls back to UNKNOWN.
 */
package com.zalvotor.android.data.model

enum class ServiceAuthorizerType {
  DEFAULT,
  INVESTOR,
  PREMIUM_RESIDENT,
  CITIZEN,
  RESIDENT,
  PREMIUM_RESIDENT_INVESTOR,
  UNKNOWN;

  companion object {
    /**
     * Matching is exact and case-sensitive on the constant name, so "citizen" gives UNKNOWN.
     */
    fun valueOfType(authorizerType: String): ServiceAuthorizerType {
      var type = UNKNOWN
      for (t in values()) {
        if (t.name == authorizerType) {
          type = t
          break
        }
      }

      return type
    }
  }
}
