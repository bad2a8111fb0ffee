/*
 * Binds the reminder editing card, a MaterialCardView root with text fields for amount and time, a
 * summary text and a button. The inflate overloads inflate the layout and hand the tree to bind.
 * bind takes the root itself as the advanced settings card, then resolves four children in order
 * and throws a NullPointerException naming the first one missing.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, not a nested card, since bind passes the root for it.
   */
  @NonNull
  public final MaterialCardView advancedSettings;

  @NonNull
  public final TextView advancedSettingsSummary;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editReminderTime;

  /**
   * Bound from the resource id open_advanced_settings; searching for the camelCase name alone will
   * not find it in the layout.
   */
  @NonNull
  public final MaterialButton openAdvancedSettings;

  private FragmentReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView advancedSettings, @NonNull TextView advancedSettingsSummary,
      @NonNull TextInputEditText editAmount, @NonNull TextInputEditText editReminderTime,
      @NonNull MaterialButton openAdvancedSettings) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.advancedSettingsSummary = advancedSettingsSummary;
    this.editAmount = editAmount;
    this.editReminderTime = editReminderTime;
    this.openAdvancedSettings = openAdvancedSettings;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below, and only on request.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-card root fails with ClassCastException even if
      // every child exists.
      MaterialCardView advancedSettings = (MaterialCardView) rootView;

      id = R.id.advancedSettingsSummary;
      TextView advancedSettingsSummary = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsSummary == null) {
        break missingId;
      }

      // Example: if advancedSettingsSummary is found but editAmount is not, id is R.id.editAmount
      // when the break runs, so the message names editAmount.
      id = R.id.editAmount;
      TextInputEditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.editReminderTime;
      TextInputEditText editReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (editReminderTime == null) {
        break missingId;
      }

      // The only id here written with underscores, unlike the field it fills.
      id = R.id.open_advanced_settings;
      MaterialButton openAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (openAdvancedSettings == null) {
        break missingId;
      }

      return new FragmentReminderBinding((MaterialCardView) rootView, advancedSettings,
          advancedSettingsSummary, editAmount, editReminderTime, openAdvancedSettings);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
