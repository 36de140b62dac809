package com.zalvotor.android.data.model

/**
 * Unlike other sections, these counts are Strings and need parsing before any arithmetic.
 */
class DashboardLabourImportations(
    val totalFollowups: String, // LIM Total Follow-Ups
    val totalVisasRequested: String, // LIM Total Visas Requested
    val underInvestigationByMofa: String, // LIM Under Investigation by MOFA
    val amountDeposited: Double // Amount Deposited
)
