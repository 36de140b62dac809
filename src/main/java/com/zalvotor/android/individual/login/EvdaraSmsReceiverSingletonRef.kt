package com.zalvotor.android.individual.login

import com.zenrenex.common.sms_retriever.EvdaraSmsReceiver
import org.kodein.di.TypeReference

/** Type token for the [EvdaraSmsReceiver] singleton. **/
class EvdaraSmsReceiverSingletonRef : TypeReference<EvdaraSmsReceiver>()
