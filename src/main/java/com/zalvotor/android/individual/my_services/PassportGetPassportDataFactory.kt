/*
 * Kodein factory that builds GetPassportData from container bindings.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.profile.passport.usecase.GetPassportData
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Only the IndividualRemote is resolved; GetPassportData is constructed with nothing else.
 */
val PassportGetPassportDataFactory: NoArgBindingKodein<*>.() -> GetPassportData = {
    val remote: IndividualRemote = instance()
    GetPassportData(remote)
}
