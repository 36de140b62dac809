/*
 * Gives typed access to the views of activity_picker_test under a ScrollView root: four buttons,
 * two image views and a text view. inflate creates the tree, and bind resolves each id in turn,
 * throwing as soon as one is missing. The binding only holds references; any behaviour for the
 * buttons must be attached by the caller.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrenex.data.R;

/**
 * Holds the views of activity_picker_test. The layout and most ids are read from the app's R, but
 * the imported R in this file is com.zenrenex.data.R.
 */
public final class ActivityPickerTestBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final Button browseButton;

    @NonNull
    public final Button cameraButton;

    @NonNull
    public final ImageView compressedImage;

    @NonNull
    public final Button galleryButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button pdfButton;

    @NonNull
    public final TextView pdfNameTextView;

    /**
     * The argument order matches the order in which bind finds the views; bind is the path that
     * ensures none of them is null.
     */
    public ActivityPickerTestBinding(@NonNull ScrollView rootScrollView, @NonNull Button browseButton, @NonNull Button cameraButton, @NonNull ImageView compressedImage, @NonNull Button galleryButton, @NonNull ImageView image, @NonNull Button pdfButton, @NonNull TextView pdfNameTextView) {
        this.rootScrollView = rootScrollView;
        this.browseButton = browseButton;
        this.cameraButton = cameraButton;
        this.compressedImage = compressedImage;
        this.galleryButton = galleryButton;
        this.image = image;
        this.pdfButton = pdfButton;
        this.pdfNameTextView = pdfNameTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static ActivityPickerTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and adds the root by hand when attachToParent is true, so
     * bind receives the ScrollView root itself. A null parent with attachToParent true fails at
     * addView.
     */
    @NonNull
    public static ActivityPickerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.zalvotor.android.individual.R.layout.activity_picker_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickerTestBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can report it. If
        // galleryButton and pdfButton are both absent, the checks stop at galleryButton, the
        // fourth one, and the message names only that id. A fix for one missing view can therefore
        // reveal the next.
        int id;
        missingId: {
            id = com.zalvotor.android.individual.R.id.browseButton;
            Button browseButton = rootView.findViewById(id);
            if (browseButton == null) {
                break missingId;
            }

            id = com.zalvotor.android.individual.R.id.cameraButton;
            Button cameraButton = rootView.findViewById(id);
            if (cameraButton == null) {
                break missingId;
            }

            id = com.zalvotor.android.individual.R.id.compressedImage;
            ImageView compressedImage = rootView.findViewById(id);
            if (compressedImage == null) {
                break missingId;
            }

            id = com.zalvotor.android.individual.R.id.galleryButton;
            Button galleryButton = rootView.findViewById(id);
            if (galleryButton == null) {
                break missingId;
            }

            // This id is read from com.zenrenex.data.R, unlike its neighbours. It must still match the
            // id used in activity_picker_test, or bind fails here.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = com.zalvotor.android.individual.R.id.pdfButton;
            Button pdfButton = rootView.findViewById(id);
            if (pdfButton == null) {
                break missingId;
            }

            id = com.zalvotor.android.individual.R.id.pdfNameTextView;
            TextView pdfNameTextView = rootView.findViewById(id);
            if (pdfNameTextView == null) {
                break missingId;
            }

            // The cast assumes the root of activity_picker_test is a ScrollView; any other root
            // type throws ClassCastException here.
            return new ActivityPickerTestBinding((ScrollView) rootView, browseButton, cameraButton,
                    compressedImage, galleryButton, image, pdfButton, pdfNameTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
