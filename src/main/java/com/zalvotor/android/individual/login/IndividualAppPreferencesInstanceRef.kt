package com.zalvotor.android.individual.login

import com.zalvotor.android.data.IndividualAppPreferences
import org.kodein.di.TypeReference

/** Type token for resolving [IndividualAppPreferences] in the OTP login module. **/
class IndividualAppPreferencesInstanceRef : TypeReference<IndividualAppPreferences>()
