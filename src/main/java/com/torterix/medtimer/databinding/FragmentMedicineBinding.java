/*
 * Binds the views of the medicine card layout into one object whose root is a MaterialCardView.
 * Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind treats
 * the root as the card, finds the two text views among its descendants, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMedicineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same view as rootView, because bind passes the root for both, so changes through either field
   * affect one card.
   */
  @NonNull
  public final MaterialCardView medicineCard;

  @NonNull
  public final TextView medicineName;

  @NonNull
  public final TextView remindersSummary;

  private FragmentMedicineBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView medicineCard, @NonNull TextView medicineName,
      @NonNull TextView remindersSummary) {
    this.rootView = rootView;
    this.medicineCard = medicineCard;
    this.medicineName = medicineName;
    this.remindersSummary = remindersSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root against the parent while leaving
    // attaching to the next step; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // A layout whose root is not a MaterialCardView fails here with ClassCastException before
      // any lookup.
      MaterialCardView medicineCard = (MaterialCardView) rootView;

      id = R.id.medicineName;
      TextView medicineName = ViewBindings.findChildViewById(rootView, id);
      if (medicineName == null) {
        break missingId;
      }

      // If medicineName was found but remindersSummary is not, id still holds
      // R.id.remindersSummary when the break runs, so the message names that view.
      id = R.id.remindersSummary;
      TextView remindersSummary = ViewBindings.findChildViewById(rootView, id);
      if (remindersSummary == null) {
        break missingId;
      }

      return new FragmentMedicineBinding((MaterialCardView) rootView, medicineCard, medicineName,
          remindersSummary);
    }
    // Resources.getResourceName gives the full package:type/entry name, which makes the message
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
