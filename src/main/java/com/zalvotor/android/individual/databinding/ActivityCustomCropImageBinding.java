/*
 * Holds direct references to the views of the activity_custom_crop_image layout. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up the crop view, save
 * button and toolbar by id and builds the binding. bind can also be called on its own for a tree
 * inflated elsewhere.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCustomCropImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final Button saveCroppingButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the given views as they are; bind is the path that checks that none of them is
     * missing.
     */
    public ActivityCustomCropImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull CropImageView cropImageView, @NonNull Button saveCroppingButton, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.cropImageView = cropImageView;
        this.saveCroppingButton = saveCroppingButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCustomCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false and added to the parent by hand
     * afterwards, so bind gets the layout's own root rather than the parent. attachToParent true
     * therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityCustomCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the crop view, the save button and the toolbar in that order and stops at the first
     * one not found. id still holds that view's id, so the exception names it. The root must be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static ActivityCustomCropImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.crop_image_view;
            CropImageView cropImageView = rootView.findViewById(id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.save_cropping_button;
            Button saveCroppingButton = rootView.findViewById(id);
            if (saveCroppingButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityCustomCropImageBinding((ConstraintLayout) rootView, cropImageView,
                    saveCroppingButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
