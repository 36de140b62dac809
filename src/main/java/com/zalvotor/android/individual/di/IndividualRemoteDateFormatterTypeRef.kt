/*
 * Type token that lets Kodein resolve the DateFormatter binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

internal class IndividualRemoteDateFormatterTypeRef : TypeReference<DateFormatter>()
