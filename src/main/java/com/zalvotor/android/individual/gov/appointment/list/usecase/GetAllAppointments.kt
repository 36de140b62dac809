/*
 * Gathers an individual's appointments from six sources at once and returns them as one list
 * sorted by date. Two sources are injected use cases and four are remote calls whose 404 errors
 * become empty outcomes. Every request starts as an async job in the caller's scope before any
 * result is awaited, and nested pairwise merges then combine the outcomes.
 */
package com.zalvotor.android.individual.gov.appointment.list.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import com.zenrenex.data.model.onErrorResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetAllAppointments(
    private val individualRemote: IndividualRemote,
    private val getPassportAppointments: AsyncUseCase<Input, List<AppointmentSummary>>,
    private val getCivilAffairsAppointments: AsyncUseCase<Input, List<AppointmentSummary>>
) : AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>() {

    /**
     * The caller supplies the scope, so the async jobs below belong to it; the same Input goes
     * unchanged to both injected use cases.
     */
    class Input(val coroutineScope: CoroutineScope, val isAnonymous: Boolean)

    /**
     * Running in the caller's scope lets each async start at once, so the six requests overlap
     * instead of running one after another.
     */
    override suspend fun run(input: Input): Outcome<List<AppointmentSummary>> = input.coroutineScope.run {
        val anonymous = input.isAnonymous

        val passportAppointments = async { getPassportAppointments.run(input) }
        val civilAffairsAppointments = async { getCivilAffairsAppointments.run(input) }

        // A 404 from a sector means it has no appointments, not a failure
        val prisonAppointments = async {
            // Only code 404 becomes an empty outcome; any other error is passed on as it is.
            individualRemote.getPrisonAppointments().onErrorResume { outcome ->
                when (outcome.errorMessage().code) {
                    404 -> Outcome.empty()
                    else -> outcome
                }
            }
        }
        val shaheed = async {
            // The anonymous flag reaches only the three sector calls, since the prison call takes
            // no arguments.
            individualRemote.getAppointments(Sector.SHAHEED_ON_DUTY, anonymous)
                .onErrorResume { outcome ->
                    when (outcome.errorMessage().code) {
                        404 -> Outcome.empty()
                        else -> outcome
                    }
                }
        }

        val muroor = async {
            individualRemote.getAppointments(Sector.MUROOR, anonymous)
                .onErrorResume { outcome ->
                    when (outcome.errorMessage().code) {
                        404 -> Outcome.empty()
                        else -> outcome
                    }
                }
        }
        val istiqdam = async {
            individualRemote.getAppointments(Sector.ISTIQDAM, anonymous)
                .onErrorResume { outcome ->
                    when (outcome.errorMessage().code) {
                        404 -> Outcome.empty()
                        else -> outcome
                    }
                }
        }

        /**
         * The nested merges combine muroor, shaheed and istiqdam; orEmpty treats a null value as
         * an empty list, so a value of 2 items and a null value give a list of 2.
         */
        val sectorAppointments = muroor.await().merge(
            { shaheed.await().merge({ istiqdam.await() }, { v1, v2 -> v1.orEmpty() + v2.orEmpty() }) },
            { v1, v2 -> v1.orEmpty() + v2.orEmpty() }
        )
        val otherAppointments = civilAffairsAppointments.await().merge(
            { passportAppointments.await().merge({ prisonAppointments.await() }, { v1, v2 -> v1.orEmpty() + v2.orEmpty() }) },
            { v1, v2 -> v1.orEmpty() + v2.orEmpty() }
        )
        /**
         * Sorting happens only here, after both halves are joined; the intermediate lists keep the
         * order of their sources.
         */
        sectorAppointments.merge(
            { otherAppointments },
            { v1, v2 -> (v1.orEmpty() + v2.orEmpty()).sortedBy { it.date } }
        )
    }
}
