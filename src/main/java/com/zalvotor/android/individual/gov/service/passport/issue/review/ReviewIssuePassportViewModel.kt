/*
 * Drives the review step of a passport issuance request. On creation it fetches the beneficiary
 * and publishes a summary of their details and the chosen delivery data. It then either shows a
 * locally picked image for a minor or requests a preview image from the server. Submitting sends
 * the request data, with any attached file encoded, and publishes a result telling the screen
 * whether to move on or go to an OTP step. initialise() must run before the full-screen image and
 * transaction streams are used, and load must have succeeded before submitting, since both rely on
 * the beneficiary it stores.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportPreInfoData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.ServiceReviewDirection
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zalvotor.android.network.models.PassportPeriod
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

/**
 * issuePassportData is a var because issuePassport replaces it with a copy carrying the encoded
 * attachment. Each use case reports back through onSuccess and onError callbacks, and submission
 * also through onEmpty.
 */
class ReviewIssuePassportViewModel(private var issuePassportData: IssuePassportData,
                                   private val getPassportBeneficiary: AsyncUseCase<Unit, Beneficiary>,
                                   private val issuePassport: AsyncUseCase<IssuePassportInput,
                                           PassportTransaction>,
                                   private val getPassportPreInfo: AsyncUseCase<PassportPreviewInfoInput,
                                           PassportPreInfo>,
                                   private val errorHandler: ErrorHandler,
                                   private val dateFormatter: DateFormatter) :
    BaseViewModel() {

    /**
     * Carries the summary ViewObject, or the state built by errorHandler when the beneficiary
     * cannot be fetched.
     */
    val liveData = MutableLiveData<ViewState<ViewObject>>()


    fun watch(): MutableLiveData<ViewState<ViewObject>> {
        return liveData
    }

    fun watchPassportPreInfo() = passportPreInfoLiveData

    fun watchShowPassportImage() = showPassportImageInFullScreenLiveData

    fun watchTransaction() = transactionLiveData

    /**
     * Unlike the two lateinit streams below, this one is created with the object, because load()
     * in the init block ends up posting to it.
     */
    private val passportPreInfoLiveData = MutableLiveData<ViewState<ImageSource>>()

    /**
     * Created only in initialise(). Reading it through watchShowPassportImage or posting to it via
     * showImageInFullScreen before then throws UninitializedPropertyAccessException.
     */
    private lateinit var showPassportImageInFullScreenLiveData: MutableLiveData<ImageSource>


    lateinit var transactionLiveData: MutableLiveData<ViewState<ReviewPassportViewObject>>

    /**
     * Set only when getPassportBeneficiary succeeds. canLoadPreviewImage, loadPassportPreInfo and
     * issuePassport read it and throw if that has not happened.
     */
    private lateinit var passportBeneficiary: Beneficiary

    /**
     * Accumulates the preview: a file path for minors, or downloaded bytes otherwise. Each is set
     * through copy, so the other field is kept.
     */
    private var imageSource = ImageSource()

    init {
        load()
    }


    fun showImageInFullScreen() {
        showPassportImageInFullScreenLiveData.postValue(imageSource)
    }

    /**
     * Posts loading, then asks the server for a preview built from the beneficiary's id and type
     * plus the chosen delivery address and period. The returned bytes are stored in imageSource
     * before success is posted.
     */
    private fun loadPassportPreInfo() {

        passportPreInfoLiveData.postValue(ViewState.loading())


        execute {

            val input =
                PassportPreviewInfoInput(passportBeneficiary.id.value,
                    passportBeneficiary.type,
                    PassportPreInfoData(issuePassportData.deliveryAddressId,
                        issuePassportData.passportPeriod))

            getPassportPreInfo.execute(input,
                onSuccess = {
                    imageSource = imageSource.copy(byteArray = it.passportImage)
                    passportPreInfoLiveData.postValue(ViewState.success(imageSource))
                },
                onError = {

                    passportPreInfoLiveData.postValue(errorHandler.invoke(it))
                })
        }

    }


    fun load() {

        execute {
            getPassportBeneficiary.execute(Unit,
                onSuccess = {
                    passportBeneficiary = it


                    val renewalPeriod = when (issuePassportData.passportPeriod) {
                        // Compares the stored period with each PassportPeriod's value: a FIVE_YEAR
                        // match shows the five-year label, TEN_YEARS the ten-year one, and any
                        // other value falls back to Resource.Default.
                        PassportPeriod.FIVE_YEAR.value -> Resource.TextId(R.string.secondary_ayears_5)
                        PassportPeriod.TEN_YEARS.value -> Resource.TextId(R.string.secondary_years_10)
                        else -> Resource.Default
                    }


                    liveData.postValue(
                        ViewState.success(
                            ViewObject(renewalPeriod,
                                buildBeneficiaryItems(it),
                                passportBeneficiary.isMinor)
                        )
                    )

                    canLoadPreviewImage()

                },
                onError = {
                    liveData.postValue(errorHandler.invoke(it))
                })
        }
    }

    /**
     * For a minor, the image comes from the file path already held in issuePassportData, and
     * success is posted at once with no network call. For anyone else the preview is fetched from
     * the server.
     */
    fun canLoadPreviewImage() {
        if (passportBeneficiary.isMinor) {

            imageSource = imageSource.copy(filePath = issuePassportData.filePath)
            passportPreInfoLiveData.postValue(ViewState.success(imageSource))

        } else {
            loadPassportPreInfo()
        }
    }

    /**
     * Must be called before watchShowPassportImage, watchTransaction, showImageInFullScreen or
     * issuePassport. Calling it again replaces both streams, so observers of the old ones receive
     * nothing further.
     */
    fun initialise() {

        showPassportImageInFullScreenLiveData = MutableLiveData()
        transactionLiveData = MutableLiveData()
    }

    /**
     * The result object is prepared before the call with the period, branch and beneficiary. A
     * returned transaction routes to NEXT, while an empty result routes to OTP with no
     * transaction; both are posted as success.
     */
    fun issuePassport() {

        transactionLiveData.postValue(ViewState.loading())

        // Same period-to-label mapping as in load.
        val renewalPeriod = when (issuePassportData.passportPeriod) {
            PassportPeriod.FIVE_YEAR.value -> Resource.TextId(R.string.secondary_ayears_5)
            PassportPeriod.TEN_YEARS.value -> Resource.TextId(R.string.secondary_years_10)
            else -> Resource.Default
        }

        var passportTransactionObject = ReviewPassportViewObject(issuancePeriod = renewalPeriod,
            branchName = issuePassportData.branchName,
            transaction = null,
            passportBeneficiary = passportBeneficiary)

        execute {

            // The attached file, if any, is sent Base64-encoded
            issuePassportData = issuePassportData.copy(attachmentByteStream = issuePassportData.filePath?.let { PickerUtil.encodeFileToBase64(it) })
            // Built after the copy, so the request carries the encoded attachment. A null filePath
            // leaves attachmentByteStream null.
            val input = IssuePassportInput(passportBeneficiary.type, issuePassportData, passportBeneficiary.id.value)

            issuePassport.execute(input,
                onSuccess = {
                    passportTransactionObject = passportTransactionObject.copy(transaction = it, direction = ServiceReviewDirection.NEXT)
                    transactionLiveData.postValue(ViewState.success(passportTransactionObject))
                },
                onEmpty = {
                    passportTransactionObject = passportTransactionObject.copy(transaction = null, direction = ServiceReviewDirection.OTP)
                    transactionLiveData.postValue(ViewState.success(passportTransactionObject))
                },
                onError = {
                    transactionLiveData.postValue(errorHandler.invoke(it))
                })
        }

    }


    /**
     * Lists the beneficiary rows under one section and the delivery rows under a second, led by a
     * footer header. A missing full name, or a missing value in either language, shows "-".
     */
    private fun buildBeneficiaryItems(beneficiary: Beneficiary): List<Item2> {

        val nameAr = beneficiary.fullName?.valueAr?.dashIfEmpty() ?: "-"
        val nameEn = beneficiary.fullName?.valueEn?.dashIfEmpty() ?: "-"

        return listOf(Item2.Section(Resource.TextId(R.string.beneficiary_details)),
            Item2.Information(Resource.TextId(R.string.name), Resource.TextString(nameAr)),
            Item2.Information(Resource.TextId(R.string.translated_name), Resource.TextString(nameEn)),
            Item2.Information(Resource.TextId(R.string.date_of_birth),
                Resource.TextString(beneficiary.dateOfBirth.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),

            Item2.Information(Resource.TextId(R.string.place_of_birth), Resource.TextString(beneficiary.placeOfBirth)),
            Item2.Section(Resource.TextId(R.string.delivery_details)),
            Item2.Header(description = Resource.TextId(R.string.delivery_details_footer)),
            Item2.Information(Resource.TextId(R.string.address), Resource.TextString(issuePassportData.formattedAddress)),
            Item2.Information(Resource.TextId(R.string.e_mail), Resource.TextString(issuePassportData.email)),
            Item2.Information(Resource.TextId(R.string.phone_number), Resource.TextString(issuePassportData.mobileNumber)),
            Item2.Information(Resource.TextId(R.string.branch_name), Resource.TextString(issuePassportData.branchName)))

    }

    /**
     * Summary posted by load: the period label, the rows from buildBeneficiaryItems and the
     * beneficiary's minor flag.
     */
    data class ViewObject(val renewalPeriod: Resource, val items: List<Item2>, val isMinor: Boolean)

    /**
     * direction defaults to NEXT. issuePassport always sets it explicitly, using OTP when
     * submission returns empty.
     */
    data class ReviewPassportViewObject(val issuancePeriod: Resource,
                                        val branchName: String,
                                        val transaction: PassportTransaction?,
                                        val passportBeneficiary: Beneficiary,
                                        val direction: ServiceReviewDirection = ServiceReviewDirection.NEXT)
}
