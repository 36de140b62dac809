/*
 * Backs the final exit visa success screen. On creation it evicts the beneficiary's cached data.
 * getItems returns information rows followed by one action. The action logs an analytics event and
 * loads the confirmation PDF, then posts a viewer intent to the LiveData that the fragment
 * observes. pdfFile is set only after that action runs, so onCleared may pass null to
 * revokeFilePermission.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit.success

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.Action
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Item2.Type
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type.SHORT_DATE
import com.zenrenex.data.date.formatDate
import java.io.File

class FinalExitVisaIssuedViewModel constructor(
	private val visaConfirmationFilePath: String?,
	private val pdfViewerIntentFactory: PdfViewerIntentFactory,
	private val dateFormatter: DateFormatter,
	private val visaResources: VisaResources,
	transaction: VisaTransaction,
	analyticsLogger: AnalyticsLogger,
	personCache: LocalDataSource<PersonDetails>,
	userCache: LocalDataSource<UserDetailed>,
	private val visaBeneficiary: Beneficiary
) : ServiceSuccessViewModel<VisaTransaction>(transaction, analyticsLogger) {

	init {
		// Drop cached data of the beneficiary so it is reloaded after the visa was issued
		when (visaBeneficiary.type) {
			BeneficiaryType.PERSONAL -> userCache.clear()
			BeneficiaryType.SPONSOREE -> personCache.remove(visaBeneficiary.id.value)
			BeneficiaryType.DEPENDANT -> personCache.remove(visaBeneficiary.id.value)
			BeneficiaryType.SPONSOREE_AUTHORIZED -> personCache.remove(visaBeneficiary.id.value)
			else -> Unit
		}
	}

	fun getInformation(transaction: VisaTransaction): List<Information> {
		// When the beneficiary id is a NonIqamaWorkerId, the five-row list with reference and
		// border number is used. Otherwise the three-row list is used.
		return if (isNonIqamaWorkerId()) buildIqamaInformation(transaction) else buildNonIqamaInformation(transaction)
	}

	fun buildNonIqamaInformation(transaction: VisaTransaction): List<Information> {
		// A missing visa shows "-" as the number and uses -1 as the visa type text resource id.
		val visaNumber = transaction.visa?.visaNumber ?: "-"
		val visaClass = transaction.visa?.visaClass?.nameRes ?: -1
		val exitDate = formatDate(transaction.visa?.exitBeforeDate, SHORT_DATE, dateFormatter)
		return listOf<Information>(
			Information(TextId(R.string.visa_number), TextString(visaNumber)),
			Information(TextId(R.string.visa_type), TextId(visaClass)),
			Information(TextId(R.string.exit_before), TextString(exitDate))
		)
	}

	fun buildIqamaInformation(transaction: VisaTransaction): List<Information> {
		val referenceNumber = transaction.number
		// The border number comes from the beneficiary's id, not from the transaction.
		val borderNumber = visaBeneficiary.id.value
		val visaNumber = transaction.visa?.visaNumber ?: "-"
		val visaClass = transaction.visa?.visaClass?.nameRes ?: -1
		val exitDate = formatDate(transaction.visa?.exitBeforeDate, SHORT_DATE, dateFormatter)
		return listOf<Information>(
			Information(TextId(R.string.reference_number), TextString(referenceNumber)),
			Information(TextId(R.string.border_number), TextString(borderNumber)),
			Information(TextId(R.string.visa_number), TextString(visaNumber)),
			Information(TextId(R.string.visa_type), TextId(visaClass)),
			Information(TextId(R.string.exit_before), TextString(exitDate))
		)
	}

	fun isNonIqamaWorkerId(): Boolean {
		// This is an exact class comparison, so an id whose class is a subclass of
		// NonIqamaWorkerId does not match.
		return visaBeneficiary.id.javaClass == Id.NonIqamaWorkerId::class.java
	}

	/**
	 * Kept so that onCleared can revoke permission on the file that was loaded.
	 */
	private var pdfFile: File? = null

	private val visaConfirmation = MutableLiveData<Intent?>()

	fun loadVisaConfirmationPdf() {
		// Each call replaces pdfFile, so onCleared receives the file from the latest call.
		pdfFile = pdfViewerIntentFactory.loadPdfFileFromPath(visaConfirmationFilePath)
		// postValue allows calls from any thread, and observers get the value on the main thread.
		// A null intent makes the fragment show the PDF reader snackbar.
		visaConfirmation.postValue(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile))
	}

	override fun onCleared() {
		pdfViewerIntentFactory.revokeFilePermission(pdfFile)
		super.onCleared()
	}

	/**
	 * The fragment reads this value before observing, so it can skip an intent that was already
	 * delivered.
	 */
	fun watchVisaConfirmation(): MutableLiveData<Intent?> = visaConfirmation

	override fun getExtra(transaction: VisaTransaction) = Default

	override fun getItems(transaction: VisaTransaction): List<Item2> {
		// The information rows come first, and the single outline action is appended last.
		val items = getInformation(transaction).toMutableList<Item2>()
		items
			.add(
				Action(
					TextId(R.string.view_visa_confirmation),
					Type.ACTION_OUTLINE,
					{
						// The PDF event is tagged with analyticsServiceName and logged before the
						// file is loaded.
						analyticsLogger.logEvent(ServiceEvent.PDF(analyticsServiceName()))
						loadVisaConfirmationPdf()
					}
				)
			)
		return items
	}

	override fun getMessage(transaction: VisaTransaction) = TextId(visaResources.successMessage)

	override fun getTitle(transaction: VisaTransaction) = TextId(visaResources.successTitle)

	/**
	 * This name is also used by the PDF event logged from the view-confirmation action.
	 */
	override fun analyticsServiceName() = "issue_f_visa"
}
