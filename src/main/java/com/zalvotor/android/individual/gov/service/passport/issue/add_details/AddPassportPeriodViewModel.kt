/*
 * Holds the state for the passport-period step. It publishes a view object, an enabled flag for
 * continuing, and a prompt to attach a file. Loading is chained: init calls load(), and a
 * successful UserDetailed fetch calls fetchPassportBeneficiary, which builds the view object.
 * issuePassportData is replaced through copy whenever the attachment or period changes. Every such
 * change reruns validate, which requires a non-empty period and, for a minor, an attached file.
 * initialize must run before reviewPassport or watchReviewPassport, because reviewPassportLiveData
 * is lateinit.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResult
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.isAgeLessThan
import com.zalvotor.android.network.models.PassportPeriod
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.Image
import com.zenrenex.data.model.LocalizedValue
import java.util.Locale

/**
 * This threshold is passed to isAgeLessThan, and only the first element of its result is used.
 */
const val MINOR_REFERENCE_AGE = 21

class AddPassportPeriodViewModel(
        private val getUserDetailedUseCase: AsyncUseCase<Boolean, UserDetailed>,
        private val getPassportBeneficiaryUseCase: AsyncUseCase<Unit, Beneficiary>,
        private var issuePassportData: IssuePassportData,
        private val errorHandler: ErrorHandler,
        private val dateFormatter: DateFormatter,
        appPreferences: AppPreferences
) : BaseViewModel() {


    /**
     * Stays null until getUserDetailedUseCase succeeds. While it is null, the view object falls
     * back to "-" for the name and "" for the id.
     */
    private var userDetailed: UserDetailed? = null

    private val viewStateLiveData = MutableLiveData<ViewState<IssuePassportPeriodViewObject>>()
    private val enabledLiveData = MutableLiveData<Boolean>()
    private val showAttachmentLiveData = MutableLiveData<Unit>()

    /**
     * Set only in fetchPassportBeneficiary's success callback. The validator checks isInitialized
     * before reading it, but showAttachmentIfMinor reads it directly, so that method must run only
     * after the callback.
     */
    private lateinit var passportBeneficiary: Beneficiary
    /**
     * Created only by initialize. Before that, reviewPassport and watchReviewPassport throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var reviewPassportLiveData: MutableLiveData<IssuePassportData>
    val showAttachment: MutableLiveData<Unit> get() = showAttachmentLiveData
    private val language = appPreferences.language

    init {
        load()
    }

    /**
     * validate runs before the state is posted, so the enabled flag reflects the minor status that
     * has just been learned. showHohSection is true only for a DEPENDANT beneficiary. Errors pass
     * through errorHandler into the same view-state LiveData.
     */
    fun fetchPassportBeneficiary() {
        execute(asyncOp = {
            getPassportBeneficiaryUseCase.execute(Unit, {
                passportBeneficiary = it
                validate()
                showAttachmentIfMinor()
                viewStateLiveData.postValue(ViewState.success(IssuePassportPeriodViewObject(
                        showHohSection = passportBeneficiary.type == BeneficiaryType.DEPENDANT,
                        isAgeLessThan21 = isAgeLessThan(MINOR_REFERENCE_AGE, passportBeneficiary.dateOfBirth).first,
                        userName = userDetailed?.getName(language) ?: "-",
                        userNin = userDetailed?.userId?.value ?: "",
                        passportBeneficiaryName = passportBeneficiary.fullName ?: LocalizedValue(),
                        passportBeneficiaryImage = passportBeneficiary.getImage(),
                        passportBeneficiaryDob = passportBeneficiary.dateOfBirth
                                .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter),
                        passportBeneficiaryPob = passportBeneficiary.placeOfBirth.dashIfEmpty(),
                        isMinor = passportBeneficiary.isMinor
                )))
            }, onError = {
                viewStateLiveData.postValue(errorHandler(it))
            })
        })
    }

    /**
     * Posts a Unit event only for a minor, and posts nothing for an adult.
     */
    fun showAttachmentIfMinor() {
        if (passportBeneficiary.isMinor) {
            showAttachmentLiveData.postValue(Unit)
        }
    }


    fun initialize() {
        reviewPassportLiveData = MutableLiveData()
    }

    fun load() {
        execute(asyncOp = {
            getUserDetailedUseCase.execute(false, {
                userDetailed = it
                fetchPassportBeneficiary()
            }, onError = {
                viewStateLiveData.postValue(errorHandler(it))
            })
        })
    }

    fun reviewPassport() {
        reviewPassportLiveData.postValue(issuePassportData)
    }

    /**
     * The file extension is stored upper-cased with the default locale, so "pdf" becomes "PDF",
     * and the file path is stored with it. Revalidating is needed because a minor's flag depends
     * on filePath.
     */
    fun setAttachmentResult(attachmentResult: AttachmentResult) {
        issuePassportData = issuePassportData.copy(
                attachmentType = attachmentResult.fileTypeInfo.extension.toUpperCase(Locale.getDefault()),
                filePath = attachmentResult.filePath

        )
        validate()

    }


    fun setIssuancePeriod(issuancePeriod: PassportPeriod) {
        // Only the period's value is kept. An empty value keeps the enabled flag false.
        issuePassportData = issuePassportData.copy(passportPeriod = issuancePeriod.value)
        validate()

    }

    /**
     * Example: with period "10" and an adult beneficiary, enabled is true. A minor with no
     * filePath gives false. An empty period gives false in every case.
     */
    fun validate() {
        val enabled = issuePassportData.passportPeriod.isNotEmpty() && validator()
        enabledLiveData.postValue(enabled)
    }


    /**
     * Exposes the mutable LiveData itself, so callers can also post to it.
     */
    fun watch(): MutableLiveData<ViewState<IssuePassportPeriodViewObject>> {
        return this.viewStateLiveData
    }

    fun watchIsEnabled() = enabledLiveData

    fun watchReviewPassport() = reviewPassportLiveData


    data class IssuePassportPeriodViewObject(
            val showHohSection: Boolean,
            val isAgeLessThan21: Boolean,
            val userName: String,
            val userNin: String,
            val passportBeneficiaryName: LocalizedValue,
            val passportBeneficiaryImage: Image,
            val passportBeneficiaryDob: String,
            val passportBeneficiaryPob: String,
            val isMinor: Boolean
    )


    /**
     * Returns false until the beneficiary is loaded. For a minor it requires a non-empty filePath,
     * and otherwise it returns true.
     */
    private var validator: () -> Boolean

    init {
        validator = {
            if (!::passportBeneficiary.isInitialized) {
                false
            } else if (passportBeneficiary.isMinor){
                issuePassportData.filePath.isNullOrEmpty().not()
            }else{
                true
            }
        }
        // Posts an initial enabled value, which is false unless the beneficiary has already been
        // set.
        validate()
    }
}
