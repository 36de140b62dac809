package com.zalvotor.android.individual.login

import com.zenrenex.data.NotificationUtils
import org.kodein.di.TypeReference

/** Type token for resolving [NotificationUtils] in the OTP login module. **/
class NotificationUtilsInstanceRef : TypeReference<NotificationUtils>()
