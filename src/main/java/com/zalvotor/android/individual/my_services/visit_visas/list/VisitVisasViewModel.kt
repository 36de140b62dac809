/*
 * Loads the user's visit visa summaries through an injected use case as soon as the view model is
 * built, turns them into list items, and publishes loading, success, empty or error states through
 * LiveData. The fetched summaries are kept in the order they arrived, so a tapped row position
 * maps back to its summary, which is posted as the next action. initialize() must run before
 * onSelected or watchNextAction, because the next-action LiveData is created only there.
 */
package com.zalvotor.android.individual.my_services.visit_visas.list

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class VisitVisasViewModel(
    private val errorHandler: ErrorHandler,
    private val getVisitVisas: AsyncUseCase<Unit, List<VisitVisaSummary>>,
    appPreferences: AppPreferences
) : BaseViewModel() {

    private val viewStateLiveData = MutableLiveData<ViewState<List<Item2>>>()
    private var visitVisasList = mutableListOf<VisitVisaSummary>()
    private val language = appPreferences.language

    lateinit var nextActionLiveData: MutableLiveData<VisitVisaSummary>

    init {
        load()
    }

    fun toItems(
        visitVisasSummaries: List<VisitVisaSummary>
    ): List<Item2> {
        // Each item carries its list index as its position, so onSelected(i) later reads
        // visitVisasList[i]. A null name, or a name with no value for the current language, is
        // shown as "-".
        return visitVisasSummaries.mapIndexed { index, visitVisaSummary ->
            Item2.InformationWithDetails(
                Resource.TextString(visitVisaSummary.fullName?.getValue(language)?.dashIfEmpty() ?: "-"),
                Resource.TextId(R.string.border_no_subtitle, visitVisaSummary.borderId),
                index
            )
        }
    }

    fun initialize() {
        nextActionLiveData = MutableLiveData()
    }

    fun load() {
        viewStateLiveData.postValue(ViewState.loading())
        execute {
            // On success the results are appended to the retained list, and the items are rebuilt
            // from that whole list. Errors are turned into a view state by errorHandler.
            getVisitVisas.execute(Unit,
                onSuccess = {
                    visitVisasList.addAll(it)
                    viewStateLiveData.postValue(ViewState.success(toItems(visitVisasList)))
                },
                onEmpty = { viewStateLiveData.postValue(ViewState.empty()) },
                onError = {
                    viewStateLiveData.postValue(errorHandler(it))
                })
        }
    }

    fun onSelected(position: Int) {
        nextActionLiveData.postValue(visitVisasList[position])
    }

    fun watch() = viewStateLiveData
    fun watchNextAction() = nextActionLiveData
}
