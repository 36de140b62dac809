/*
 * Maps a LookupItem to its name, for use as its display label.
 */
package app.data.lookup

import com.zalvotor.android.data.model.LookupItem

object LookupItemLabelMapper: (LookupItem) -> String {
    override fun invoke(item: LookupItem) = item.name
}
