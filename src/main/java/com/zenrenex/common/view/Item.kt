/*
 * Defines a closed set of list-entry models, each reporting a fixed integer code through type().
 * Most variants are data classes holding display text and flags, so they compare by value.
 * LinearItem and the three action variants are plain classes, so they compare by identity. The
 * action variants forward the View passed to invoke(view) to a stored lambda or Command. isChecked
 * is a var on both selectable variants, so their state can change after creation.
 */
package com.zenrenex.common.view

import android.view.View
import com.zenrenex.common.Command

sealed class Item {
    /**
     * The codes in use are 0 through 11. Action and ServiceAction both return 6, so the code alone
     * does not tell them apart.
     */
    abstract fun type(): Int


    data class Section constructor(val title: String) : Item() {

        override fun type() = 0

    }

    data class Information constructor(val title: String, val value: String = "", val icon: Int = 0) : Item() {

        override fun type() = 1

    }

    data class Details constructor(val title: String) : Item() {

        override fun type() = 11

    }

    class LinearItem constructor(val name: String, val value: String) : Item() {

        override fun type() = 10

    }

    data class Header constructor(val title: String = "", val description: String = "") : Item() {

        override fun type() = 2

    }


    data class InformationWithDetails constructor(val title: String, val description: String, val position: Int = -1) :
        Item() {

        override fun type() = 3

    }

    data class SelectableInformationWithDetails constructor(
        val title: String,
        val description: String,
        var isChecked: Boolean
    ) : Item() {

        override fun type() = 8

    }

    data class History constructor(
        val title: String, val price: String,
        val position: Int, val priceColor: Int, val showPrice: Boolean = true
    ) : Item() {

        override fun type() = 4

    }

    data class IncludedService constructor(
        val title: String,
        val showTick: Boolean = true,
        val tickResource: Int = -1
    ) : Item() {

        override fun type() = 5

    }

    /**
     * The lambda is private, so callers can reach it only through invoke.
     */
    class Action constructor(val name: String, private val function: (View) -> Unit) : Item() {

        fun invoke(view: View) {
            function.invoke(view)
        }

        override fun type() = 6

    }

    class ActionPrimary constructor(val name: String, private val function: (View) -> Unit) : Item() {

        fun invoke(view: View) {
            function.invoke(view)
        }

        override fun type() = 9

    }

    class ServiceAction constructor(val name: String, private val serviceCommand: Command) : Item() {

        fun invoke(view: View) {
            serviceCommand.invoke(view)
        }

        override fun type() = 6

    }


    /**
     * position has no default, so it must be passed by name when isChecked is left at its default.
     */
    class SelectableItem constructor(val name: String, var isChecked: Boolean = false, val position: Int) : Item() {

        override fun type() = 7

    }
}
