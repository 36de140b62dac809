/*
 * Holds DisputeSummary entries in a plain, non-Parcelable wrapper class.
 */
package com.zalvotor.android.data.model

class TrafficViolationsDisputes(val disputes: List<DisputeSummary>)
