/*
 * Gives Kodein a TypeReference subclass for retrieving PersonsViewModel instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.common.person.list.PersonsViewModel
import org.kodein.di.TypeReference

class PersonsViewModelBindingRef : TypeReference<PersonsViewModel>()
