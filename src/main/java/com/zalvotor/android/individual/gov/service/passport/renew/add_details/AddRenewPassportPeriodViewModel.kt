/*
 * Drives the passport renewal form by loading the signed-in user's details, then the passport
 * beneficiary, and turning both into one display object. It also keeps a draft RenewPassportData
 * that the screen fills with a period and an optional attachment. Construction starts load(),
 * whose success calls loadBeneficiary(), so the beneficiary is only set after both async calls
 * succeed. If either call fails, the error handler's state is posted instead. setIssuancePeriod
 * and setAttachmentResult re-run validate(), which posts whether submit is enabled, and
 * initialize() must run before the review LiveData is watched or posted.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.add_details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.isAgeLessThan
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResult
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
import java.util.Date
import java.util.Locale
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.MINOR_REFERENCE_AGE

/**
 * defaultCity and defaultBranch only seed the draft, and the language is read once here, so a
 * later language change is not reflected in the user name shown.
 */
class AddRenewPassportPeriodViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getPassportBeneficiary: AsyncUseCase<Unit, Beneficiary>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    defaultCity: LookupItem,
    defaultBranch: LookupItem,
    appPreferences: AppPreferences
) : BaseViewModel() {
    private val viewStateLiveData: MutableLiveData<ViewState<RenewPassportPeriodViewObject>> =
        MutableLiveData()
    private var userDetailed: UserDetailed? = null
    /**
     * Set only in loadBeneficiary's success path; showMinorNotice and updatePassportDates read it
     * directly and throw if called earlier.
     */
    private lateinit var passportBeneficiary: Beneficiary
    private val isEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private lateinit var reviewPassportLiveData: MutableLiveData<RenewPassportData>
    private val language: String = appPreferences.getLanguage()
    private val showAttachmentLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Always replaced through copy(), never changed in place, so each setter swaps in a new draft
     * object.
     */
    private var renewPassportData =
        RenewPassportData(defaultBranch, defaultCity, "", Date(), Date(), "")

    init {
        load()
        validate()
    }

    fun showMinorNotice() {
        // Posts a one-shot Unit signal for minors only; non-minors get nothing, so the screen
        // reacts only when an attachment is needed.
        if (passportBeneficiary.isMinor)
            showAttachmentLiveData.postValue(Unit)
    }

    fun loadBeneficiary() {
        execute {
            // Runs after load() has stored userDetailed, so the name and id can come from it. If
            // userDetailed is null, the name falls back to "-" and the id to an empty string. The
            // beneficiary is assigned before the other steps because each of them reads it.
            getPassportBeneficiary.execute(
                Unit,
                onSuccess = {
                    passportBeneficiary = it
                    showMinorNotice()
                    updatePassportDates()
                    validate()
                    viewStateLiveData.postValue(
                        ViewState.success(
                            RenewPassportPeriodViewObject(
                                passportBeneficiary.type == BeneficiaryType.DEPENDANT,
                                isAgeLessThan(MINOR_REFERENCE_AGE, passportBeneficiary.dateOfBirth).first,
                                userDetailed?.getName(language) ?: "-",
                                userDetailed?.userId?.value.orEmpty(),
                                passportBeneficiary.fullName ?: LocalizedValue(),
                                passportBeneficiary.getImage(),
                                passportBeneficiary.dateOfBirth
                                    .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter),
                                passportBeneficiary.placeOfBirth,
                                passportBeneficiary.passportIssueDate.formatDate(
                                    DateFormatter.Type.SHORT_DATE,
                                    dateFormatter
                                ),
                                passportBeneficiary.passportExpiryDate.formatDate(
                                    DateFormatter.Type.SHORT_DATE,
                                    dateFormatter
                                ),
                                passportBeneficiary.passportIssuanceCity.dashIfEmpty(),
                                passportBeneficiary.isMinor
                            )
                        )
                    )
                },
                onError = {
                    viewStateLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    fun updatePassportDates() {
        // Copies the current passport's issue date, expiry date and issuance city into the draft
        // so that the reviewed data carries them.
        renewPassportData = renewPassportData.copy(
            oldPassportIssueDate = passportBeneficiary.passportIssueDate,
            oldPassportExpiryDate = passportBeneficiary.passportExpiryDate,
            oldPassportIssuePlace = passportBeneficiary.passportIssuanceCity.dashIfEmpty()
        )
    }


    fun initialize() {
        // Creates a fresh LiveData, so calling this again leaves observers of the previous
        // instance without further review events.
        reviewPassportLiveData = MutableLiveData()
    }

    fun load() {
        execute {
            getUserDetailed.execute(
                false,
                onSuccess = {
                    userDetailed = it
                    loadBeneficiary()
                },
                onError = {
                    viewStateLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    fun setAttachmentResult(attachmentResult: AttachmentResult) {
        // The attachment type is the file extension upper-cased with the default locale; for
        // example, "pdf" becomes "PDF".
        renewPassportData = renewPassportData.copy(
            attachmentType = attachmentResult.fileTypeInfo.extension.toUpperCase(Locale.getDefault()),
            filePath = attachmentResult.filePath
        )
        validate()
    }

    fun setIssuancePeriod(issuancePeriod: PassportPeriod) {
        // Only the period's value is stored, and an empty value keeps submit disabled.
        renewPassportData = renewPassportData.copy(
            passportPeriod = issuancePeriod.value
        )
        validate()
    }

    /**
     * Exposes the same LiveData that showMinorNotice posts to.
     */
    val showAttachment: MutableLiveData<Unit>
        get() = showAttachmentLiveData

    fun validate() {
        // Enabled only when a period is chosen and the beneficiary condition holds. For example, a
        // non-minor with a period gives true, while a minor with a period but no file path gives
        // false.
        isEnabledLiveData.postValue(renewPassportData.passportPeriod.isNotEmpty() && submitCondition())
    }

    // A minor beneficiary can only submit once an attachment has been picked
    private var submitCondition: () -> Boolean = {
        if (!::passportBeneficiary.isInitialized)
            false
        else if (passportBeneficiary.isMinor)
            renewPassportData.filePath?.isNotEmpty() == true
        else
            true
    }

    fun watch(): MutableLiveData<ViewState<RenewPassportPeriodViewObject>> {
        return viewStateLiveData
    }

    fun watchIsEnabled(): MutableLiveData<Boolean> {
        return isEnabledLiveData
    }

    fun watchReviewPassport(): MutableLiveData<RenewPassportData> {
        return reviewPassportLiveData
    }

    fun reviewPassport() {
        // Posts the current draft object; later setters replace renewPassportData with a copy
        // instead of changing the posted one.
        reviewPassportLiveData.postValue(renewPassportData)
    }

    /**
     * Built only in loadBeneficiary's success path. showHohSection is true for dependant
     * beneficiaries, and isAgeLessThan25 is the first part of the pair that isAgeLessThan returns
     * for MINOR_REFERENCE_AGE.
     */
    data class RenewPassportPeriodViewObject(
        val showHohSection: Boolean,
        val isAgeLessThan25: Boolean,
        val userName: String,
        val userNin: String,
        val passportBeneficiaryName: LocalizedValue,
        val passportBeneficiaryImage: Image,
        val passportBeneficiaryDob: String,
        val passportBeneficiaryPob: String,
        val passportIssueDate: String,
        val passportExpiryDate: String,
        val passportIssuePlace: String,
        val isMinor: Boolean
    )
}
