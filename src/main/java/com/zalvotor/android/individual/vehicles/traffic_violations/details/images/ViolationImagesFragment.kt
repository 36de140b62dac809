/*
 * Shows the images of one traffic violation in a swipeable pager with a page indicator. The
 * fragment's Kodein module builds the use case, the state renderer and the view model, and feeds
 * the view model the violation id from the navigation arguments. On view creation the toolbar and
 * renderer are set up first. Success, empty and error handlers are then registered on the renderer
 * before the view model's live data is observed, so every emitted state is drawn through those
 * handlers. The error screen's retry asks the view model to load the images again.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details.images

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zalvotor.android.data.model.ViolationImagesList
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetViolationImages
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_violation_images.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViolationImagesFragment : BaseFragment() {

    /**
     * Lazy, so the view model is only looked up once the Kodein factory can be resolved;
     * ViewModelProviders returns the same instance for this fragment's store across recreation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())[ViolationImagesViewModel::class.java]
    }

    val renderer by instance<StateRenderer<ViolationImagesList>>()

    override fun getLayoutRes(): Int = R.layout.fragment_violation_images

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Returning the insets untouched replaces the view's default inset handling, so no
        // system-window padding is applied to the root.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        renderer.initialiseViews(view)

        // Each success builds a fresh adapter from the image URLs, kept in the same order as
        // imageSummaries.
        renderer.doOnSuccess {
            val list = it.imageSummaries.map { it.url }
            viewPager.adapter = ImagesAdapter(
                list,
                view.context
            )

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                // The indicator follows the scroll: position is the page at the left edge, so
                // dragging from page 0 towards page 1 keeps selection 0 until page 1 settles.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    pageIndicatorView.setSelection(position)
                }

                override fun onPageSelected(position: Int) {

                }
            })

        }.doOnEmpty {
            // The empty state fills the shared no-content layout; the safe calls skip any of these
            // views the layout lacks.
            with(noContentView) {
                findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_empty_traffic_violations)
                findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.violation_images_empty_title)
                findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.violation_images_empty_message)
            }
        }.doOnError { title, message, icon ->
            with(requireContext()) {
                // Retry reloads the images through the view model, and the new states reach the
                // renderer through the observer below.
                setupFullScreenErrorMessage(
                    view,
                    title.text(this),
                    message.text(this),
                    icon) { viewModel.getImages() }
            }
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        viewModel.imagesLiveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Needs the inflated layout, since it reads the synthetic toolbar; the close icon is set after
     * the up button is enabled so that it replaces the default arrow.
     */
    fun setupToolbar() {
        nonNullActivity.run {
            setSupportActionBar(this@ViolationImagesFragment.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.violation_image)
            this@ViolationImagesFragment.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        }
    }


    override fun createModule(): Kodein.Module = Kodein.Module("ViolationImages") {
        // The delegate reads the arguments lazily, so violationId is resolved only when the view
        // model provider first runs.
        val args: ViolationImagesFragmentArgs by navArgs(arguments)

        // Provider bindings build a new instance on every lookup; here the fetch use case is
        // wrapped in RefreshTokenUseCase.
        bind<AsyncUseCase<String, ViolationImagesList>>() with provider {
            RefreshTokenUseCase(GetViolationImages(instance()), instance(), instance(), instance())
        }

        bind<StateRenderer<ViolationImagesList>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance(),
                1,
                contentViewId = 2131297023,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Bound under a tag equal to the class's simple name; each lookup creates a view model for
        // this violation id.
        bind<ViolationImagesViewModel>(ViolationImagesViewModel::class.java.simpleName) with provider {
            ViolationImagesViewModel(args.violationId, instance(), instance())
        }

    }
}
