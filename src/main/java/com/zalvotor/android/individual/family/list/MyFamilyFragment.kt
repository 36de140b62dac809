/*
 * Shows the family members as a person list by reusing PersonsFragment and supplying its
 * family-specific empty-state and search-empty texts, icon, title and dependency module. Once the
 * base view exists, the header text view is set to the title. Tapping a person navigates to the
 * family member profile with the person's id as the personId argument.
 */
package com.zalvotor.android.individual.family.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.list.PersonsFragment
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.family.createMyFamilyMembersModule
import com.zalvotor.android.individual.family.profile.FamilyMemberProfileFragmentArgs
import com.google.android.material.transition.platform.MaterialFadeThrough
import org.kodein.di.Kodein

class MyFamilyFragment : PersonsFragment() {
    override val emptyIcon: Int = R.drawable.ic_no_family
    override val emptyStateTitle: String get() = getString(R.string.family_empty_state_title)
    override val emptyStateSubtitle: String get() = getString(R.string.family_empty_state_subtitle)
    override val searchEmptyStateTitle: String get() = getString(R.string.family_search_empty_state_title)
    override val searchEmptyStateSubTitle: String get() = getString(R.string.family_search_empty_state_subtitle)
    override val title: String get() = getString(R.string.family_members)

    override fun createModule(): Kodein.Module = createMyFamilyMembersModule()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade-through plays when this screen is left, for example when a profile is opened on
        // top of it.
        exitTransition = MaterialFadeThrough()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the base view is in place; the inflated layout must contain
        // accountTextView, otherwise findViewById yields null and this line throws.
        requireView().findViewById<TextView>(R.id.accountTextView).text = title
    }

    override fun onPersonClicked(personItem: PersonItem) {
        // If the view is already gone, the click is dropped and no navigation happens.
        view?.let { view ->
            Navigation.findNavController(view).navigate(
                R.id.next_family_member_profile,
                FamilyMemberProfileFragmentArgs(personId = personItem.id.value).toBundle()
            )
        }
    }

}
