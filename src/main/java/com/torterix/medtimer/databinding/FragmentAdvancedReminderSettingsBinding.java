/*
 * Holds typed references to the advanced reminder settings layout: a LinearLayout with text inputs
 * for consecutive days, pause days, cycle start date and instructions, a days button, two dividers
 * and a label. inflate loads the layout and passes it to bind. bind checks the ids in a fixed
 * order, stops at the first missing one and throws with that view's resource name. The binding
 * object is built only once every required view has been found.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAdvancedReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText consecutiveDays;

  @NonNull
  public final TextInputEditText cycleStartDate;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText editInstructions;

  @NonNull
  public final TextInputLayout editInstructionsLayout;

  /**
   * Always the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText pauseDays;

  @NonNull
  public final Button remindOnDays;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind after every view has been resolved and found
   * non-null.
   */
  private FragmentAdvancedReminderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText consecutiveDays, @NonNull TextInputEditText cycleStartDate,
      @NonNull View divider, @NonNull View divider2, @NonNull TextInputEditText editInstructions,
      @NonNull TextInputLayout editInstructionsLayout, @NonNull LinearLayout main,
      @NonNull TextInputEditText pauseDays, @NonNull Button remindOnDays,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.consecutiveDays = consecutiveDays;
    this.cycleStartDate = cycleStartDate;
    this.divider = divider;
    this.divider2 = divider2;
    this.editInstructions = editInstructions;
    this.editInstructionsLayout = editInstructionsLayout;
    this.main = main;
    this.pauseDays = pauseDays;
    this.remindOnDays = remindOnDays;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind runs on the detached root whether or not it is then
    // added to parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advanced_reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedReminderSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if pauseDays is missing, the six lookups before it succeed, id equals
    // R.id.pauseDays, and the throw below reports that name.
    missingId: {
      id = R.id.consecutiveDays;
      TextInputEditText consecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveDays == null) {
        break missingId;
      }

      id = R.id.cycleStartDate;
      TextInputEditText cycleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cycleStartDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editInstructions;
      TextInputEditText editInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.editInstructionsLayout;
      TextInputLayout editInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInstructionsLayout == null) {
        break missingId;
      }

      // main is taken from the root cast and not looked up by id, so it has no null check and
      // never reaches the missing-id path. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pauseDays;
      TextInputEditText pauseDays = ViewBindings.findChildViewById(rootView, id);
      if (pauseDays == null) {
        break missingId;
      }

      id = R.id.remindOnDays;
      Button remindOnDays = ViewBindings.findChildViewById(rootView, id);
      if (remindOnDays == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all nine id lookups return views; the root is passed both as rootView
      // and, through main, as a named field.
      return new FragmentAdvancedReminderSettingsBinding((LinearLayout) rootView, consecutiveDays,
          cycleStartDate, divider, divider2, editInstructions, editInstructionsLayout, main,
          pauseDays, remindOnDays, textView);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // points at the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
