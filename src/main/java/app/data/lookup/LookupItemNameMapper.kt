/*
 * Maps a LookupItem to its name, giving the same result as LookupItemLabelMapper.
 */
package app.data.lookup

import com.zalvotor.android.data.model.LookupItem

object LookupItemNameMapper: (LookupItem) -> String {
    override fun invoke(item: LookupItem) = item.name
}
