/*
 * Shows a pending prison appointment for review and submits it. At construction it reads the
 * appointment bucket from the repository and the language from preferences once. Its init block
 * then posts a fixed list of section headers and label/value rows to liveData. createAppointment
 * posts a loading state to transactionLiveData and runs the create use case inside the base
 * class's execute. It then posts either the returned transaction as success or the state the error
 * handler maps the failure to.
 */
package com.zalvotor.android.individual.gov.appointment.prison.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewPrisonAppointmentViewModel(
  appointmentsRepository: AppointmentsRepository,
  appPreferences: AppPreferences,
  private val createPrisonAppointment: AsyncUseCase<Unit, PrisonAppointmentTransaction>,
  private val errorHandler: ErrorHandler,
  private val dateFormatter: DateFormatter,
  private val dateConverter: DateConverter
) : BaseViewModel() {

  /**
   * Review rows are posted once from the bucket captured at construction, so later changes to the
   * repository's bucket do not reach this list.
   */
  val liveData = MutableLiveData<List<Item2>>()
  /**
   * Moves from loading to either success with the created transaction or the error handler's
   * result, once per createAppointment call.
   */
  val transactionLiveData = MutableLiveData<ViewState<PrisonAppointmentTransaction>>()

  private val language = appPreferences.language
  /**
   * Read a single time here, so every row and the formatting helpers work from this same snapshot.
   */
  private val appointmentBucket: AppointmentBucket = appointmentsRepository.appointmentBucket

  init {
    liveData.postValue(buildDetailItems(appointmentBucket))
  }

  /**
   * Each row ends in a "-" fallback, so a null bucket field or a null localized value shows a dash
   * instead of an empty cell. Region, city and prisoner name are localized with
   * getValue(language). Address and prisoner id are shown as stored.
   */
  private fun buildDetailItems(appointmentBucket: AppointmentBucket): List<Item2> {
    return listOf(
        Item2.Section(Resource.TextId(R.string.appointment_details)),
        Item2.Information(
            Resource.TextId(R.string.date),
            Resource.TextString(formatDateText(appointmentBucket))
        ),
        Item2.Information(
            Resource.TextId(R.string.time),
            Resource.TextString(formatTimeText(appointmentBucket))
        ),
        Item2.Section(Resource.TextId(R.string.location)),
        Item2.Information(
            Resource.TextId(R.string.region),
            Resource.TextString(appointmentBucket.prisonAppointmentData?.regionName?.getValue(language)?.dashIfEmpty()
                ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.city),
            Resource.TextString(appointmentBucket.prisonAppointmentData?.cityName?.getValue(language)?.dashIfEmpty()
                ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.address),
            Resource.TextString(appointmentBucket.prisonAppointmentData?.address?.dashIfEmpty()
                ?: "-")
        ),
        Item2.Section(Resource.TextId(R.string.prisoner_information)),
        Item2.Information(
            Resource.TextId(R.string.name),
            Resource.TextString(appointmentBucket.prisonAppointmentData?.prisonerName?.getValue(language)?.dashIfEmpty()
                ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.id_number),
            Resource.TextString(appointmentBucket.prisonAppointmentData?.prisonerId?.dashIfEmpty()
                ?: "-")
        )
    )
  }

  /**
   * Unlike the time row, no "-" fallback is added here, and a null schedule or date is passed to
   * formatDate as it stands.
   */
  private fun formatDateText(appointmentBucket: AppointmentBucket) =
      appointmentBucket.schedule?.date
          .formatDate(DateFormatter.Type.LONG_DATE, dateFormatter)

  /**
   * A null time slot or hour gives "-". Otherwise the hour of day is turned into a date value by
   * dateConverter and then formatted with the TIME type.
   */
  private fun formatTimeText(appointmentBucket: AppointmentBucket) =
      appointmentBucket.timeSlot?.hour
          ?.let { dateConverter.fromHourOfDay(it).formatDate(DateFormatter.Type.TIME, dateFormatter) }
          ?: "-"

  fun createAppointment() {
    // Loading is posted before the use case starts, so observers see it before any success or
    // error value.
    transactionLiveData.postValue(ViewState.loading())
    execute {
      createPrisonAppointment.execute(
          Unit,
          onSuccess = { transactionLiveData.postValue(ViewState.success(it)) },
          onError = { transactionLiveData.postValue(errorHandler.invoke(it)) }
      )
    }
  }
}
