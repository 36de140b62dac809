package com.zalvotor.android.individual.di

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

//<editor-fold desc="Remote">
class IndividualRemoteTypeReference : TypeReference<IndividualRemote>()
//</editor-fold>
