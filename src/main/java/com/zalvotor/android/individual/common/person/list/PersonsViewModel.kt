/*
 * Loads the user's details and then their person list, publishing each as a ViewState through
 * LiveData, and filters the cached list in memory for search. load fetches the user first,
 * publishes whether the user has active authorizations and a sponsor first name, and only then
 * runs getPersons. filter needs personItems and getUserWithAuthorizers needs user, and both are
 * set only by successful load callbacks. initialize must run before load or
 * getUserWithAuthorizers, since it creates the lateinit LiveData they post to. The selected
 * authorizer is kept in authorizationRepository rather than in this class.
 */
package com.zalvotor.android.individual.common.person.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.getFirstName
import com.zalvotor.android.individual.toAuthorizerItem
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class PersonsViewModel(
    private val getPersons: AsyncUseCase<GetPersonsInput, List<PersonItem>>,
    private val getUserAuthorizers: AsyncUseCase<Boolean, List<AuthorizerItem>>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val authorizationRepository: AuthorizationRepository,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>
) : BaseViewModel() {

  /**
   * Created by initialize; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var authorizersLiveDate: MutableLiveData<ViewState<List<AuthorizerItem>>>
  /**
   * Set only when getPersons succeeds, so calling filter before that throws.
   */
  private lateinit var personItems: List<PersonItem>
  /**
   * Set when getUserDetailed succeeds; getUserWithAuthorizers reads it in its success callback.
   */
  private lateinit var user: UserDetailed
  lateinit var hasAuthorizerLiveData: MutableLiveData<Boolean>

  val personItemsLiveData = MutableLiveData<ViewState<List<PersonItem>>>()
  val personSearchLiveData = MutableLiveData<ViewState<List<PersonItem>>>()

  /**
   * initialize replaces this instance, so observers must attach after initialize to receive its
   * posts.
   */
  var currentSponsorFullNameLiveData: MutableLiveData<String?> = MutableLiveData(null)

  /**
   * Read once at construction and used for all case folding in filter.
   */
  private val locale = appPreferences.getLocale()

  fun authorizerSelected(authorizer: AuthorizerItem) {
    authorizationRepository.sponsoreesAuthorizer = authorizer
  }
  fun clearCurrentAuthorizer() {
    authorizationRepository.sponsoreesAuthorizer = null
  }

  fun filter(input: String) {
    val trimInput = input.trim()
    val formattedInput = trimInput.lowercase(locale)
    // The input is lowercased but the id is not, while names are lowercased too. For example, "
    // Ann " becomes "ann" and matches the name "ANNA". Section rows always pass and are pruned
    // afterwards.
    val filteredList = personItems.filter {
      // Infix or does not short-circuit, so all three conditions are evaluated for every item.
      it.id.value.contains(formattedInput) or
          it.name.lowercase(locale).contains(formattedInput) or
          (it.type == PersonItemType.SECTION)
    }

    val filteredListMutable = filteredList.toMutableList()
    filteredListMutable.removeEmptySections()

    val newList = filteredListMutable.toList()
    // Posts empty when the filter leaves no rows, including when every header was pruned.
    personSearchLiveData.postValue(
        if (newList.isEmpty()) ViewState.empty()
        else ViewState.success(newList))
  }

  fun getUserWithAuthorizers() {
    authorizersLiveDate.postValue(ViewState.loading())
    execute {
      // Input false is passed. The user's own entry goes first, ahead of the fetched authorizers,
      // but only on success; an empty result posts empty without it.
      getUserAuthorizers.execute(
          input = false,
          onSuccess = { authorizerItems ->
            val userAuthorizer =
                user.toAuthorizerItem(
                    !authorizationRepository.isOnBehalfOfAuthorizer(
                        BeneficiaryType.SPONSOREE_AUTHORIZED))
            val items = mutableListOf<AuthorizerItem>()
            items.add(userAuthorizer)
            items.addAll(authorizerItems)
            authorizersLiveDate.postValue(ViewState.success(items))
          },
          onEmpty = { authorizersLiveDate.postValue(ViewState.empty()) },
          onError = { errorDataHolder ->
            authorizersLiveDate.postValue(errorHandler.invoke(errorDataHolder))
          })
    }
  }

  fun initialize() {
    authorizersLiveDate = MutableLiveData()
    hasAuthorizerLiveData = MutableLiveData()
    currentSponsorFullNameLiveData = MutableLiveData(null)
  }

  fun load(refresh: Boolean = false) {
    personItemsLiveData.postValue(ViewState.loading())
    execute {
      // getPersons runs only inside this success callback, so when user details are empty or fail,
      // the persons list gets that state and is not fetched.
      getUserDetailed.execute(
          input = refresh,
          onSuccess = { quser ->
            user = quser
            val activeAuth = user.hasActiveAuthorizations()
            hasAuthorizerLiveData.postValue(activeAuth)
            if (authorizationRepository.sponsoreesAuthorizer != null) {
              // A selected authorizer takes precedence: its first name is shown even when the user
              // has no active authorizations.
              val authorizer = authorizationRepository.sponsoreesAuthorizer
              val fname = authorizer?.fullName?.getFirstName(appPreferences.getLanguage())
              currentSponsorFullNameLiveData.postValue(fname)
            } else {
              // With no selected authorizer, the user's own first name is shown only when there
              // are active authorizations; otherwise null.
              val fname = if (activeAuth) user.getFirstName(appPreferences.getLanguage()) else null
              currentSponsorFullNameLiveData.postValue(fname)
            }
            val input = GetPersonsInput(this, refresh)
            getPersons.execute(
                input = input,
                onSuccess = { items ->
                  personItems = items
                  personItemsLiveData.postValue(ViewState.success(personItems))
                },
                onEmpty = { personItemsLiveData.postValue(ViewState.empty()) },
                onError = { errorDataHolder ->
                  personItemsLiveData.postValue(errorHandler.invoke(errorDataHolder))
                })
          },
          onEmpty = { personItemsLiveData.postValue(ViewState.empty()) },
          onError = { errorDataHolder ->
            personItemsLiveData.postValue(errorHandler.invoke(errorDataHolder))
          })
    }
  }

  // Drops section headers that are left without any items after filtering.
  fun MutableList<PersonItem>.removeEmptySections() {
    // A header is dropped when the next row is another header or the end. For example,
    // [S1, S2, p] becomes [S2, p] and [p, S3] becomes [p].
    var nextIsSection = true
    // The loop walks backwards so that removeAt never shifts an index not yet visited.
    for (i in lastIndex downTo 0) {
      val isSection = get(i).type == PersonItemType.SECTION
      if (isSection && nextIsSection) {
        removeAt(i)
      } else {
        // After a removal the flag stays true, because the row after the removed header is still a
        // header or the end.
        nextIsSection = isSection
      }
    }
  }
}
