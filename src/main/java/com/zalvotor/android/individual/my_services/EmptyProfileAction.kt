package com.zalvotor.android.individual.my_services

// Default profile action that does nothing
object EmptyProfileAction : () -> Unit {
    /**
     * Usable wherever a () -> Unit is expected; invoking it has no effect.
     */
    override fun invoke() {

    }

}
