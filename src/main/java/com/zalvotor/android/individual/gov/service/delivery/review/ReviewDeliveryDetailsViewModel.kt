/*
 * Builds the review screen for a postal delivery request and then submits that request. The init
 * block builds the review items once from the delivery details. It builds document items when a
 * delivery document is present, and family card items when it is not. The mother variant of the
 * family card items is used when the user's basic gender is "FEMALE". Views read the items through
 * watchInformation and the submission progress through watch. createRequest takes the same branch
 * as init: it either sends the document request directly, or first creates a family card, checks
 * postal delivery eligibility and then sends a request for the new document.
 */
package com.zalvotor.android.individual.gov.service.delivery.review

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryDocumentServiceType
import com.zalvotor.android.data.model.DeliveryDocumentType
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class ReviewDeliveryDetailsViewModel(
    private val deliveryDetails: DeliveryDetails,
    private val createDocumentRequest: AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>,
    private val createFamilyCard: AsyncUseCase<Unit, String>,
    private val errorHandler: ErrorHandler,
    private val isServiceValid: AsyncUseCase<IsServiceValid.Input, Unit>,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * The language is read once at construction, so later changes to the preference do not affect
     * labels already built or built later.
     */
    private val language = appPreferences.getLanguage()

    /**
     * Set only in init, so the list never changes for the life of this view model.
     */
    private val informationItems = MutableLiveData<List<Item2>>()
    /**
     * Moves from loading to either a success holding a DeliveryReviewViewObject or whatever
     * errorHandler returns for the failure.
     */
    private val reviewState = MutableLiveData<ViewState<DeliveryReviewViewObject>>()

    init {
        val deliveryDocument = deliveryDetails.deliveryDocument
        if (deliveryDocument != null) {
            informationItems.postValue(documentItems(deliveryDocument))
        } else {
            // Without a delivery document, family card pre-info is required; error throws
            // IllegalStateException, so construction itself fails.
            val familyCard = deliveryDetails.familyCardPreInfo ?: error("no family info provided")
            // The match is exact and case-sensitive; a null userBasic, a null gender or any other
            // value falls through to the standard family card list.
            if (deliveryDetails.user.userBasic?.gender == "FEMALE") {
                informationItems.postValue(motherFamilyCardItems(familyCard))
            } else {
                informationItems.postValue(familyCardItems(familyCard))
            }
        }
    }

    /**
     * A missing localized type or holder name shows "-", while the document number is shown as
     * given. The result is 4 document items followed by the 6 delivery items, 10 in total.
     */
    private fun documentItems(deliveryDocument: DeliveryDocument): List<Item2> {
        val documentType = deliveryDocument.documentTypeDesc?.getValue(language) ?: "-"
        val beneficiaryName = deliveryDocument.holderName?.getValue(language) ?: "-"

        return listOf(
            Item2.Section(Resource.TextId(R.string.document_information)),
            Item2.Information(Resource.TextId(R.string.document), Resource.TextString(documentType)),
            Item2.Information(Resource.TextId(R.string.beneficiary_name), Resource.TextString(beneficiaryName)),
            Item2.Information(Resource.TextId(R.string.document_number), Resource.TextString(deliveryDocument.documentNumber))
        ) + deliveryItems()
    }

    /**
     * Adds a mother details section built from the current user's name, id and id version, where
     * the id version falls back to "-". With 2 dependents the list has 7 items here, plus 1 + 2×6
     * family member items, plus 6 delivery items, 26 in total.
     */
    private fun motherFamilyCardItems(familyCardPreInfo: FamilyCardPreInfo): List<Item2> {
        return listOf(
            Item2.Section(Resource.TextId(R.string.document_information)),
            Item2.Information(Resource.TextId(R.string.document), Resource.TextId(R.string.family_card)),
            Item2.Information(Resource.TextId(R.string.document_version), Resource.TextString("${familyCardPreInfo.cardVersionNumber}")),
            Item2.Section(Resource.TextId(R.string.mother_details)),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(deliveryDetails.user.getName(language) ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.id_number),
                Resource.TextString(deliveryDetails.user.userId.value)
            ),
            Item2.Information(
                Resource.TextId(R.string.id_version),
                Resource.TextString("${deliveryDetails.user.userIdInfo?.versionNumber ?: "-" }")
            )
        ) + familyMemberItems(familyCardPreInfo) + deliveryItems()
    }

    /**
     * The beneficiary name is the first dependent's name; first() throws NoSuchElementException
     * when the dependent list is empty.
     */
    private fun familyCardItems(familyCardPreInfo: FamilyCardPreInfo): List<Item2> {
        return listOf(
            Item2.Section(Resource.TextId(R.string.document_information)),
            Item2.Information(Resource.TextId(R.string.document), Resource.TextId(R.string.family_card)),
            Item2.Information(
                Resource.TextId(R.string.beneficiary_name),
                Resource.TextString(familyCardPreInfo.familyCardPreInfoDependentSummaryList.first().dependentName)
            ),
            Item2.Information(
                Resource.TextId(R.string.document_version),
                Resource.TextString("${familyCardPreInfo.cardVersionNumber}")
            )
        ) + familyMemberItems(familyCardPreInfo) + deliveryItems()
    }

    /**
     * This tail is shared by all three item lists: the delivery address section, then a contact
     * section with phone and email.
     */
    private fun deliveryItems(): List<Item2> {
        return listOf(
            Item2.Section(Resource.TextId(R.string.deliver_to)),
            Item2.Details(Resource.TextString(deliveryDetails.formattedAddress)),
            Item2.Section(Resource.TextId(R.string.contact_details)),
            Item2.Information(
                Resource.TextId(R.string.phone_number),
                Resource.TextString(deliveryDetails.phoneNumber)
            ),
            Item2.Information(
                Resource.TextId(R.string.email_address),
                Resource.TextString(deliveryDetails.email)
            )
        )
    }

    /**
     * Starts with one section header, then adds six items per dependent, ending each group with a
     * divider; an empty dependent list yields only the header.
     */
    private fun familyMemberItems(familyCardPreInfo: FamilyCardPreInfo): List<Item2> {
        val familyMembers = mutableListOf<Item2>(
            Item2.Section(Resource.TextId(R.string.family_members_details))
        )

        familyCardPreInfo.familyCardPreInfoDependentSummaryList.forEach {
            familyMembers.addAll(
                listOf(
                    Item2.Information(
                        Resource.TextId(R.string.name),
                        Resource.TextString(it.dependentName)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.relationship),
                        Resource.TextString(it.relation)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.id_number),
                        Resource.TextString(it.dependentId)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.place_of_birth),
                        Resource.TextString(it.birthPlace)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.date_of_birth),
                        Resource.TextString(it.dateOfBirth.dashIfEmpty())
                    ),
                    Item2.Divider,
                )
            )
        }
        return familyMembers
    }

    fun createRequest() {
        // Loading is posted before the work is launched, so the view can show progress straight
        // away.
        reviewState.postValue(ViewState.loading())

        execute {
            // This is the same test as in init, so the submission path always matches the items
            // that were shown for review.
            if (deliveryDetails.deliveryDocument == null)
                requestFamilyCard()
            else
                requestDocument()
        }
    }

    /**
     * On success, pairs the transaction with the person id from the delivery details.
     */
    private suspend fun requestDocument() {
        createDocumentRequest.execute(
            deliveryDetails,
            onSuccess = {
                reviewState.postValue(ViewState.success(DeliveryReviewViewObject(it, deliveryDetails.personId)))
            },
            onError = {
                reviewState.postValue(errorHandler(it))
            }
        )
    }

    /**
     * Runs three calls in a chain, each only after the previous one succeeds: create the family
     * card to get a document id, check POSTAL_DELIVERY eligibility for a PERSONAL beneficiary,
     * then send the document request. Any failure posts the errorHandler result and stops the
     * chain.
     */
    private suspend fun requestFamilyCard() {
        createFamilyCard.execute(
            Unit,
            onSuccess = { documentId ->
                val isValidInput = IsServiceValid.Input(
                    listOf(IndividualService.POSTAL_DELIVERY),
                    ServiceBeneficiary(
                        beneficiaryType = BeneficiaryType.PERSONAL
                    ),
                    false
                )
                isServiceValid.execute(
                    isValidInput,
                    onSuccess = {
                        val requestDeliveryDetails = deliveryDetails.copy(
                            deliveryDocument = DeliveryDocument(
                                documentId,
                                null,
                                DeliveryDocumentType.UNKNOWN,
                                "",
                                "",
                                null,
                                null,
                                DeliveryDocumentServiceType.UNKNOWN
                            )
                        )
                        createDocumentRequest.execute(
                            requestDeliveryDetails,
                            onSuccess = {
                                reviewState.postValue(ViewState.success(DeliveryReviewViewObject(it, deliveryDetails.personId)))
                            },
                            onError = {
                                reviewState.postValue(errorHandler(it))
                            }
                        )
                    },
                    onError = {
                        reviewState.postValue(errorHandler(it))
                    }
                )
            },
            onError = {
                reviewState.postValue(errorHandler(it))
            }
        )
    }

    /**
     * Both watch methods return the holders themselves, typed as MutableLiveData.
     */
    fun watch() = reviewState
    fun watchInformation() = informationItems
}
