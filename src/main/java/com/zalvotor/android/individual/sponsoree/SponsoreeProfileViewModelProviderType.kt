/*
 * Captures SponsoreeProfileViewModel as a runtime type token for Kodein binding and lookup.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.sponsoree.profile.SponsoreeProfileViewModel

import org.kodein.di.TypeReference

class SponsoreeProfileViewModelProviderType : TypeReference<SponsoreeProfileViewModel>() {}
