/*
 * Shows a success screen for a completed transaction by rendering whatever
 * ServiceSuccessViewObject the subclass's view model emits into a layout with a collapsing app bar
 * and a list. onViewCreated sets up the toolbar, the list and a fade effect first. It then calls
 * initialize() on the view model and observes watch(), so all rendering happens inside the
 * observer. Each emission sets the title, message, extra text and action button visibility. With
 * no items the app bar fills the parent and the info is centered; otherwise the app bar keeps its
 * default height and an ItemAdapter2 fills the list.
 */
package com.zenrenex.common.gov.success

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.widget.CustomTextView
import com.zenrenex.data.model.Transaction
import kotlin.math.abs

abstract class CommonServiceSuccessFragment : BaseFragment() {

    /**
     * Called separately for initialize and watch in onViewCreated, so both calls act on the same
     * object only if this returns one instance each time.
     */
    abstract fun getViewModel(): ServiceSuccessViewModel<out Transaction>

    lateinit var contentView: RecyclerView
    lateinit var successImageView: ImageView

    override fun getLayoutRes(): Int {
        return R.layout.fragment_service_success_success
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        contentView = view.findViewById(R.id.contentView)
        successImageView = view.findViewById(R.id.successImageView)
        contentView.layoutManager = LinearLayoutManager(context)
        contentView.addItemDecoration(SectionItemDecoration(requireContext()))

        // Fade the info container out as the app bar collapses
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        // Captured before any emission so the non-empty branch can restore it after an empty list
        // has switched the app bar to MATCH_PARENT.
        val defaultAppBarHeight = appBarLayout.layoutParams.height
        // Offset runs from 0 down to minus totalScrollRange; with a range of 300, offset -150
        // gives alpha 1 - 150/300 = 0.5, and full collapse gives 0. The zero check keeps a range
        // of zero out of the division.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val alpha = if (offset == 0) {
                1f
            } else {
                1f - abs(offset).toFloat() / appBarLayout.totalScrollRange
            }
            requireView().findViewById<LinearLayout>(R.id.infoContainer).alpha = alpha
        })

        // initialize posts the view object before the observer is registered, but LiveData hands
        // its latest value to a newly added observer, so the first emission is still rendered.
        getViewModel().initialize()
        getViewModel().watch().observe(viewLifecycleOwner, Observer { viewObject ->

            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            val appBarLayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // A fresh behavior whose drag callback refuses every drag, so the app bar cannot be
            // scrolled by touching it directly; it is rebuilt on each emission.
            val behavior: AppBarLayout.Behavior = AppBarLayout.Behavior()
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
            appBarLayoutParams.behavior = behavior

            // Set title
            val title = viewObject.title.text(requireContext())
            // An empty title hides the view instead of leaving a blank line.
            if(title.isEmpty()) requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.GONE
            else {
                requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.titleTextView).text = title
            }

            // Set message
            requireView().findViewById<CustomTextView>(R.id.messageTextView).text =
                viewObject.message.text(requireContext())

            // Set extra
            requireView().findViewById<TextView>(R.id.extraTextView).text =
                viewObject.extra.text(requireContext())

            // Set items
            viewObject.items.apply {
                // No items: the list is hidden, the app bar fills the parent and the info
                // container is centered within it.
                if (this.isEmpty()) {
                    // hide it
                    contentView.visibility = View.GONE
                    // expand the app bar to full height
                    appBarLayoutParams.height = CollapsingToolbarLayout.LayoutParams.MATCH_PARENT

                    val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
                    appBarLayout.layoutParams = appBarLayoutParams

                    // Center info container

                    val params = requireView().findViewById<LinearLayout>(R.id.infoContainer).layoutParams as CollapsingToolbarLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                } else {
                    contentView.visibility = View.VISIBLE
                    // Restores the height saved before any emission, undoing an earlier
                    // MATCH_PARENT.
                    appBarLayoutParams.height = defaultAppBarHeight
                    appBarLayout.layoutParams = appBarLayoutParams
                    // A new adapter over the current items is built on every emission.
                    val adapter = ItemAdapter2(this)
                    contentView.adapter = adapter
                }
            }



            // Set Action
            requireView().findViewById<Button>(R.id.actionButton).also {
                if (viewObject.hasAction) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        })


    }


    /**
     * Needs the fragment's view, so it runs from onViewCreated; the action bar shows no title text
     * and an up button drawn with the close icon.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onDestroyView() {
            super.onDestroyView()
    }

}
