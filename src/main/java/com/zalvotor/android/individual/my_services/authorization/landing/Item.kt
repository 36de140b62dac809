/*
 * Models the rows of the authorization landing list as a sealed hierarchy: section headers,
 * Bayanati authorizations, and service or sector-visit authorizations. Each row exposes a fixed
 * integer type that the adapter uses as its view type. The authorization rows turn their model
 * into text resources that the view holder resolves into its id, name and status fields.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

import androidx.annotation.StringRes
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationStatus
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.view.adapter2.Resource

sealed class Item {

    /**
     * Fixed per subclass and read by the adapter both as the RecyclerView view type and to pick
     * the cast in onBindViewHolder, so the codes 0, 1 and 2 must stay distinct and match the
     * adapter's when branches.
     */
    abstract val type: Int

    class HeaderItem(val name: Resource) : Item() {

        override val type
            get() = 0
    }
    class BayanatiAuthorizationItem(val bayanatiAuthorization: BayanatiAuthorization) : Item() {

        override val type
            get() = 2

        /**
         * Puts the reference number into the reference_number_template string; the view holder
         * resolves it later with its own context.
         */
        fun id(): Resource = Resource.TextId(R.string.reference_number_template, bayanatiAuthorization.referenceNumber)

        fun name(): String = bayanatiAuthorization.ministryName

        /**
         * Nests a second resource as the template argument: an active authorization gives
         * authorization_status filled with active, and any other gives it filled with expired.
         */
        fun status(): Resource = Resource.TextId(R.string.authorization_status, if (bayanatiAuthorization.isActive) Resource.TextId(R.string.active) else Resource.TextId(R.string.expired))

    }

    /**
     * authorizationType decides which party the row shows: SENT shows the authorized side, and any
     * other type shows the authorizer side. language picks the localized name value.
     */
    sealed class AuthorizationItem<A : Authorization>(val authorization: A, val authorizationType: AuthorizationType, private val language: String) : Item() {

        override val type
            get() = 1

        @StringRes
        fun statusResId(): Int = when (authorization.status) {
            AuthorizationStatus.EXPIRED -> R.string.service_authorization_status_expired
            AuthorizationStatus.CANCELLED -> R.string.service_authorization_status_cancelled
            AuthorizationStatus.REJECTED -> R.string.service_authorization_status_rejected
            AuthorizationStatus.ACCEPTED -> R.string.service_authorization_status_accepted
            AuthorizationStatus.PENDING -> R.string.service_authorization_status_pending
        }

        /**
         * The template and the value both come from the same id object, so that id's own
         * shortTemplateRes formats its value; a SENT row uses authorizedId for both.
         */
        fun id(): Resource = Resource.TextId(
                if (authorizationType == AuthorizationType.SENT) authorization.authorizedId.shortTemplateRes
                else authorization.authorizerId.shortTemplateRes,
                if (authorizationType == AuthorizationType.SENT) authorization.authorizedId.value
                else authorization.authorizerId.value
            )

        fun name(): String = if (authorizationType == AuthorizationType.SENT) authorization.authorizedName.getValue(language).dashIfEmpty() else authorization.authorizerName.getValue(language).dashIfEmpty()

        /**
         * Follows the same nesting as the Bayanati status, with the mapped status string as the
         * argument.
         */
        fun status(): Resource = Resource.TextId(R.string.authorization_status, Resource.TextId(statusResId()))

        /**
         * These subclasses only fix the model type; the view holder's click handler tells them
         * apart with is checks.
         */
        class ServiceAuthorizationItem(
                authorization: Authorization.ServiceAuthorization,
                type: AuthorizationType,
                language: String
        ) : AuthorizationItem<Authorization.ServiceAuthorization>(authorization, type, language)

        class SectorVisitAuthorizationItem(
                authorization: Authorization.SectorVisitSummaryAuthorization,
                type: AuthorizationType,
                language: String
        ) : AuthorizationItem<Authorization.SectorVisitSummaryAuthorization>(authorization, type, language)

    }

}
