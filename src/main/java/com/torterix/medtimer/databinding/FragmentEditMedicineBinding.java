/*
 * Binds the medicine editing layout: a FrameLayout root containing the name input, color switch
 * and button, a notification importance dropdown with its wrapping layout, a calendar button, the
 * reminder RecyclerView and a floating add-reminder button. Binding is two-stage: inflate builds
 * the view tree, then bind resolves all eight children by id. The first child that cannot be found
 * ends binding with a NullPointerException that names its resource id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditMedicineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addReminder;

  @NonNull
  public final TextInputEditText editMedicineName;

  @NonNull
  public final MaterialSwitch enableColor;

  @NonNull
  public final MaterialAutoCompleteTextView notificationImportance;

  @NonNull
  public final TextInputLayout notificationImportanceLayout;

  @NonNull
  public final MaterialButton openCalendar;

  @NonNull
  public final RecyclerView reminderList;

  @NonNull
  public final MaterialButton selectColor;

  private FragmentEditMedicineBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton addReminder,
      @NonNull TextInputEditText editMedicineName, @NonNull MaterialSwitch enableColor,
      @NonNull MaterialAutoCompleteTextView notificationImportance,
      @NonNull TextInputLayout notificationImportanceLayout,
      @NonNull MaterialButton openCalendar, @NonNull RecyclerView reminderList,
      @NonNull MaterialButton selectColor) {
    this.rootView = rootView;
    this.addReminder = addReminder;
    this.editMedicineName = editMedicineName;
    this.enableColor = enableColor;
    this.notificationImportance = notificationImportance;
    this.notificationImportanceLayout = notificationImportanceLayout;
    this.openCalendar = openCalendar;
    this.reminderList = reminderList;
    this.selectColor = selectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView on parent happens only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMedicineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id always holds the most recent
    // id tried, so the error path after the block can name exactly that view.
    missingId: {
      id = R.id.addReminder;
      ExtendedFloatingActionButton addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.editMedicineName;
      TextInputEditText editMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (editMedicineName == null) {
        break missingId;
      }

      id = R.id.enableColor;
      MaterialSwitch enableColor = ViewBindings.findChildViewById(rootView, id);
      if (enableColor == null) {
        break missingId;
      }

      id = R.id.notificationImportance;
      // The dropdown and its TextInputLayout are separate views with separate ids, so each needs
      // its own lookup and null check.
      MaterialAutoCompleteTextView notificationImportance = ViewBindings.findChildViewById(rootView, id);
      if (notificationImportance == null) {
        break missingId;
      }

      id = R.id.notificationImportanceLayout;
      TextInputLayout notificationImportanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationImportanceLayout == null) {
        break missingId;
      }

      id = R.id.openCalendar;
      MaterialButton openCalendar = ViewBindings.findChildViewById(rootView, id);
      if (openCalendar == null) {
        break missingId;
      }

      id = R.id.reminderList;
      // The reminder list is only located here; no adapter or layout manager is set by this
      // binding.
      RecyclerView reminderList = ViewBindings.findChildViewById(rootView, id);
      if (reminderList == null) {
        break missingId;
      }

      id = R.id.selectColor;
      MaterialButton selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast to FrameLayout comes last, so
      // a root of the wrong type is detected only after the children were found.
      return new FragmentEditMedicineBinding((FrameLayout) rootView, addReminder, editMedicineName,
          enableColor, notificationImportance, notificationImportanceLayout, openCalendar,
          reminderList, selectColor);
    }
    // For example, if selectColor is missing, the first seven lookups pass, id equals
    // R.id.selectColor, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
