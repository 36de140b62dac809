/*
 * Gives typed references to the views of the layout_digital_card layout, whose root is a CardView.
 * The inflate overloads build the tree and pass its root to bind. Bind looks up twelve child views
 * by id in a fixed order and passes them to the constructor. DigitalIdCard is not looked up at
 * all: bind takes it from the root itself. As a result, a binding built by bind has rootView and
 * digitalIdCard pointing at the same CardView. The first id bind cannot find ends the lookups and
 * is reported by its resource name.
 */
package com.zalvotor.android.individual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.android.individual.R;

public final class LayoutDigitalCardBinding implements ViewBinding {
  /**
   * The root CardView given to bind and returned by getRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView digitalCardOptionsImageView;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final CardView digitalIdCard;

  @NonNull
  public final AppCompatImageView expiredImageView;

  @NonNull
  public final TextView firstInfoTextView;

  @NonNull
  public final TextView firstInfoTitleTextView;

  @NonNull
  public final TextView idNumberTextView;

  @NonNull
  public final LinearLayout infoLinearLayout;

  /**
   * Kept under its own name; bind requires an AppCompatImageView on this id, and any other type
   * fails the typed assignment.
   */
  @NonNull
  public final AppCompatImageView moiAppCompatImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AppCompatImageView personImageView;

  @NonNull
  public final TextView secondInfoTextView;

  @NonNull
  public final TextView secondInfoTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes rootView and digitalIdCard as separate arguments; only bind guarantees they are the same
   * view.
   */
  public LayoutDigitalCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView digitalCardOptionsImageView, @NonNull CardView digitalIdCard,
      @NonNull AppCompatImageView expiredImageView, @NonNull TextView firstInfoTextView,
      @NonNull TextView firstInfoTitleTextView, @NonNull TextView idNumberTextView,
      @NonNull LinearLayout infoLinearLayout, @NonNull AppCompatImageView moiAppCompatImageView,
      @NonNull TextView nameTextView, @NonNull AppCompatImageView personImageView,
      @NonNull TextView secondInfoTextView, @NonNull TextView secondInfoTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.digitalCardOptionsImageView = digitalCardOptionsImageView;
    this.digitalIdCard = digitalIdCard;
    this.expiredImageView = expiredImageView;
    this.firstInfoTextView = firstInfoTextView;
    this.firstInfoTitleTextView = firstInfoTitleTextView;
    this.idNumberTextView = idNumberTextView;
    this.infoLinearLayout = infoLinearLayout;
    this.moiAppCompatImageView = moiAppCompatImageView;
    this.nameTextView = nameTextView;
    this.personImageView = personImageView;
    this.secondInfoTextView = secondInfoTextView;
    this.secondInfoTitleTextView = secondInfoTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout's own CardView root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_digital_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalCardBinding bind(@NonNull View rootView) {
    int id;
    // Id is updated before each search of the root and its descendants, so after a break it names
    // the view that was missing.
    missingId: {
      id = R.id.digitalCardOptionsImageView;
      AppCompatImageView digitalCardOptionsImageView = rootView.findViewById(id);
      if (digitalCardOptionsImageView == null) {
        break missingId;
      }

      // The root card itself is also exposed as digitalIdCard
      CardView digitalIdCard = (CardView) rootView;

      // The cast of rootView to CardView happens just before this lookup, once
      // digitalCardOptionsImageView has been found. So a root of another type fails with
      // ClassCastException at that point, before expiredImageView or any later id is checked.
      id = R.id.expiredImageView;
      AppCompatImageView expiredImageView = rootView.findViewById(id);
      if (expiredImageView == null) {
        break missingId;
      }

      id = R.id.firstInfoTextView;
      TextView firstInfoTextView = rootView.findViewById(id);
      if (firstInfoTextView == null) {
        break missingId;
      }

      id = R.id.firstInfoTitleTextView;
      TextView firstInfoTitleTextView = rootView.findViewById(id);
      if (firstInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.idNumberTextView;
      TextView idNumberTextView = rootView.findViewById(id);
      if (idNumberTextView == null) {
        break missingId;
      }

      // The info container must be a LinearLayout; a different container class on this id would
      // fail the typed assignment.
      id = R.id.infoLinearLayout;
      LinearLayout infoLinearLayout = rootView.findViewById(id);
      if (infoLinearLayout == null) {
        break missingId;
      }

      id = R.id.moiAppCompatImageView;
      AppCompatImageView moiAppCompatImageView = rootView.findViewById(id);
      if (moiAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personImageView;
      AppCompatImageView personImageView = rootView.findViewById(id);
      if (personImageView == null) {
        break missingId;
      }

      id = R.id.secondInfoTextView;
      TextView secondInfoTextView = rootView.findViewById(id);
      if (secondInfoTextView == null) {
        break missingId;
      }

      id = R.id.secondInfoTitleTextView;
      TextView secondInfoTitleTextView = rootView.findViewById(id);
      if (secondInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root is cast again here and passed both as rootView and, through digitalIdCard,
      // as the card field.
      return new LayoutDigitalCardBinding((CardView) rootView, digitalCardOptionsImageView,
          digitalIdCard, expiredImageView, firstInfoTextView, firstInfoTitleTextView, idNumberTextView,
          infoLinearLayout, moiAppCompatImageView, nameTextView, personImageView, secondInfoTextView,
          secondInfoTitleTextView, titleTextView);
    }
    // Reached only by a break. The resource name turns the numeric id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
