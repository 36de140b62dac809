/*
 * Shows a bottom-sheet dialog for picking an authorizer. The DEFAULT-type entry fills a fixed
 * header row, and every other entry goes into a divider-separated list. The constructor builds the
 * views and the dialog. setAuthorizers binds the data and the tap handlers, so it should run
 * before show. Tapping a row always dismisses the sheet and reports that item, except for a header
 * that is already selected.
 */
package com.zalvotor.android.individual.my_services.authorization.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.user.AuthorizersAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.extensions.show

class ChooseAuthorizerBottomSheet(private val context: Context) {

    /**
     * Inflated with no parent, so layout_ attributes on the layout's root element are ignored.
     */
    val sheetView: View = LayoutInflater.from(context)
        .inflate(R.layout.bottom_sheet_authorizers_list, null)
    private val dialog: BottomSheetDialog
    private val authorizersRecyclerView: RecyclerView
    private val sheetContainer: LinearLayout
    private val currentUserLayout: View
    private val currentUserName: TextView
    private val currentUserId: TextView
    private val tickImageView: ImageView
    private val logoImageView: ImageView

    init {
        authorizersRecyclerView = sheetView.findViewById(R.id.recyclerView)
        sheetContainer = sheetView.findViewById(R.id.contentView)
        currentUserLayout = sheetView.findViewById(R.id.currentUserLayout)
        currentUserName = currentUserLayout.findViewById(R.id.nameTextView)
        currentUserId = currentUserLayout.findViewById(R.id.detailsTextView)
        tickImageView = currentUserLayout.findViewById(R.id.tickImageView)
        logoImageView = currentUserLayout.findViewById(R.id.logoImageView)

        val itemDecoration =
            DividerItemDecoration(authorizersRecyclerView.context, DividerItemDecoration.VERTICAL)
        // The !! throws NullPointerException if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                authorizersRecyclerView.context,
                R.drawable.divider
            )!!
        )
        authorizersRecyclerView.layoutManager = LinearLayoutManager(context)
        authorizersRecyclerView.addItemDecoration(itemDecoration)

        dialog = BottomSheetDialog(context)
        dialog.setContentView(sheetView)
        dialog.setDismissWithAnimation(true)
        // Only EXPANDED and COLLAPSED swap the background. Dragging, settling and hidden states
        // keep whichever background was set last.
        dialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetContainer.setBackgroundColor(Color.WHITE)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetContainer.setBackgroundResource(R.drawable.bg_rounded_corners_top_white_bottom_sheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun setAuthorizers(
        authorizers: List<AuthorizerItem>,
        language: String,
        onItemClick: (AuthorizerItem) -> Unit
    ) {
        // first throws NoSuchElementException when no DEFAULT item exists. If several exist, the
        // first one becomes the header, and filterNot drops all of them from the list, which
        // otherwise keeps its incoming order.
        val currentUser =
            authorizers.first { it.type == ServiceAuthorizerType.DEFAULT }
        val sortedAuthorizers =
            authorizers.filterNot { it.type == ServiceAuthorizerType.DEFAULT }

        // A null fullName, or a null value for this language, falls back to a dash.
        currentUserName.text = currentUser.fullName?.getValue(
            language
        )?.dashIfEmpty() ?: "-"
        // The id's own string resource serves as the format pattern and is filled with the id
        // value.
        currentUserId.text =
            context.getString(currentUser.userId.shortTemplateRes)
                .format(currentUser.userId.value)
        tickImageView.visibility = if (currentUser.isSelected) View.VISIBLE else View.GONE
        val imageUrl = currentUser.image
        if (imageUrl != null) {
            logoImageView.visibility = View.VISIBLE
            logoImageView.show(
                imageUrl,
                placeholder = R.drawable.ic_authoriser
            )
        } else {
            logoImageView.visibility = View.GONE
        }
        // The header dismisses the sheet on every tap, but it only calls back when it is not
        // already selected.
        InstrumentationCallbacks.setOnClickListenerCalled(currentUserLayout) {
            dialog.dismiss()
            if (!currentUser.isSelected) {
                // Inside this branch the negation always sets isSelected to true on the shared
                // item, so later taps on the same object report nothing. Other items' flags are
                // not cleared here.
                currentUser.isSelected = !currentUser.isSelected
                onItemClick.invoke(currentUser)
            }
        }
        // This callback dismisses and reports the item with no selection check of its own.
        authorizersRecyclerView.adapter = AuthorizersAdapter(
            sortedAuthorizers,
            language
        ) { item ->
            dialog.dismiss()
            onItemClick.invoke(item)
        }
    }

    /**
     * Shows whatever setAuthorizers last bound. Before any such call, the header keeps its layout
     * defaults and the list has no adapter.
     */
    fun show() = dialog.show()
}
