/*
 * Captures PersonsViewModel as a TypeReference subclass, the same type as
 * PersonsViewModelBindingRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.common.person.list.PersonsViewModel
import org.kodein.di.TypeReference

class PersonsViewModelProvidedRef : TypeReference<PersonsViewModel>()
