/*
 * Shows the unpaid traffic violations, reusing the shared list screen and adding an action bar
 * that leads to paid violations and to resolved disputes. When the view is built, it does four
 * things: it sets the state views' bottom margins, wires both buttons, sizes the list's bottom
 * margin to the action bar after layout, and attaches a listener to the parent fragment's app bar.
 * That listener moves the action bar as the app bar collapses and is detached in onDestroyView.
 * The action bar is hidden while loading and shown in every other state.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createTrafficViolationsModule
import com.google.android.material.appbar.AppBarLayout
import com.zenrenex.common.widget.CustomNestedScrollView
import org.kodein.di.Kodein

class UnPaidTrafficViolationsFragment : TrafficViolationsFragment() {

    /**
     * Bottom margin given to the state views and action bar; this class never changes it from 0.
     */
    var totalOffset = 0
    /**
     * Action bar translationY before any app bar movement, stored on the fragment so it outlives a
     * single view.
     */
    private var originalY = 0F
    private var appBarLayout: AppBarLayout? = null
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_unpaid_traffic_violations
    }

    override fun getEmptyStateMessage(): Int {
        return R.string.traffic_unpaid_violations_empty_state_subtitle
    }

    /**
     * Edits the existing params in place; it runs in onViewCreated, before the view is first laid
     * out.
     */
    private fun applyBottomMarginOffset(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = totalOffset
    }



    override fun createModule(): Kodein.Module = createTrafficViolationsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBottomMarginOffset(requireView().findViewById(R.id.loadingView))
        applyBottomMarginOffset(requireView().findViewById(R.id.noContentView))
        applyBottomMarginOffset(requireView().findViewById(R.id.errorView))
        applyBottomMarginOffset(requireView().findViewById(R.id.actionsLayout))
        // Paid violations are reached through the nav controller found from the fragment's root
        // view.
        InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<Button>(R.id.viewPaidViolationsButton),ViewPaidViolationsClickListener(view))
        InstrumentationCallbacks.setOnClickListenerCalled(requireView().findViewById<Button>(R.id.viewResolvedDisputesButton),(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Navigation.findNavController(requireView()).navigate(R.id.disputesHistoryFragment)
            }
        }))



        // Once the content is measured, keep the list clear of the actions layout
        val contentView = requireView().findViewById<CustomNestedScrollView>(R.id.contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes can arrive before the content has a size. The listener waits
                    // for a non-zero size and removes itself, so the margin is set only once.
                    if (contentView.measuredWidth > 0 && contentView.measuredHeight > 0) {
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)


                        val recyclerView = this@UnPaidTrafficViolationsFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
                        recyclerView?.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            // The list's bottom margin equals the action bar's full height, so its
                            // last rows can scroll out from under the bar.
                            params.bottomMargin =
                                requireView().findViewById<LinearLayout>(R.id.actionsLayout).height
                            requestLayout()
                        }
                    }
                }
            }
        )

        // Read only while the stored value is still 0; after that, the first value read is reused.
        if(originalY==0f)
            originalY = requireView().findViewById<LinearLayout>(R.id.actionsLayout)?.translationY?:0f

        val offsetChangedListener = (object:AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                this@UnPaidTrafficViolationsFragment.view?.findViewById<LinearLayout>(R.id.actionsLayout)?.apply {
                    // verticalOffset is 0 when the app bar is fully expanded and negative as it
                    // collapses. With originalY 0 and an offset of -120, the action bar moves 120
                    // px down.
                    translationY = originalY - verticalOffset
                }
            }

        })
        // The app bar belongs to the parent fragment; if none is found, no listener is attached.
        appBarLayout = parentFragment?.view?.findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
        offsetListener = offsetChangedListener
    }

    /**
     * Detaches from the parent's app bar, which can outlive this view, so the listener stops
     * reaching a destroyed layout.
     */
    override fun onDestroyView() {
        offsetListener?.let { appBarLayout?.removeOnOffsetChangedListener(it) }
        offsetListener = null
        appBarLayout = null
        super.onDestroyView()
    }

    override fun onLoading() {
        super.onLoading()
        requireView().findViewById<LinearLayout>(R.id.actionsLayout).visibility = View.GONE
    }

    override fun onError() {
        super.onError()
        requireView().findViewById<LinearLayout>(R.id.actionsLayout).visibility = View.VISIBLE
    }

    override fun onEmpty() {
        super.onEmpty()
        requireView().findViewById<LinearLayout>(R.id.actionsLayout).visibility = View.VISIBLE
    }

    override fun onSuccess() {
        super.onSuccess()
        requireView().findViewById<LinearLayout>(R.id.actionsLayout).visibility = View.VISIBLE
    }

    private class ViewPaidViolationsClickListener(private val anchorView: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            Navigation.findNavController(anchorView).navigate(R.id.next_paid_violations)
        }
    }
}
