/*
 * Bundles a list of Item2 entries with a flag marking a final exit visa.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import com.zenrenex.common.view.adapter2.Item2

data class ReviewVisaViewObject(val informationList: List<Item2>, val isFinalExitVisa: Boolean)
