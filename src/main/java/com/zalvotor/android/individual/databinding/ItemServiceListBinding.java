/*
 * Binds the item_service_list layout, whose LinearLayout root also serves as serviceItemContainer,
 * so the two fields always refer to the same view. The only child that bind looks up is the
 * service text view. Both inflate methods inflate the layout without attaching it and then pass
 * the result to bind.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class ItemServiceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout serviceItemContainer;

    @NonNull
    public final TextView serviceTextView;

    public ItemServiceListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout serviceItemContainer, @NonNull TextView serviceTextView) {
        this.rootView = rootView;
        this.serviceItemContainer = serviceItemContainer;
        this.serviceTextView = serviceTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_service_list, parent, false);
        // Attaching is done by addView, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceListBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the text view is checked.
        LinearLayout linearLayout = (LinearLayout) rootView;

        int id = R.id.serviceTextView;
        TextView serviceTextView = rootView.findViewById(id);
        // When the text view is missing, the id is turned into its resource name for the
        // NullPointerException message.
        if (serviceTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice: once as the root and once as the container.
        return new ItemServiceListBinding(linearLayout, linearLayout, serviceTextView);
    }
}
