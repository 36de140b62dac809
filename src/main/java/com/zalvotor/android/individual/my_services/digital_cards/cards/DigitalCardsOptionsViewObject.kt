/*
 * Carries whether saved cards exist and the add-card commands offered.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import com.zenrenex.common.Command

data class DigitalCardsOptionsViewObject(
    val areThereCards: Boolean,

    val commands: List<Command>
) {
    /**
     * True only when exactly one command exists.
     */
    fun isThereOnlyOneOption(): Boolean {
        return commands.isNotEmpty() && commands.size == 1
    }

}
