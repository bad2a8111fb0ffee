/*
 * Binds the medicines list screen, a FrameLayout holding an extended floating action button and a
 * RecyclerView. The inflate overloads build the tree and hand it to bind. bind looks up both views
 * in a fixed order and stops at the first one it cannot find, reporting that id in a
 * NullPointerException.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentMedicinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addMedicine;

  @NonNull
  public final RecyclerView medicineList;

  private FragmentMedicinesBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton addMedicine, @NonNull RecyclerView medicineList) {
    this.rootView = rootView;
    this.addMedicine = addMedicine;
    this.medicineList = medicineList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as calling the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_medicines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicinesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches below the root, so the button must be a descendant of the FrameLayout.
      id = R.id.addMedicine;
      ExtendedFloatingActionButton addMedicine = ViewBindings.findChildViewById(rootView, id);
      if (addMedicine == null) {
        break missingId;
      }

      id = R.id.medicineList;
      RecyclerView medicineList = ViewBindings.findChildViewById(rootView, id);
      if (medicineList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException only when both children exist.
      return new FragmentMedicinesBinding((FrameLayout) rootView, addMedicine, medicineList);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
