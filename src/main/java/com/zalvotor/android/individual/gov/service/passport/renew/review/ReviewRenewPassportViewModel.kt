/*
 * Drives the review screen for a passport renewal: it loads the beneficiary, shows their details
 * and a passport preview image, then submits the renewal and reports the outcome. Construction
 * runs load(), which sets passportBeneficiary, posts the detail rows to liveData and then chains
 * into canLoadPreviewImage(). passportBeneficiary must be loaded before canLoadPreviewImage(),
 * fetchPassportPreInfo() or renewPassport() run, because it is lateinit. initialize() must also
 * run before renewPassport() or showImageInFullScreen(), since only it creates transactionLiveData
 * and showPassportImageInFullScreenLiveData. Each use case runs inside execute, and results reach
 * observers through postValue.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportPreInfoData
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.ServiceReviewDirection
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassportInput
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.network.models.PassportPeriod
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

class ReviewRenewPassportViewModel(
    private var renewPassportData: RenewPassportData,
    private val getPassportBeneficiary: AsyncUseCase<Unit, Beneficiary>,
    private val getPassportPreInfo: AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>,
    private val renewPassport: AsyncUseCase<RenewPassportInput, PassportTransaction>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val filesDirectory: File
) : BaseViewModel() {

    /**
     * Created only in initialize(), and carries the loading, success or error state of the renewal
     * submission.
     */
    lateinit var transactionLiveData: MutableLiveData<ViewState<ReviewRenewPassportViewObject>>
    lateinit var passportBeneficiary: Beneficiary
    /**
     * Set only by a successful renewal. Its path is read when the next renewPassport() call builds
     * its starting view object.
     */
    private var pdfFile: File? = null
    private val liveData = MutableLiveData<ViewState<ViewObject>>()
    private val passportPreInfoLiveData = MutableLiveData<ViewState<ImageSource>>()
    /**
     * Holds either a local filePath (minor beneficiaries) or downloaded image bytes. Both paths
     * update it with copy, so a field set earlier is kept.
     */
    private var passportImageSource = ImageSource()
    lateinit var showPassportImageInFullScreenLiveData: MutableLiveData<ImageSource>

    data class ViewObject(
        val renewalPeriod: Resource,
        val items: List<Item2>,
        val isMinor: Boolean
    )

    data class ReviewRenewPassportViewObject(
        val renewalPeriod: Resource,
        val pdfFilePath: String?,
        val transaction: PassportTransaction?,
        val passportBeneficiary: Beneficiary,
        val direction: ServiceReviewDirection
    )

    /**
     * Loading starts at construction, so beneficiary data is requested before the screen observes
     * anything.
     */
    init {
        load()
    }

    /**
     * Name rows fall back to "-" when fullName or the value is null. The delivery rows come from
     * renewPassportData rather than the beneficiary.
     */
    private fun buildBeneficiaryItems(passportBeneficiary: Beneficiary): List<Item2> = listOf(
        Item2.Section(Resource.TextId(R.string.beneficiary_details)),
        Item2.Information(Resource.TextId(R.string.name), Resource.TextString(passportBeneficiary.fullName?.valueAr?.dashIfEmpty()
            ?: "-")),
        Item2.Information(Resource.TextId(R.string.translated_name), Resource.TextString(passportBeneficiary.fullName?.valueEn?.dashIfEmpty()
            ?: "-")),
        Item2.Information(Resource.TextId(R.string.date_of_birth), Resource.TextString(formatDate(passportBeneficiary.dateOfBirth, DateFormatter.Type.SHORT_DATE, dateFormatter))),
        Item2.Information(Resource.TextId(R.string.place_of_birth), Resource.TextString(passportBeneficiary.placeOfBirth)),
        Item2.Section(Resource.TextId(R.string.delivery_details)),
        Item2.Information(Resource.TextId(R.string.city), Resource.TextString(renewPassportData.newPassportIssuanceCity.name)),
        Item2.Information(Resource.TextId(R.string.branch), Resource.TextString(renewPassportData.newPassportIssuanceBranch.name))
    )

    /**
     * Builds the preview request from the beneficiary's id and type plus the chosen period, city
     * id and branch id, with the first PassportPreInfoData argument left null.
     */
    private fun fetchPassportPreInfo() {
        passportPreInfoLiveData.postValue(ViewState.loading())
        execute {
            val input = passportBeneficiary.let {
                val data = PassportPreInfoData(
                    null,
                    renewPassportData.passportPeriod,
                    renewPassportData.newPassportIssuanceCity.id,
                    renewPassportData.newPassportIssuanceBranch.id
                )
                PassportPreviewInfoInput(it.id.value, it.type, data)
            }
            getPassportPreInfo.execute(input, {
                // Only the byte array is replaced, so showImageInFullScreen later shows the
                // downloaded image.
                passportImageSource = passportImageSource.copy(byteArray = it.passportImage)
                passportPreInfoLiveData.postValue(ViewState.success(passportImageSource))
            }, onError = {
                passportPreInfoLiveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Minors preview the file already held in renewPassportData.filePath, so no request is made.
     * Other beneficiaries get their preview from getPassportPreInfo.
     */
    fun canLoadPreviewImage() {
        if (passportBeneficiary.isMinor) {
            passportImageSource = passportImageSource.copy(filePath = renewPassportData.filePath)
            passportPreInfoLiveData.postValue(ViewState.success(passportImageSource))
        } else {
            fetchPassportPreInfo()
        }
    }

    fun getLiveData() = liveData

    fun getPassportPreInfoLiveData() = passportPreInfoLiveData

    fun load() {
        execute {
            getPassportBeneficiary.execute(Unit, {
                passportBeneficiary = it
                // A passportPeriod that matches neither FIVE_YEAR.value nor TEN_YEARS.value is
                // shown as Resource.Default.
                val renewalPeriod = when (renewPassportData.passportPeriod) {
                    PassportPeriod.FIVE_YEAR.value -> Resource.TextId(R.string.secondary_ayears_5)
                    PassportPeriod.TEN_YEARS.value -> Resource.TextId(R.string.secondary_years_10)
                    else -> Resource.Default
                }
                // Posted before the preview is requested, so the detail rows can appear while the
                // image is still loading.
                liveData.postValue(ViewState.success(ViewObject(renewalPeriod, buildBeneficiaryItems(it), passportBeneficiary.isMinor)))
                canLoadPreviewImage()
            }, onError = {
                liveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Maps the period the same way as load(), then posts loading before it does the encoding and
     * the network work.
     */
    fun renewPassport() {
        val period = when (renewPassportData.passportPeriod) {
            PassportPeriod.FIVE_YEAR.value -> Resource.TextId(R.string.secondary_ayears_5)
            PassportPeriod.TEN_YEARS.value -> Resource.TextId(R.string.secondary_years_10)
            else -> Resource.Default
        }
        // Starts with the path of any PDF from an earlier successful call. A later outcome
        // replaces the transaction and direction.
        var viewObject = ReviewRenewPassportViewObject(period, pdfFile?.absolutePath, null, passportBeneficiary, ServiceReviewDirection.NEXT)
        transactionLiveData.postValue(ViewState.loading())
        execute {
            // Reassigns the shared renewPassportData, so the encoded attachment stays for later
            // calls. With no filePath, the attachment is null.
            renewPassportData = renewPassportData.copy(attachmentByteStream = renewPassportData.filePath?.let { PickerUtil.encodeFileToBase64(it) })
            val input = RenewPassportInput(passportBeneficiary.type, renewPassportData, passportBeneficiary.id.value)
            renewPassport.execute(input, {
                // The PDF is written to filesDirectory only when the response has pdfContent.
                // Otherwise pdfFile becomes null and the posted path is null.
                pdfFile = if (it.passport?.pdfContent != null) it.passport?.pdfContent?.writeFileToDisk(filesDirectory) else null
                viewObject = viewObject.copy(pdfFilePath = pdfFile?.absolutePath, transaction = it, direction = ServiceReviewDirection.NEXT)
                // Runs after the copy above, but that copy holds the same transaction object. The
                // posted transaction therefore has no PDF bytes, and the file path carries the
                // document.
                it.passport?.pdfContent = null
                transactionLiveData.postValue(ViewState.success(viewObject))
            }, {
                // Continue to OTP verification without a transaction
                viewObject = viewObject.copy(transaction = null, direction = ServiceReviewDirection.OTP)
                transactionLiveData.postValue(ViewState.success(viewObject))
            }, {
                // The third callback handles failures. Its errorHandler state replaces the loading
                // state.
                transactionLiveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Posts whichever filePath or bytes the preview step last stored. Before any preview step,
     * this is the default ImageSource.
     */
    fun showImageInFullScreen() {
        showPassportImageInFullScreenLiveData.postValue(passportImageSource)
    }

    /**
     * Creates fresh LiveData instances each time it runs, so observers of earlier instances stop
     * receiving updates.
     */
    fun initialize() {
        showPassportImageInFullScreenLiveData = MutableLiveData()
        transactionLiveData = MutableLiveData()
    }
}
