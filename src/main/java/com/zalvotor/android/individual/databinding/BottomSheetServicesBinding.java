/*
 * Binds bottom_sheet_services, a LinearLayout root with a list of services and a title. inflate
 * builds the tree and passes the root to bind. bind checks servicesRecyclerView, then
 * sheetTitleTextView, and throws naming the first one it cannot find.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class BottomSheetServicesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView servicesRecyclerView;

    @NonNull
    public final TextView sheetTitleTextView;

    public BottomSheetServicesBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView servicesRecyclerView, @NonNull TextView sheetTitleTextView) {
        this.rootLayout = rootLayout;
        this.servicesRecyclerView = servicesRecyclerView;
        this.sheetTitleTextView = sheetTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BottomSheetServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and addView is called afterwards only when
     * attachToParent is true, which requires a non-null parent. Either way, bind sees the
     * LinearLayout root.
     */
    @NonNull
    public static BottomSheetServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetServicesBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. If servicesRecyclerView is found but sheetTitleTextView
        // is not, the labelled block is left with id set to sheetTitleTextView, and the exception
        // message carries that view's resource name.
        int id;
        missingId: {
            id = R.id.servicesRecyclerView;
            RecyclerView servicesRecyclerView = rootView.findViewById(id);
            if (servicesRecyclerView == null) {
                break missingId;
            }

            id = R.id.sheetTitleTextView;
            TextView sheetTitleTextView = rootView.findViewById(id);
            if (sheetTitleTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since the cast throws ClassCastException otherwise.
            return new BottomSheetServicesBinding((LinearLayout) rootView, servicesRecyclerView,
                    sheetTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
