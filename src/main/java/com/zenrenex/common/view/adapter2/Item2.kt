/*
 * Models the rows of a list as a sealed hierarchy, where each variant carries the Resource texts,
 * drawable ids and flags its row needs, and reports one Type constant through type(). Because
 * Item2 is sealed, a when over it can be exhaustive. Action and ServiceAction hold click behaviour
 * and expose it through invoke, so a caller invokes the item itself with the clicked View. The
 * selectable variants keep isChecked as a var, so selection state lives in the item and is changed
 * in place.
 */
package com.zenrenex.common.view.adapter2

import android.view.View
import com.evdara.android.common.R
import com.zenrenex.common.Command

sealed class Item2 {

    /**
     * ACTION_OUTLINE, ACTION_OUTLINE_DESTRUCTIVE, ACTION_PRIMARY and ACTION_FLAT are returned by
     * no fixed subclass, so only an Action built with them reports them.
     */
    enum class Type {
        SECTION, INFORMATION,
        HEADER,
        INFORMATION_WITH_DETAILS,
        INFORMATION_WITH_DETAILS_WITH_IMAGE,
        INFORMATION_WITH_IMAGE,
        HISTORY,
        INCLUDED_SERVICE,
        ACTION_OUTLINE,
        ACTION_OUTLINE_DESTRUCTIVE,
        SERVICE_ACTION,
        SELECTABLE_ITEM,
        SELECTABLE_INFORMATION_WITH_DETAILS,
        SELECTABLE_ITEM_SINGLE,
        ACTION_PRIMARY,
        ACTION_FLAT,
        LINEAR_INFORMATION,
        DETAILS,
        INFORMATION_WITH_READ_MORE,
        DIVIDER
    }

    abstract fun type(): Type

    /**
     * Every field has a default, so Header() alone is valid; a descriptionIcon of 0 is the id
     * Android treats as no resource.
     */
    data class Header(
        val title: Resource = Resource.Default,
        val description: Resource = Resource.Default,
        val descriptionIcon: Int = 0
    ) : Item2() {
        override fun type() = Type.HEADER
    }

    data class Information(
        val title: Resource,
        val value: Resource = Resource.Default,
        val icon: Int = 0
    ) : Item2() {
        override fun type() = Type.INFORMATION
    }

    data class InformationWithDetails(
        val title: Resource,
        val description: Resource,
        val position: Int = -1,
        val extra: Resource = Resource.Default
    ) : Item2() {
        override fun type() = Type.INFORMATION_WITH_DETAILS
    }


    /**
     * As a data class holding a ByteArray, equals and hashCode compare imageData by reference, so
     * two items with equal bytes in different arrays are unequal.
     */
    data class InformationWithDetailsWithImage(
        val title: Resource,
        val description: Resource,
        val imageData: ByteArray?,
        val placeHolder: Int,
        val position: Int = -1,
        val extra: Resource = Resource.Default
    ) : Item2() {
        override fun type() = Type.INFORMATION_WITH_DETAILS_WITH_IMAGE
    }

    data class InformationWithImage(
        val title: Resource,
        val description: Resource,
        val imageData: ByteArray?,
        val placeHolder: Int
    ) : Item2() {
        override fun type() = Type.INFORMATION_WITH_IMAGE
    }

    data class Section(
        val title: Resource,
        val isEnabled: Boolean = true
    ) : Item2() {
        override fun type() = Type.SECTION
    }

    data class History(
        val title: Resource,
        val price: Resource,
        val position: Int,
        val priceColor: Int,
        val showPrice: Boolean = true
    ) : Item2() {
        override fun type() = Type.HISTORY
    }

    data class IncludedService(
        val title: Resource,
        val showTick: Boolean = true,
        val tickRes: Int = R.drawable.ic_tick
    ) : Item2() {
        override fun type() = Type.INCLUDED_SERVICE
    }

    data class Details(
        val title: Resource
    ) : Item2() {
        override fun type() = Type.DETAILS
    }


    /**
     * The caller picks the Type here, so one class serves several row styles; invoke passes the
     * clicked View to the stored function.
     */
    class Action(val name: Resource, private val type: Type, private val function: (view: View) -> Unit) : Item2() {
        override fun type() = type
        operator fun invoke(view: View) = function.invoke(view)
    }

    class LinearItem(val name: Resource, val value: Resource) : Item2() {
        override fun type() = Type.LINEAR_INFORMATION
    }

    /**
     * This is a plain class, so equality is identity. isSingleChoice does not change type(), which
     * stays SELECTABLE_ITEM. position has no default and follows defaulted parameters, so callers
     * usually pass it by name.
     */
    class SelectableItem(
        val name: Resource,
        val description: Resource = Resource.Default,
        val additionalDescription: Resource = Resource.Default,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true,
        val position: Int,
        val isSingleChoice: Boolean = false
    ) : Item2() {
        override fun type() = Type.SELECTABLE_ITEM
    }

    class SingleSelectableItem(
        val name: Resource,
        var isChecked: Boolean = false
    ) : Item2() {
        override fun type() = Type.SELECTABLE_ITEM_SINGLE
    }

    /**
     * isChecked and isEnabled are vars in a data class, so toggling them changes this instance's
     * equals and hashCode.
     */
    data class SelectableInformationWithDetails(
        val title: Resource,
        val subtitle: Resource,
        val description: Resource = Resource.Default,
        val subDescription: Resource = Resource.Default,
        var isChecked: Boolean,
        var isEnabled: Boolean = true
    ) : Item2() {
        override fun type() = Type.SELECTABLE_INFORMATION_WITH_DETAILS
    }

    /**
     * invoke forwards the View to the stored Command.
     */
    class ServiceAction(val name: Resource, private val serviceCommand: Command) : Item2() {
        override fun type() = Type.SERVICE_ACTION
        operator fun invoke(view: View) = serviceCommand.invoke(view)
    }

    data class InformationWithReadMore(
        val name: Resource,
        val endIcon: Int = -1,
        val position: Int = -1
    ) : Item2() {
        override fun type() = Type.INFORMATION_WITH_READ_MORE
    }

    /**
     * Divider holds no data, so one shared instance serves every divider row.
     */
    object Divider : Item2() {
        override fun type() = Type.DIVIDER
    }

}
