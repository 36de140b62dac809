package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction

/**
 * Menu titles come from the actions rather than the menu resource, so the labels follow whatever
 * each action supplies.
 */
fun showPopupMenu(
    activity: Activity,
    view: View,
    isDigitalCardExpired: Boolean,
    deleteDigitalCardAction: DigitalCardAction,
    activateDigitalCardAction: DigitalCardAction
) {
    PopupMenu(activity, view).apply {
        menuInflater.inflate(R.menu.popup_menu_layout, menu)
        menu.findItem(R.id.activateDigitalCard).let { menuItem ->
            menuItem.title = activateDigitalCardAction.actionResource().text(activity)
        }
        menu.findItem(R.id.deleteDigitalCard).let { menuItem ->
            menuItem.title = deleteDigitalCardAction.actionResource().text(activity)
        }

        // Activate is offered only for expired cards; delete is always shown.
        menu.findItem(R.id.activateDigitalCard).let { menuItem ->
            menuItem.isVisible = isDigitalCardExpired
        }

        setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.activateDigitalCard -> {
                    activateDigitalCardAction.invoke(view, activity)
                }
                R.id.deleteDigitalCard -> {
                    deleteDigitalCardAction.invoke(view, activity)

                }
            }
            // Returning true marks every click as handled, even for an id neither branch matches.
            true
        }

    }.show()

}
