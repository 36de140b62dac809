package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import com.zalvotor.android.data.model.LookupItem

/**
 * Pairs a chosen branch with the id of the city it belongs to.
 */
data class PassportIssuanceBranchViewObject(val city: Int, val lookupItem: LookupItem)
