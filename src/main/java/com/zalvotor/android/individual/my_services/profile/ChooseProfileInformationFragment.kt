/*
 * Shows the profile sections of the user passed in through navigation arguments. The fragment's
 * Kodein module builds the view model from that user, and the view model is fetched through the
 * shared factory. Each list the view model emits is shown in a list view with a new adapter, which
 * gets the nav controller so its rows can navigate.
 */
package com.zalvotor.android.individual.my_services.profile

import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.ProfileAdapter
import com.zalvotor.android.individual.my_services.decoration.ProfileSectionItemDecoration
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment

import kotlinx.android.synthetic.main.fragment_choose_profile_information.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ChooseProfileInformationFragment :
    BaseFragment() {

    override fun getLayoutRes(): Int =
        R.layout.fragment_choose_profile_information

    override fun createModule(): Kodein.Module {
        return Kodein.Module("ChooseProfileInformationFragment") {
            // The arguments are read by delegate from the fragment's `arguments` bundle and used
            // when the provider builds the view model.
            val args by navArgs<ChooseProfileInformationFragmentArgs>(arguments)
            bind<ChooseProfileInformationViewModel>(ChooseProfileInformationViewModel::class.java.simpleName) with provider {
                ChooseProfileInformationViewModel(args.user)
            }
        }
    }

    /**
     * The view model is looked up on first use, in `onViewCreated`, through the injected factory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChooseProfileInformationViewModel::class.java)
    }

    /**
     * Hands back the insets it receives untouched, so the view applies no padding of its own for
     * them.
     */
    private object InsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(
            view: View,
            insets: WindowInsets
        ): WindowInsets = insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsListener)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(ProfileSectionItemDecoration(recyclerView.context, 0))
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. Each emission
        // replaces the adapter with one built from a mutable copy of the list.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            recyclerView.adapter = ProfileAdapter(it.toMutableList(), Navigation.findNavController(view))
        })
    }

    fun setupToolbar() {
        // The toolbar must be set as the support action bar before `supportActionBar` exists to
        // enable the up arrow.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().run {
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
