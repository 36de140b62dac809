/*
 * Subclassing TypeReference keeps the Unit argument of LoadingForNavigationRenderer visible at
 * runtime for Kodein provider declarations.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import org.kodein.di.TypeReference

class LoginProviderLoadingForNavigationRenderer : TypeReference<LoadingForNavigationRenderer<Unit>>()
