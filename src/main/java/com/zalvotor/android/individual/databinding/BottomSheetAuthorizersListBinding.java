/*
 * Binds the bottom_sheet_authorizers_list layout: a RelativeLayout root with a content area, a
 * recycler list, two titles, a divider, an indicator and two included layouts. bind looks up each
 * child by id in a fixed order. For the two included layouts, bind hands the found child to that
 * layout's own binding class, so this binding exposes nested bindings rather than raw views for
 * them. Any missing id stops the lookup and throws.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdara.android.common.databinding.LayoutLoaderPrimaryBinding;
import com.zalvotor.android.individual.R;

public final class BottomSheetAuthorizersListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentView;

    /**
     * A nested binding built from the included view with id currentUserLayout; its own views are
     * reached through it.
     */
    @NonNull
    public final ItemAuthorizerBinding currentUserLayout;

    /**
     * Both divider and indicator are typed only as View, so their ids may name any view class in
     * the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View indicator;

    /**
     * A nested binding of the loader layout from the imported common package, built from the view
     * with id loadingView.
     */
    @NonNull
    public final LayoutLoaderPrimaryBinding loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView titleTextView2;

    public BottomSheetAuthorizersListBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentView, @NonNull ItemAuthorizerBinding currentUserLayout, @NonNull View divider, @NonNull View indicator, @NonNull LayoutLoaderPrimaryBinding loadingView, @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView, @NonNull TextView titleTextView2) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.currentUserLayout = currentUserLayout;
        this.divider = divider;
        this.indicator = indicator;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.titleTextView2 = titleTextView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BottomSheetAuthorizersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root by hand, so bind gets the RelativeLayout root;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static BottomSheetAuthorizersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_authorizers_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAuthorizersListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            // The included layout is found by its include id, and a missing include breaks out
            // here. A present one is passed to ItemAuthorizerBinding.bind, which can throw for its
            // own missing views before the later checks here run.
            id = R.id.currentUserLayout;
            View currentUserLayout = rootView.findViewById(id);
            if (currentUserLayout == null) {
                break missingId;
            }
            ItemAuthorizerBinding binding_currentUserLayout = ItemAuthorizerBinding.bind(currentUserLayout);

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // Follows the same pattern as currentUserLayout: the found view goes to
            // LayoutLoaderPrimaryBinding.bind, so a loader that lacks its inner views fails inside
            // that call.
            id = R.id.loadingView;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            LayoutLoaderPrimaryBinding binding_loadingView = LayoutLoaderPrimaryBinding.bind(loadingView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView2;
            TextView titleTextView2 = rootView.findViewById(id);
            if (titleTextView2 == null) {
                break missingId;
            }

            // Receives the nested bindings rather than the raw include views. It casts the root to
            // RelativeLayout, which throws ClassCastException for any other root type.
            return new BottomSheetAuthorizersListBinding((RelativeLayout) rootView, contentView,
                    binding_currentUserLayout, divider, indicator, binding_loadingView, recyclerView,
                    titleTextView, titleTextView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
