/*
 * Gives a ViewPager one digital-card page for each driving license, with the page count equal to
 * the list size. instantiateItem inflates a fresh card for each position, mirrors it in
 * right-to-left locales and fills it from that position's license. It also wires two click
 * targets: the card itself runs the license's view action, and the options icon opens a popup
 * menu. Each page view serves as its own key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.loadImage

class DrivingLicensesAdapter(
    val fragment: DigitalCardsFragment,
    val licenses: List<DrivingLicenseViewObject>,
    val activity: Activity
) : PagerAdapter() {

    override fun getCount(): Int {
        return licenses.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity works because instantiateItem returns the inflated layout itself as the page
        // key.
        return view === obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        // Inflated with attachToRoot false, so nothing is attached here; the view is added
        // explicitly at the end and then returned.
        val layout = inflater.inflate(
            R.layout.layout_digital_card, collection,
            false
        ) as ViewGroup

        /* Mirror the card in right-to-left layouts */
        val resources: Resources = activity.getResources()
        val configuration: Configuration = resources.getConfiguration()
        // Every page is inflated fresh, so pages in left-to-right layouts keep the default
        // rotation of 0 and need no reset.
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layout.rotationY = 180F
        }


        val iqamaPhotoImageView = layout.findViewById<AppCompatImageView>(R.id.personImageView)
        val nameTextView = layout.findViewById<TextView>(R.id.nameTextView)
        val idNumberTextView = layout.findViewById<TextView>(R.id.idNumberTextView)
        val expiredImageView = layout.findViewById<ImageView>(R.id.expiredImageView)
        val menuImageView = layout.findViewById<ImageView>(R.id.digitalCardOptionsImageView)
        val firstTitleTextView = layout.findViewById<TextView>(R.id.firstInfoTitleTextView)
        val secondTitleTextView = layout.findViewById<TextView>(R.id.secondInfoTitleTextView)
        val firstInfoTextView = layout.findViewById<TextView>(R.id.firstInfoTextView)
        val secondInfoTextView = layout.findViewById<TextView>(R.id.secondInfoTextView)
        val nationalityTextView = layout.findViewById<TextView>(R.id.nationalityTextView)
        val driveButton = layout.findViewById<CardView>(R.id.digitalIdCard)
        val drivingLicense = licenses[position]

        driveButton.setOnClickListener(DrivingLicenseClickListener(drivingLicense))

        // The listener captures this page's license, so each page's menu acts on its own card; the
        // expiry flag and both actions go to showPopupMenu, which decides what to offer.
        menuImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPopupMenu(
                    activity,
                    v,
                    drivingLicense.isLocallyExpired,
                    drivingLicense.deleteDigitalCardAction,
                    drivingLicense.activateDigitalCardAction
                )
            }
        })

        // The shared card layout has a nationality row that license pages never show.
        nationalityTextView.visibility = View.GONE

        iqamaPhotoImageView.loadImage(fragment, drivingLicense.photo, R.drawable.ic_authoriser)

        nameTextView.text = drivingLicense.name
        idNumberTextView.text = drivingLicense.idNumber.text(activity)

        // The two generic info rows are relabelled for licenses: the first for license type, the
        // second for blood type.
        firstTitleTextView.text = activity.getText(R.string.license_type)
        secondTitleTextView.text = activity.getText(R.string.blood_type)

        firstInfoTextView.text = drivingLicense.licenseType
        secondInfoTextView.text = drivingLicense.bloodType


        // The expired badge depends on isLocallyExpired alone.
        expiredImageView.visibility = if (drivingLicense.isLocallyExpired) {
            View.VISIBLE
        } else {
            View.GONE
        }

        collection.addView(layout)
        return layout
    }

    /**
     * Nested rather than inner, so it holds a reference to its license but none to the adapter.
     */
    class DrivingLicenseClickListener(val drivingLicense: DrivingLicenseViewObject) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val drivingIdAction = drivingLicense.viewDigitalCardAction
            drivingIdAction.invoke(v)
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Undoes the addView from instantiateItem by removing the page view that served as the
        // key.
        collection.removeView(view as View?)
    }
}
