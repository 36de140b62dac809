/*
 * One entry in a person list, with its id, name, kind, photo and optional section title or
 * transfer summary; by default the image is built from photoId, so passing only photoId gives a
 * matching image.
 */
package com.zalvotor.android.individual.common.person.model

import androidx.annotation.StringRes
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.PersonImage
import com.zenrenex.data.model.Image

class PersonItem(
    val id: Id = Id.NoId(),
    val name: String = "",
    val type: PersonItemType,
    val photoId: String = "",
    @StringRes val sectionTitleRes: Int = 0,
    val transferSummary: SponsorshipTransferCaseSummary? = null,
    val image: Image = PersonImage(photoId)
)
