/*
 * Holds the dispute form state for one violation and submits it. Each setter replaces the
 * immutable DisputeData copy and then calls validate, which republishes button validity, the
 * additional-info field state and the data itself through LiveData. disputeViolation reads the
 * latest copy, so a reason must be set before it is called.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.individual.gov.service.dispute_violation.usecase.DisputeInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

/**
 * Accepts 10 to 250 characters drawn from ASCII letters, digits, space, CR/LF, parentheses, comma,
 * period, hyphen and one extra Unicode range; matches() requires the whole string to fit.
 */
val ADDITIONAL_INFO_REGEX =
  "[a-z A-Z\u0621-\u064A0-9\r\n)(,.-]{10,250}".toRegex()

class AddDisputeDetailsViewModel(
  private val violationId: String,
  private val errorHandler: ErrorHandler,
  private val disputeViolation: AsyncUseCase<DisputeInput, TrafficViolationDetails>) :
  BaseViewModel() {
  var disputedLiveData = MutableLiveData<ViewState<DisputeViolationTransaction>>()
  var validationLiveData = MutableLiveData<Boolean>()
  var additionalInfoLiveData = MutableLiveData<Boolean>()

  private var disputeData = DisputeData(violationId = violationId)
  var disputeDataLiveData = MutableLiveData<DisputeData>(disputeData)

  /**
   * Call dispute violation
   */
  fun disputeViolation() {
    disputedLiveData.postValue(ViewState.loading())
    execute {
      // A missing reason throws here, after loading was already posted, so no request is sent.
      val lookUpId = disputeData.reason?.id
        ?: throw IllegalAccessException("lookup item id cant be null")

      val input =
        DisputeInput(
          violationId,
          lookUpId,
          disputeData.additionalInfo)

      disputeViolation.execute(
        input,
        { data ->
          disputedLiveData.postValue(
            ViewState.success(DisputeViolationTransaction(data)))
        },
        onError = { error ->
          disputedLiveData.postValue(
            errorHandler(error))
        })
    }
  }

  fun initialize() {
    // Swaps in a fresh object and drops any earlier result, so observers must attach after this
    // call.
    disputedLiveData = MutableLiveData()
  }

  /**
   * Set Additional Info (optional)
   */
  fun setDisputeAdditionalInfo(info: String) {
    this.disputeData =
      this.disputeData.copy(
        additionalInfo =
        if (info.isBlank()) null
        else info)
    validate()
  }

  /**
   * Set Dispute Reason
   */
  fun setDisputeReason(lookUpItem: LookupItem) {
    this.disputeData = this.disputeData.copy(reason = lookUpItem)
    validate()
  }

  /**
   * Validate dispute values if will be changed
   */
  fun validate() {
    val additionalInfoValid = additionalInfoValidator(disputeData.additionalInfo)

    // Because && binds tighter than ||, this is valid when a reason exists and either its code is
    // blank with no extra text, or the text matches the regex. For example, code "X" with null
    // info fails, since the validator returns false for null.
    val isDisputeDataFull = disputeData.reason != null && (disputeData.reason!!.code.isBlank()
        && disputeData.additionalInfo.orEmpty().isBlank() || additionalInfoValid)

    validationLiveData.postValue(
      isDisputeDataFull)
    additionalInfoLiveData.postValue(
      if (!disputeData.additionalInfo.isNullOrBlank()) {
        additionalInfoValid
      } else {
        true
      })
    disputeDataLiveData.postValue(
      disputeData)
  }

  val additionalInfoValidator: (String?) -> Boolean = { info ->
    info?.matches(ADDITIONAL_INFO_REGEX) ?: false
  }
}
