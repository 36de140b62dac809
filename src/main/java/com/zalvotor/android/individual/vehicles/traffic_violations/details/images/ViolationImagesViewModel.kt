/*
 * Loads the images for one violation and publishes the outcome as view states in a LiveData.
 * Loading is posted first, then success with the list, empty, or a state built by the error
 * handler.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details.images

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.ViolationImagesList
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class ViolationImagesViewModel(private val violationId: String, private val errorHandler: ErrorHandler, private val getImages: AsyncUseCase<String, ViolationImagesList>) : BaseViewModel() {

    var imagesLiveData = MutableLiveData<ViewState<ViolationImagesList>>()

    /**
     * Fetching starts on construction, so observers first see loading without any explicit call.
     */
    init {
        getImages()
    }

    fun getImages() {
        // postValue can be called from any thread, so the callbacks below may post from wherever
        // the use case runs them.
        imagesLiveData.postValue(ViewState.loading())
        execute{
            getImages.execute(violationId, {
                // A result with no image summaries posts empty instead of success.
                if (it.imageSummaries.isEmpty())
                    imagesLiveData.postValue(ViewState.empty())
                else
                    imagesLiveData.postValue(ViewState.success(it))
            }, {
                // The second callback also ends in the empty state, the same as an empty result.
                imagesLiveData.postValue(ViewState.empty())
            }, { error ->
                imagesLiveData.postValue(errorHandler.invoke(error))
            })
        }
    }

}
