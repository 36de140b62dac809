/*
 * Shows one digital card (national ID, resident ID or driving license) with its details, a QR code
 * of its ID number and an expired-card banner. The Kodein module builds the view model from the
 * navigation arguments and binds the renderers. In onViewCreated the view model's live data is
 * rendered through the StateRenderer, whose success callback fills the toolbar and card views. A
 * language switch goes through the view model: the observer receives a pair of card id and expiry
 * flag, then this fragment flips the stored language, finishes the activity and restarts it with
 * updated extras.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.utils.setUpShortcutMenuDigitalId
import com.zenrenex.common.extensions.arabicToDecimal
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.restart
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import io.nayuki.qrcodegen.QrCode
import kotlinx.android.synthetic.main.fragment_view_card_digital_id.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

class ViewDigitalCardFragment : BaseFragment() {

    /**
     * Resolved from the binding in createModule; because that binding is a provider, each lookup
     * creates a new StateRenderer.
     */
    val renderer: StateRenderer<DigitalCardViewObject> by instance()

    private val appPreferences: IndividualAppPreferences by instance()

    /**
     * Optional tagged binding; stays null when nothing is bound under "userId", and is then
     * written as null into the restart extras.
     */
    private val userId: String? by instanceOrNull("userId")

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personImageView: ImageView

    lateinit var languageButton: TextView

    /**
     * Rebuilt on every successful render and passed to setupToolbar.
     */
    var screenTitle: String = ""

    /**
     * Created on first access through the Kodein-provided factory and scoped to this fragment, so
     * the same instance survives configuration changes.
     */
    val viewModel: ViewDigitalCardViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())[ViewDigitalCardViewModel::class.java]
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_view_card_digital_id

    /**
     * Both renderer bindings share the same loading view, message and animation; only the rendered
     * type differs.
     */
    override fun createModule() = Kodein.Module(name = "ViewDigitalCardModule") {

        bind<StateRenderer<DigitalCardViewObject>>() with provider {
            StateRenderer<DigitalCardViewObject>(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<StateRenderer<Resource>>() with provider {
            StateRenderer<Resource>(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Delegated local property, so the navigation arguments are read when the view model
        // provider runs, not when the module is built.
        val args: ViewDigitalCardFragmentArgs by navArgs(arguments)
        val viewModelKey = ViewDigitalCardViewModel::class.java.simpleName
        // Bound under a tag equal to the view model's simple class name, alongside the plain
        // userId lookup used by the fragment itself.
        bind<ViewDigitalCardViewModel>(tag = viewModelKey) with provider {
            ViewDigitalCardViewModel(
                appPreferences = instance(),
                dateFormatter = instance(),
                digitalCardId = args.digitalCardId,
                isDigitalCardExpired = args.isDigitalCardExpired,
                userId = instanceOrNull("userId")
            )
        }
    }

    /**
     * The base class inflates getLayoutRes(); the lookups run only when it returns a view, so a
     * null view leaves both lateinit fields unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            personImageView = view.findViewById(R.id.personImageView)
            languageButton = view.findViewById(R.id.languageButton)
        }
        return view
    }

    /**
     * Order matters: the language preference is changed first so the restarted activity picks it
     * up, RESULT_OK is set before finish so the caller sees it, then the activity is relaunched
     * from its own intent extras.
     */
    internal fun restartForLanguageChange(digitalCardId: String, isDigitalCardExpired: Boolean) {
        appPreferences.changeLanguage()
        setResultOk()
        activity?.finish()
        // When the launching intent carried no extras, the activity is still finished but no
        // restart happens.
        val extras = getNonNullActivity().intent.extras
        if (extras != null) {
            extras.putBoolean("isLanguageChanged", true)
            extras.putString("userId", userId)
            extras.putString("digitalCardId", digitalCardId)
            extras.putBoolean("expiryState", isDigitalCardExpired)
            getNonNullActivity().restart(extras, false)
        }
    }

    internal fun setResultOk() {
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * Marked for API 25 (N_MR1) and above, so callers must respect that level.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pass the window insets through unchanged
        patternImageView.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }

        renderer.initialiseViews(view)

        // On success the title, toolbar, delete button, type-specific details, QR code and expired
        // banner are all refreshed from one view object.
        renderer
            .doOnSuccess { viewObject ->
                screenTitle = when (viewObject.digitalCardType) {
                    DigitalCardType.NATIONAL_ID -> {
                        getString(
                            R.string.label_digital_identity_title_template,
                            getString(R.string.user_type_citizen)
                        )
                    }
                    DigitalCardType.IQAMA_ID -> {
                        getString(
                            R.string.label_digital_identity_title_template,
                            getString(R.string.user_type_resident)
                        )
                    }
                    DigitalCardType.DRIVING_LICENSE -> {
                        getString(R.string.digital_license)
                    }
                    else -> ""
                }

                setupToolbar(screenTitle)
                showDeleteButton(viewObject.deleteDigitalCardAction)
                // Falls back to an empty string when the type's sub-object is null, so the QR code
                // still gets text to encode.
                var idNumber: String = ""
                when (viewObject.digitalCardType) {
                    DigitalCardType.DRIVING_LICENSE -> {
                        showDrivingLicense(viewObject.drivingLicenseViewObject)
                        idNumber = viewObject.drivingLicenseViewObject?.idNo ?: ""
                        showQrCode(idNumber, viewObject.isDigitalCardExpired)
                    }
                    DigitalCardType.IQAMA_ID -> {
                        showBasicUserDetails(viewObject.basicUserDetailsViewObject)
                        showResidentInfo(viewObject.residentInfoViewObject)
                        idNumber = viewObject.basicUserDetailsViewObject?.idNo ?: ""
                        showQrCode(idNumber, viewObject.isDigitalCardExpired)
                    }
                    DigitalCardType.NATIONAL_ID -> {
                        showBasicUserDetails(viewObject.basicUserDetailsViewObject)
                        idNumber = viewObject.basicUserDetailsViewObject?.idNo ?: ""
                        showQrCode(idNumber, viewObject.isDigitalCardExpired)
                    }
                    else -> {}
                }
                // Runs for every card type, including ones matched by the empty else branch.
                showExpiredCard(viewObject.activateDigitalCardAction, viewObject.isDigitalCardExpired)
            }

            .doOnError { errorTitle, errorMessage, errorCode ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    errorTitle.text(requireContext()),
                    errorMessage.text(requireContext()),
                    errorCode
                ) {
                    // Retry from the full-screen error triggers a fresh load, which arrives again
                    // through viewObjectLiveData.
                    viewModel.load()
                }
            }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // synthetic view references are not touched afterwards.
        viewModel.viewObjectLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(renderer)
        })

        // The pair's first value is the card id and the second the expiry flag, matching
        // restartForLanguageChange's parameters.
        viewModel.changeLanguageLiveData.observe(viewLifecycleOwner, Observer { restartRequest ->
            restartForLanguageChange(restartRequest.first, restartRequest.second)
        })

        languageButton.setOnClickListener {
            viewModel.changeLanguage()
        }

        activity?.let {
            it.setUpShortcutMenuDigitalId(appPreferences)
        }
    }

    /**
     * Installs the layout toolbar as the action bar, swaps the up arrow for a close icon, and
     * routes its tap to the activity's back handling.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.setTitle(title)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        toolbar.setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
    }

    /**
     * A null object leaves every field as it was; an empty title hides the title row instead of
     * showing blank text.
     */
    internal fun showBasicUserDetails(basicUserDetailsViewObject: BasicUserDetailsViewObject?) {
        if (basicUserDetailsViewObject != null) {
            personImageView.loadImage(
                this,
                basicUserDetailsViewObject.photo,
                R.drawable.ic_cirular
            )

            if (basicUserDetailsViewObject.title.isEmpty())
                titleTextView.visibility = View.GONE
            else {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text =
                    basicUserDetailsViewObject.title
            }
            nameTextView.text =
                basicUserDetailsViewObject.name
            idNumberTextView.text =
                basicUserDetailsViewObject.idNumber.text(requireContext())
            expiryDateTextView.text =
                basicUserDetailsViewObject.idExpiryDate

            placeOfBirthTextView.text =
                basicUserDetailsViewObject.placeOfBirth
            dobTextView.text =
                basicUserDetailsViewObject.dateOfBirth
            idVersionTextView.text =
                basicUserDetailsViewObject.idVersion
            issuingPlaceTextView.text =
                basicUserDetailsViewObject.issuingPlace
        }
    }

    /**
     * These two sections are only ever made visible here; a null object leaves their visibility
     * unchanged.
     */
    fun showResidentInfo(residentInfoViewObject: ResidentInfoViewObject?) {
        if (residentInfoViewObject != null) {
            residentInfoLinearLayout.visibility = View.VISIBLE
            residentMoreInfoLinearLayout.visibility = View.VISIBLE
            religionTextView.text = residentInfoViewObject.religion
            nationalityPlaceTextView.text = residentInfoViewObject.nationality
            occupationTextView.text = residentInfoViewObject.occupation
            sponsorIdTextView.text = residentInfoViewObject.sponsorId
            sponsorNameTextView.text = residentInfoViewObject.sponsorName
        }
    }

    /**
     * Encodes the ID with high error correction, renders it as SVG markup with no border, applies
     * arabicToDecimal to the markup, parses it with AndroidSVG and hands Glide a PictureDrawable
     * of the result.
     */
    internal fun showQrCode(idNo: String, isDigitalCardExpired: Boolean) {
        val encodedText = QrCode.encodeText(idNo, QrCode.Ecc.HIGH)
        val qrCodeImage = encodedText.toSvgString(0)
        val qrCodeString = qrCodeImage.arabicToDecimal()
        val svg: SVG = SVG.getFromString(qrCodeString)

        Glide.with(this)
            .load(PictureDrawable(svg.renderToPicture()))
            .into(qrCodeImageView)

        // Only the expired case changes the overlay and text; a non-expired card leaves both at
        // their layout defaults.
        if (isDigitalCardExpired) {
            overlayImageView.visibility =
                View.VISIBLE
            qrCodeInfoTextView.text =
                getText(R.string.qr_code_inactive)
        }
    }

    /**
     * For licenses the shared info block and title row are hidden and the license-specific block
     * shown, reusing the photo, name and ID views from the ID layout.
     */
    fun showDrivingLicense(drivingLicenseViewObject: DrivingLicenseViewObject?) {
        if (drivingLicenseViewObject != null) {
            drivingLicenseDetailsLinearLayout.visibility = View.VISIBLE
            commonInfoLinearLayout.visibility = View.GONE
            titleTextView.visibility = View.GONE
            personImageView.loadImage(this, drivingLicenseViewObject.photo, R.drawable.ic_cirular)
            nameTextView.text = drivingLicenseViewObject.name
            idNumberTextView.text = drivingLicenseViewObject.idNumber.text(requireContext())
            licenseTypeTextView.text = drivingLicenseViewObject.licenseType
            issuingDateTextView.text = drivingLicenseViewObject.issuingDate
            drivingLicenseExpiryDateTextView.text = drivingLicenseViewObject.licenseExpiryDate
            dateOfBirthTextView.text = drivingLicenseViewObject.dateOfBirth
            bloodTypeTextView.text = drivingLicenseViewObject.bloodType
            nationalityTextView.text = drivingLicenseViewObject.nationality
        }
    }

    /**
     * The button label comes from the action itself, and a tap invokes the action with the clicked
     * view and the host activity.
     */
    internal fun showDeleteButton(action: DigitalCardAction) {
        deleteDigitalCardButton.text =
            action.actionResource().text(requireContext())
        deleteDigitalCardButton.setOnClickListener {
            activity?.let { activity ->
                action(it, activity)
            }
        }
    }

    /**
     * Nothing happens for a valid card; for an expired one the banner appears, activate runs the
     * action with the fragment's root view, and close only hides the banner without changing the
     * card state.
     */
    internal fun showExpiredCard(action: DigitalCardAction, isDigitalCardExpired: Boolean) {
        if (isDigitalCardExpired) {
            expiredCardView.visibility = View.VISIBLE
            activateButton.setOnClickListener {
                activity?.let { activity ->
                    action(requireView(), activity)
                }
            }
            closeImageView.setOnClickListener {
                expiredCardView.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
