/*
 * Binds the card layout that shows the latest reminder: a MaterialCardView root with the event
 * text and a ChipGroup holding taken and skipped chips. inflate builds the view tree and passes it
 * to bind. bind finds the four children in a fixed order and throws a NullPointerException naming
 * the first id it cannot resolve.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentLatestReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipSkipped;

  @NonNull
  public final Chip chipTaken;

  @NonNull
  public final TextView reminderEventText;

  @NonNull
  public final ChipGroup takenOrSkipped;

  private FragmentLatestReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipSkipped, @NonNull Chip chipTaken, @NonNull TextView reminderEventText,
      @NonNull ChipGroup takenOrSkipped) {
    this.rootView = rootView;
    this.chipSkipped = chipSkipped;
    this.chipTaken = chipTaken;
    this.reminderEventText = reminderEventText;
    this.takenOrSkipped = takenOrSkipped;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_latest_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestReminderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view for the
    // error path after the block.
    missingId: {
      id = R.id.chipSkipped;
      Chip chipSkipped = ViewBindings.findChildViewById(rootView, id);
      if (chipSkipped == null) {
        break missingId;
      }

      id = R.id.chipTaken;
      Chip chipTaken = ViewBindings.findChildViewById(rootView, id);
      if (chipTaken == null) {
        break missingId;
      }

      id = R.id.reminderEventText;
      TextView reminderEventText = ViewBindings.findChildViewById(rootView, id);
      if (reminderEventText == null) {
        break missingId;
      }

      id = R.id.takenOrSkipped;
      // The chips and their group are resolved independently by id; this binding does not check
      // that the chips sit inside takenOrSkipped.
      ChipGroup takenOrSkipped = ViewBindings.findChildViewById(rootView, id);
      if (takenOrSkipped == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException once all four
      // children are found.
      return new FragmentLatestReminderBinding((MaterialCardView) rootView, chipSkipped, chipTaken,
          reminderEventText, takenOrSkipped);
    }
    // Reached only through a break, never after a successful return; the resource name makes the
    // failure readable without looking up the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
