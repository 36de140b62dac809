package com.zalvotor.android.individual.login

import org.kodein.di.TypeReference

/** Type token for resolving [SessionStore] in the OTP login module. **/
class SessionStoreInstanceRef : TypeReference<SessionStore>()
