/*
 * Loads one UserDetailed record when the view model is created and publishes it through a
 * ViewState stream. A loading state is posted first, then a success state with the display name,
 * an id resource, an image and four label/value rows. The full name shown is the one for the
 * language read from AppPreferences. No error state is posted here.
 */
package com.zalvotor.android.individual.settings.account

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class ProfileDetailsViewModel(
    private val getUserDetailedUseCase: AsyncUseCase<Boolean, UserDetailed>,
    appPreferences: AppPreferences
) : BaseViewModel() {

    private val state = MutableLiveData<ViewState<ProfileDetailsViewObject>>()
    /**
     * Read only once, so a language change after creation is not shown until a new view model is
     * built.
     */
    private val language = appPreferences.getLanguage()

    fun watch(): MutableLiveData<ViewState<ProfileDetailsViewObject>> = state

    /**
     * Initializers and init blocks run top to bottom, so state and language are already set when
     * loadDetails runs; moving this block above them would leave state null.
     */
    init {
        loadDetails()
    }

    private fun loadDetails() {
        // postValue can be called from any thread, so the success update in the callback below
        // also works off the main thread.
        state.postValue(ViewState.loading())

        execute {
            getUserDetailedUseCase.execute(false, {
                // Falls back to "-" when fullName is null or has no value for the current
                // language.
                val name = it.fullName?.getValue(language)?.dashIfEmpty() ?: "-"
                val idWithDescription = Resource.TextId(it.userId.shortTemplateRes, it.userId.value)
                val image = it.getImage()

                val items = createItems(it)

                state.postValue(ViewState.success(ProfileDetailsViewObject(name, idWithDescription, image, items)))
            })
        }
    }

    /**
     * Rows are name, id, email and phone, in that order; a null email or phone shows "-".
     */
    private fun createItems(it: UserDetailed): List<Item2.InformationWithDetails> {
        return listOf(
            Item2.InformationWithDetails(
                Resource.TextId(R.string.name),
                Resource.TextString(it.fullName?.getValue(language)?.dashIfEmpty() ?: "-")
            ),
            Item2.InformationWithDetails(
                Resource.TextId(it.userId.formNameRes),
                Resource.TextString(it.userId.value)
            ),
            Item2.InformationWithDetails(
                Resource.TextId(R.string.e_mail),
                Resource.TextString(it.email ?: "-")
            ),
            Item2.InformationWithDetails(
                Resource.TextId(R.string.phone_number),
                Resource.TextString(it.mobileNumber ?: "-")
            )
        )
    }
}
