/*
 * Shows one zoomable page per URL in a pager. Each page inflates a layout, has Glide load the URL
 * at that position into the photo view, and shows or hides a placeholder depending on whether the
 * load failed or succeeded. The inflated layout is both added to the container and returned as the
 * page key, so isViewFromObject matches pages by identity and destroyItem removes that same view.
 * The page count is the size of the URL list.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details.images

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zalvotor.android.individual.R
import com.github.chrisbanes.photoview.PhotoView
import com.zenrenex.common.image_loader.GlideApp

class ImagesAdapter(private val urls: List<String>, private val context: Context) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(
                R.layout.violation_image_item, collection, false) as ViewGroup
        val imageView = layout.findViewById<PhotoView>(R.id.violationImageView)

        // If the layout has no photo view, the page is still added but nothing is loaded and the
        // placeholder keeps its layout-defined visibility.
        imageView?.let {
            val placeholderView = layout.findViewById<ImageView>(R.id.placeholderImageView)
            // The placeholder is shown while the image cannot be loaded and hidden once it is ready
            GlideApp.with(it.context).load(urls[position]).fitCenter().listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    placeholderView.visibility = View.VISIBLE
                    // Returning false leaves Glide to finish its own failure handling on the
                    // target after the placeholder is shown.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    placeholderView.visibility = View.GONE
                    // Returning false lets Glide still set the drawable on the photo view.
                    return false
                }

            }).into(it)
        }


        // The layout was inflated with attachToRoot false, so it must be added here before being
        // returned.
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Works because instantiateItem returns the page view itself as its key.
        return view === `object`
    }

}
