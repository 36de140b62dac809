/*
 * Carries the AppLifecycleObserver type as a TypeReference so that dependency can be named in
 * Kodein bindings or lookups.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.app.AppLifecycleObserver

import org.kodein.di.TypeReference

internal class AppLifecycleObserverRef: TypeReference<AppLifecycleObserver>()
