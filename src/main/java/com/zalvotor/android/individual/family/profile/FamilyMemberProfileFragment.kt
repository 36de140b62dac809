/*
 * Shows a family member's profile on the shared person-profile screen and lets the user open a
 * visa confirmation. The person id from the navigation argument seeds the dependency module. The
 * view model supplies the profile data and a stream of visa-confirmation states, which a state
 * renderer turns into loading, success and error UI. Renderer callbacks are wired in
 * onViewCreated, which runs before onStart begins observing, so every state finds its handlers
 * ready.
 */
package com.zalvotor.android.individual.family.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.family.createFamilyMemberProfileModule
import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.person.PersonProfileFragment
import com.zenrenex.common.person.PersonProfileViewModel
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FamilyMemberProfileFragment : PersonProfileFragment<PersonViewObject>() {

    /**
     * Built on first access from the injected factory and scoped to this fragment, so the base
     * class and the visa observer share one instance.
     */
    private val familyMemberViewModel: FamilyMemberProfileViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(FamilyMemberProfileViewModel::class.java)
    }

    private val visaConfirmationRenderer: StateRenderer<Intent?> by instance()
    private val args: FamilyMemberProfileFragmentArgs by navArgs()

    /**
     * Reads args.personId, so the navigation bundle must hold a non-null personId by the time the
     * module is built.
     */
    override fun createModule(): Kodein.Module = createFamilyMemberProfileModule(args.personId)
    override val viewModel: PersonProfileViewModel<PersonViewObject> get() = familyMemberViewModel

    override fun onStart() {
        super.onStart()
        // The observer is tied to the view lifecycle, so it stops delivering states once the view
        // is destroyed.
        familyMemberViewModel.visaConfirmationLiveData.observe(viewLifecycleOwner, Observer { it.render(visaConfirmationRenderer) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        visaConfirmationRenderer.initialiseViews(bubbleLoadingContainer)
        // A non-null intent is started as an activity. A null one shows a snackbar whose action
        // opens a store search for a PDF reader.
        visaConfirmationRenderer.doOnSuccess { intent ->
            if (intent != null) {
                context?.startActivity(intent)
            } else {
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_get_pdf) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf reader")))
                    }.show()
            }
            floatingActionButton.isEnabled = true
        }.doOnLoading {
            // The button stays disabled while loading and is enabled again on success or error.
            floatingActionButton.isEnabled = false
        }.doOnError { title, message, iconId ->
            activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), iconId)
            floatingActionButton.isEnabled = true
        }
    }

    override fun updateHeader(info: PersonViewObject) {
        employeePictureImageView.loadImage(this, info.image, R.drawable.ic_authoriser)
        nameTextView.text = info.name
        occupationTextView.visibility = View.GONE
        idTextView.text = info.id.text(requireContext())
    }

    override fun updateItems(info: PersonViewObject) {
        // A new adapter is built from the details list on every update.
        recyclerView.adapter = ItemAdapter2(info.details)
    }
}
