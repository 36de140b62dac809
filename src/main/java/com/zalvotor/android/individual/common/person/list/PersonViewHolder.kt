/*
 * Fills one list row as either a section header or a person entry, depending on the item's type. A
 * person row gets a click handler that passes the item to the optional listener, the name, an id
 * line built from the id's own template, and a picture loaded with the fragment.
 */
package com.zalvotor.android.individual.common.person.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zenrenex.common.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class PersonViewHolder(override val containerView: View,private val itemClickListener: ((PersonItem) -> Unit)?,private val personsFragment: PersonsFragment) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    /**
     * Looked up once per holder; the safe calls below leave a row alone when its layout lacks the
     * view.
     */
    private val employeePicture = containerView.findViewById<ImageView>(R.id.employeePictureImageView)

    private fun bindPerson(personItem: PersonItem) {
        // The handler is set again on every bind, so a recycled row reports the item it now shows;
        // with no listener, a click does nothing.
        InstrumentationCallbacks.setOnClickListenerCalled(itemView, View.OnClickListener {
            itemClickListener?.invoke(personItem) })
        containerView.findViewById<TextView>(R.id.employeeFullNameTextView).run { text = personItem.name }
        // The id's own string template is formatted with its value as the argument.
        containerView.findViewById<TextView>(R.id.employeeIdTextView).run { text = itemView.context.getString(personItem.id.shortTemplateRes, personItem.id.value) }

        employeePicture?.loadImage(personsFragment, personItem.image, R.drawable.ic_authoriser)
    }

    private fun bindSection(personItem: PersonItem) {
        // The header text comes from a string resource held on the item.
        containerView.findViewById<TextView>(R.id.informationKeyTextView)?.run { text = context.getString(personItem.sectionTitleRes) }
    }

    fun bind(personItem: PersonItem) {
        // Any type other than SECTION binds as a person, matching the layout chosen in the
        // adapter.
        when (personItem.type) {
            PersonItemType.SECTION -> bindSection(personItem)
            else -> bindPerson(personItem)
        }
    }
}
