/*
 * Kodein type reference for looking up an AppLifecycleObserver instance.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.app.AppLifecycleObserver
import org.kodein.di.TypeReference

class AppLifecycleObserverInstanceType : TypeReference<AppLifecycleObserver>()
