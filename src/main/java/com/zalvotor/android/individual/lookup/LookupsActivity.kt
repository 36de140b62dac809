/*
 * Hosts a navigation graph for picking a lookup entry, such as a country, and returns the chosen
 * item to the activity that launched it. The Kodein module turns the launch intent's extras into
 * bindings, and the view model factory consumes those bindings. When a place is picked, the item
 * is packed into a result intent and the activity finishes.
 */
package com.zalvotor.android.individual.lookup

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.data.AppPreferences
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

/**
 * These are keys for the launch intent's extras, except the TAG_ constants, which name Kodein
 * bindings.
 */
const val ARG_COUNTRY_ID = "countryId"
const val ARG_FILTER = "filter"
const val TAG_COUNTRY_ID = "countryId"
const val ARG_SELECTED_LOOKUP_ID = "selected"
const val TAG_LOOKUP_ID = "lookupId"
const val EXTRA_LOOKUP = "extraLookup"
const val ARG_OTHER_CITY = "otherCity"

class LookupsActivity : BaseActivity(), PlacePicker {

    override fun getLayout(): Int = R.layout.activity_navigation

    override fun getGraphResource(): Int = R.navigation.pick_country_graph

    override fun createModule() = Kodein.Module("CountriesModule") {

        // The stored int indexes LookupFilter.values(), and an out-of-range index throws; because
        // getInt yields 0 for a missing key, the exception is reached only when the extras are
        // absent.
        bind<LookupFilter>() with provider {
            with(intent?.extras) {
                this?.getInt(ARG_FILTER)?.let {
                    LookupFilter.values()[it]
                } ?: throw IllegalStateException("Please provide a valid index for the LookupFilter")
            }
        }

        // A missing country id becomes an empty string, so this binding always resolves.
        bind<String>(TAG_COUNTRY_ID) with provider {
            intent?.extras?.getString(ARG_COUNTRY_ID) ?: ""
        }

        bind<String>(TAG_LOOKUP_ID) with provider {
            intent?.extras?.getString(ARG_SELECTED_LOOKUP_ID) ?: ""
        }

        // The other city is only bound when the caller passed one
        intent?.extras?.getParcelable<LookupItem>(ARG_OTHER_CITY)?.let {
            // The provider reads the extra again when it is resolved, so the throw is reached only
            // if the extras no longer hold the item.
            bind<LookupItem>() with provider {
                intent?.extras?.getParcelable<LookupItem>(ARG_OTHER_CITY)
                        ?: throw IllegalStateException()
            }
        }

        // When the LookupItem binding was skipped, instanceOrNull supplies null as the other city.
        bind<LookupsViewModel>() with provider {
            val factory = LookupsModelFactory(
                instance(),
                instance(),
                instance(),
                instance(TAG_COUNTRY_ID),
                instance(TAG_LOOKUP_ID),
                instanceOrNull(),
                instance()
            )

            // ViewModelProviders keeps one LookupsViewModel per activity, so the factory runs only
            // when no instance exists yet, and later resolutions reuse that instance.
            ViewModelProviders.of(
                this@LookupsActivity, factory
            ).get(LookupsViewModel::class.java)
        }

    }

    /**
     * The item is built with code as its second constructor argument and name as its third.
     */
    override fun onPlaceSelected(id: String, name: String, code: String) {
        val returnIntent = Intent()
        val lookupItem = LookupItem(id, code, name)
        returnIntent.putExtra(EXTRA_LOOKUP, lookupItem)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

}
