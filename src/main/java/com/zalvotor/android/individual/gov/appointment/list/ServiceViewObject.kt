/*
 * Pairs an offered appointment service with whether booking may proceed.
 */
package com.zalvotor.android.individual.gov.appointment.list

import com.zalvotor.android.data.model.IndividualService

class ServiceViewObject(val service: IndividualService, val canProceed: Boolean)
