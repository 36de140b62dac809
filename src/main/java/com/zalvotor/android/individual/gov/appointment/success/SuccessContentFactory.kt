/*
 * Supplies the title, message and extra text resources for each variant of the appointment success
 * screen as a closed set of subclasses. Each variant exposes the same three properties as getters,
 * so a new Resource is built on every read. Variants without parameters are singleton objects,
 * while those whose message needs a sector name are classes that take it in the constructor and
 * pass it with the string id. Every variant here returns Resource.Default for extra.
 */
package com.zalvotor.android.individual.gov.appointment.success

import com.zalvotor.android.individual.R
import com.zenrenex.common.view.adapter2.Resource

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class SuccessContentFactory {
    abstract val title: Resource
    abstract val message: Resource
    abstract val extra: Resource

    /**
     * Shares its message string with AppointmentUpdatedFactory; only the title differs.
     */
    object AppointmentBookedFactory : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_booked)
        override val message: Resource
            get() = Resource.TextId(R.string.your_appointment_is_confirmed)
        override val extra: Resource
            get() = Resource.Default
    }

    object DocReplacementAppointmentBookedFactory : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.doc_replacement_appointment_success_title)
        override val message: Resource
            get() = Resource.TextId(R.string.doc_replacement_appointment_success_message)
        override val extra: Resource
            get() = Resource.Default
    }

    object AppointmentUpdatedFactory : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_updated)
        override val message: Resource
            get() = Resource.TextId(R.string.your_appointment_is_confirmed)
        override val extra: Resource
            get() = Resource.Default
    }

    /**
     * The constructor's sectorName travels with the string id into TextId each time message is
     * read, while title stays fixed.
     */
    class AppointmentCancelledFactory(private val sectorName: String) : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_cancelled)
        override val message: Resource
            get() = Resource.TextId(R.string.your_appointment_is_cancelled, sectorName)
        override val extra: Resource
            get() = Resource.Default
    }

    /**
     * Returns the same three resources as AppointmentIstiqdamUpdatedFactory for the same
     * sectorName; the two differ only by type, so a when can still tell them apart.
     */
    class AppointmentMuroorUpdatedFactory(private val sectorName: String) : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_updated)
        override val message: Resource
            get() = Resource.TextId(R.string.your_appointment_is_updated, sectorName)
        override val extra: Resource
            get() = Resource.Default
    }

    class AppointmentIstiqdamUpdatedFactory(private val sectorName: String) : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_updated)
        override val message: Resource
            get() = Resource.TextId(R.string.your_appointment_is_updated, sectorName)
        override val extra: Resource
            get() = Resource.Default
    }

    /**
     * Same title as AppointmentBookedFactory, paired with a prison-specific message string.
     */
    object PrisonAppointmentBookedFactory : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_booked)
        override val message: Resource
            get() = Resource.TextId(R.string.prison_appointment_booked_subtitle)
        override val extra: Resource
            get() = Resource.Default
    }

    /**
     * Unlike AppointmentCancelledFactory, takes no sector name, so its message carries no extra
     * argument.
     */
    object PrisonAppointmentCancelledFactory : SuccessContentFactory() {
        override val title: Resource
            get() = Resource.TextId(R.string.appointment_cancelled)
        override val message: Resource
            get() = Resource.TextId(R.string.prison_appointment_cancelled)
        override val extra: Resource
            get() = Resource.Default
    }
}
