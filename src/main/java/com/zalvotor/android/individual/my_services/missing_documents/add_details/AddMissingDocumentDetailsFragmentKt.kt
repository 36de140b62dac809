/*
 * Declares an empty class with no members, state or behavior.
 */
package com.zalvotor.android.individual.my_services.missing_documents.add_details

class AddMissingDocumentDetailsFragmentKt {
}
