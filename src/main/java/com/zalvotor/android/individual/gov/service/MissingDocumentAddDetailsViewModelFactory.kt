/*
 * Builds AddMissingDocumentDetailsViewModel inside a Kodein binding context by resolving its two
 * dependencies from the container.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsViewModel
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

val MissingDocumentAddDetailsViewModelFactory: NoArgBindingKodein<*>.() -> AddMissingDocumentDetailsViewModel =
    {
        val data: MissingDocumentData = dkodein.Instance(TT(MissingDocumentAddDetailsFactoryDataType()), null)
        val formatter: DateFormatter = dkodein.Instance(TT(MissingDocumentAddDetailsDateFormatterType()), null)
        AddMissingDocumentDetailsViewModel(data, formatter)
    }
