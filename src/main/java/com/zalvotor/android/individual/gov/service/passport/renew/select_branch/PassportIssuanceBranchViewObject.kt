package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import com.zalvotor.android.data.model.LookupItem

/**
 * Class used as view object
 * contains city id as [cityId] and chosen [branch]
 */
class PassportIssuanceBranchViewObject(val cityId: String, val branch: LookupItem)
