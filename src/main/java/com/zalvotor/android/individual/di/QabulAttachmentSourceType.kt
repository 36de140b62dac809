/*
 * Type token that preserves LocalDataSource<QabulAttachment> past erasure, for use as a Kodein
 * binding key.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.QabulAttachment
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class QabulAttachmentSourceType : TypeReference<LocalDataSource<QabulAttachment>>()
