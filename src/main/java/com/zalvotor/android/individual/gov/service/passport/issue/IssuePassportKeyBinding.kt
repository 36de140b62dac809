/*
 * Supplies the constant key string "issue_passport". Every call returns an equal value and reads
 * nothing from the container.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object IssuePassportKeyBinding : (NoArgSimpleBindingKodein<*>) -> String {
    override fun invoke(it: NoArgSimpleBindingKodein<*>) = "issue_passport"
}
