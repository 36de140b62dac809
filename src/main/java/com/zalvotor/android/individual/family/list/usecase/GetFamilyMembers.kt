/*
 * Loads family members from the repository and flattens them into one list of section headers and
 * person rows for the person list screen. The repository result is transformed with Outcome's map.
 * Spouses come first, then members under 21, then members over 21, and each group is led by its
 * own section header.
 */
package com.zalvotor.android.individual.family.list.usecase

import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.repository.FamilyRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zalvotor.android.individual.toPersonItemType
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetFamilyMembers(
    private val familyRepository: FamilyRepository,
    appPreferences: AppPreferences
) : AsyncUseCase<GetPersonsInput, List<PersonItem>>() {
    /**
     * The language is read once when the use case is built, so names are shown in the language
     * that was set at that time.
     */
    private val language: String = appPreferences.language
    override suspend fun run(input: GetPersonsInput): Outcome<List<PersonItem>> {
        return familyRepository.getFamilyMembers(input.fetchFromServer)
            .map { family ->
                mutableListOf<PersonItem>().apply {
                    // A missing or empty group adds nothing, not even its header. For example, 1
                    // spouse, no under-21 members and 2 over-21 members give 5 items: the spouses
                    // header, the spouse, the over-21 header and two rows. Member types other than
                    // these three keys are not listed.
                    family.members[Family.Type.ALIVE_SPOUSE]
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { addPersonSection(it, R.string.family_members_spouses) }

                    family.members[Family.Type.ALIVE_UNDER_21]
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { addPersonSection(it, R.string.family_members_less_than_21) }
                    family.members[Family.Type.ALIVE_OVER_21]
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { addPersonSection(it, R.string.family_members_more_than_21) }
                }
            }
    }

    fun MutableList<PersonItem>.addPersonSection(
        persons: List<PersonSummary>,
        sectionTitleRes: Int,
    ) {
        // The header row carries only the title resource and no person data.
        add(PersonItem(type = PersonItemType.SECTION, sectionTitleRes = sectionTitleRes))
        persons.forEach { person ->
            add(
                PersonItem(
                    id = person.id,
                    name = person.fullName?.getValue(language) ?: "-",
                    type = person.personType.toPersonItemType(),
                    photoId = person.photoId
                )
            )
        }
    }
}
