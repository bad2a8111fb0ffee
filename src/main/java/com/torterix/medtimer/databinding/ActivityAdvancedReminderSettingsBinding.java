/*
 * Connects the advanced reminder settings layout to typed fields for its views. The inflate
 * methods build the view tree and pass its root to bind, which looks up each child by id. A
 * binding is built only if every lookup succeeds; otherwise bind throws a NullPointerException
 * that names the missing resource. The root LinearLayout is also exposed as the main field.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that was found.
 */
public final class ActivityAdvancedReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText consecutiveDays;

  @NonNull
  public final EditText cycleStartDate;

  @NonNull
  public final EditText editInstructions;

  @NonNull
  public final MaterialButton instructionSuggestions;

  @NonNull
  public final TextView instructionsText;

  /**
   * Filled by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText pauseDays;

  @NonNull
  public final Button remindOnDays;

  private ActivityAdvancedReminderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText consecutiveDays, @NonNull EditText cycleStartDate,
      @NonNull EditText editInstructions, @NonNull MaterialButton instructionSuggestions,
      @NonNull TextView instructionsText, @NonNull LinearLayout main,
      @NonNull EditText pauseDays, @NonNull Button remindOnDays) {
    this.rootView = rootView;
    this.consecutiveDays = consecutiveDays;
    this.cycleStartDate = cycleStartDate;
    this.editInstructions = editInstructions;
    this.instructionSuggestions = instructionSuggestions;
    this.instructionsText = instructionsText;
    this.main = main;
    this.pauseDays = pauseDays;
    this.remindOnDays = remindOnDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so it is attached only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_advanced_reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedReminderSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.consecutiveDays;
      EditText consecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveDays == null) {
        break missingId;
      }

      id = R.id.cycleStartDate;
      EditText cycleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cycleStartDate == null) {
        break missingId;
      }

      id = R.id.editInstructions;
      EditText editInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.instructionSuggestions;
      MaterialButton instructionSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (instructionSuggestions == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot lead to the missing-view error; it relies on
      // the layout root being a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pauseDays;
      EditText pauseDays = ViewBindings.findChildViewById(rootView, id);
      if (pauseDays == null) {
        break missingId;
      }

      id = R.id.remindOnDays;
      Button remindOnDays = ViewBindings.findChildViewById(rootView, id);
      if (remindOnDays == null) {
        break missingId;
      }

      // Reached only after all seven child lookups return non-null views.
      return new ActivityAdvancedReminderSettingsBinding((LinearLayout) rootView, consecutiveDays,
          cycleStartDate, editInstructions, instructionSuggestions, instructionsText, main,
          pauseDays, remindOnDays);
    }
    // For example, if pauseDays is absent, id still equals R.id.pauseDays, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
