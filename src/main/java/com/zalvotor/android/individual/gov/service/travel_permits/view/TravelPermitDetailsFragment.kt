/*
 * Shows a travel permit's details and lets the user cancel it. createModule binds two
 * StateRenderers and the view model into a local Kodein module. onViewCreated wires the views,
 * then observes detailsLiveData and cancelLiveData, sending each state to its own renderer. A
 * successful details state fills the list and shows or hides the cancel button. Confirming the
 * dialog calls cancelPermit; success navigates onward with the transaction, person id and
 * reference number, while an error shows a full-screen message whose retry repeats the
 * cancellation.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.view.success.PermitCancelledFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class TravelPermitDetailsFragment : BaseFragment() {

  override fun getLayoutRes(): Int = R.layout.fragment_travel_permit_details

  /**
   * Resolved on first access using the factory from the fragment's Kodein container, and scoped to
   * this fragment by ViewModelProviders.
   */
  val viewModel: TravelPermitDetailsViewModel by lazy {
    ViewModelProviders
      .of(this, direct.instance<ViewModelProvider.Factory>())
      .get(TravelPermitDetailsViewModel::class.java)
  }

  val renderer: StateRenderer<PermitDetailsViewObject> by instance()

  val cancelingRenderer: StateRenderer<TransactionViewObject> by instance()

  /**
   * The action runs only when the user confirms; the resulting states arrive on cancelLiveData.
   */
  fun showCancelPermitDialog() {
    getNonNullActivity().showPopupDialog(
      title = Resource.TextId(R.string.cancel_travel_permit),
      message = Resource.TextId(R.string.cancel_travel_permit_alert_message),
      action = { viewModel.cancelPermit() })
  }

  override fun createModule(): Kodein.Module = Kodein.Module(
    name = "TravelPermitDetails",
    init = {

      bind<StateRenderer<PermitDetailsViewObject>>() with provider {
        // Differs from the cancelling renderer only in passing true and using loadingView instead
        // of bubbleLoadingView.
        StateRenderer<PermitDetailsViewObject>(
          getNonNullActivity(),
          instance(),
          1,
          true,
          R.id.loadingView,
          loadingMessage = R.string.loading_information,
          loadingAnimation = R.drawable.individual_anim_loading_primary
        )
      }

      bind<StateRenderer<TransactionViewObject>>() with provider {
        StateRenderer<TransactionViewObject>(
          getNonNullActivity(),
          instance(),
          1,
          false,
          R.id.bubbleLoadingView,
          loadingMessage = R.string.loading_information,
          loadingAnimation = R.drawable.individual_anim_loading_primary
        )
      }

      bind<TravelPermitDetailsViewModel>(TravelPermitDetailsViewModel::class.java.simpleName) with provider {
        // Tagged with the class's simple name; all five constructor dependencies come from the
        // container.
        TravelPermitDetailsViewModel(
          instance(),
          instance(),
          instance(),
          instance(),
          instance()
        )
      }
    })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.requestApplyInsets()
    // Pads the content by the bottom system inset, scrolls it to the end and consumes the bottom inset
    view.onWindowInsets { insets ->
      requireView().findViewById<NestedScrollView>(R.id.contentView)
        .also {
          it.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
          // For example, a 48 px inset with maxScrollAmount 300 sets scrollY to 348.
          it.scrollY = insets.systemWindowInsetBottom + it.maxScrollAmount
        }

      // The bottom inset is reported as 0 so that views below do not add it again on top of the
      // padding.
      newSystemWindowInsets(
        insets.systemWindowInsetLeft,
        insets.systemWindowInsetTop,
        insets.systemWindowInsetRight,
        0
      )
    }

    super.onViewCreated(view, savedInstanceState)
    // Called before the observers are attached below, and before the renderers receive their
    // views.
    viewModel.initialize()
    renderer.initialiseViews(view)
    cancelingRenderer.initialiseViews(view)
    // Added once here; adding it in doOnSuccess would stack another decoration on every reload.
    requireView().findViewById<RecyclerView>(R.id.recyclerView)
      .addItemDecoration(SectionItemDecoration(view.context))
    setupToolbar()

    // Each successful details state replaces the adapter with a new ItemAdapter2 built from that
    // state's items.
    renderer.doOnSuccess { details ->
      requireView().findViewById<RecyclerView>(R.id.recyclerView)
        .adapter = ItemAdapter2(details.items)

      requireView().findViewById<View>(R.id.cancelPermitButton)
        .also {
          // GONE when canBeCancelled is false, so the dialog can only be opened for a cancellable
          // permit.
          it.visibility = if (details.canBeCancelled) View.VISIBLE else View.GONE
          it.setOnClickListener { showCancelPermitDialog() }
        }
    }

    cancelingRenderer
      .doOnSuccess { details ->
        Navigation
          .findNavController(view)
          .navigate(
            R.id.next,
            PermitCancelledFragmentArgs(
              details.transaction,
              details.personId,
              details.referenceNumber
            ).toBundle()
          )
      }
      .doOnError { title: Resource, message: Resource, icon: Int ->
        view.setupFullScreenErrorMessage(
          title.text(view.context),
          message.text(view.context),
          icon
        ) { viewModel.cancelPermit() }
      }

    // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and starts again
    // for a recreated view.
    viewModel.detailsLiveData.observe(viewLifecycleOwner, Observer {
      it.render(renderer)
    })
    viewModel.cancelLiveData.observe(viewLifecycleOwner, Observer {
      it.render(cancelingRenderer)
    })
  }

  fun setupToolbar() {
    // The layout's toolbar becomes the activity's action bar, titled with the cancel string and
    // showing the up button.
    getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
    getNonNullActivity().supportActionBar?.title = getString(R.string.cancel_travel_permit)
    getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
