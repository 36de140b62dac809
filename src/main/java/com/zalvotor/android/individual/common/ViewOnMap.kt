package com.zalvotor.android.individual.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.zalvotor.android.data.model.MapCoordinates
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.view.adapter2.Resource

/**
 * Opens the coordinates in the device's map app. Leaving for the map app is marked as secured
 * viewing, so coming back does not ask for the app lock. Without coordinates, or without an app
 * that shows geo uris, nothing happens.
 */
class ViewOnMap(
    val mapCoordinates: MapCoordinates?,
    val activity: Context,
    val appLifecycleObserver: AppLifecycleObserver
) : Command() {

    override fun name(): Resource = Resource.TextId(R.string.view_on_map)

    override fun icon(): Int = R.drawable.ic_view_on_map

    override fun invoke(view: View) {
        val coordinates = mapCoordinates ?: return
        // "geo:lat,lon?q=lat,lon" puts a pin on the point instead of only centring the map there.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coordinates?q=$coordinates"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            appLifecycleObserver.securedViewing = true
            activity.startActivity(intent)
        }
    }
}
