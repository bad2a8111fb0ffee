/*
 * Binds the next reminder card: a MaterialCardView root holding a text view and a chip group with
 * two chips. The inflate overloads inflate the layout and pass the tree to bind. bind checks the
 * four children in a fixed order, nextReminderText, skippedNow, takenNow and then takenOrSkipped,
 * and the first one missing ends the block and is named in a NullPointerException. All four are
 * found independently, so the chips need not sit directly inside the chip group for binding to
 * succeed.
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

public final class FragmentNextReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView nextReminderText;

  /**
   * Looked up by its own id rather than taken from takenOrSkipped, so it stays bound even if the
   * layout moves it.
   */
  @NonNull
  public final Chip skippedNow;

  @NonNull
  public final Chip takenNow;

  @NonNull
  public final ChipGroup takenOrSkipped;

  private FragmentNextReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView nextReminderText, @NonNull Chip skippedNow, @NonNull Chip takenNow,
      @NonNull ChipGroup takenOrSkipped) {
    this.rootView = rootView;
    this.nextReminderText = nextReminderText;
    this.skippedNow = skippedNow;
    this.takenNow = takenNow;
    this.takenOrSkipped = takenOrSkipped;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens below and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_next_reminder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextReminderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nextReminderText;
      TextView nextReminderText = ViewBindings.findChildViewById(rootView, id);
      if (nextReminderText == null) {
        break missingId;
      }

      id = R.id.skippedNow;
      Chip skippedNow = ViewBindings.findChildViewById(rootView, id);
      if (skippedNow == null) {
        break missingId;
      }

      // Example: if takenNow is missing but skippedNow is present, id is R.id.takenNow at the
      // break and the message names takenNow, even if takenOrSkipped is also missing.
      id = R.id.takenNow;
      Chip takenNow = ViewBindings.findChildViewById(rootView, id);
      if (takenNow == null) {
        break missingId;
      }

      id = R.id.takenOrSkipped;
      ChipGroup takenOrSkipped = ViewBindings.findChildViewById(rootView, id);
      if (takenOrSkipped == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView passes every lookup and then fails here with
      // ClassCastException.
      return new FragmentNextReminderBinding((MaterialCardView) rootView, nextReminderText,
          skippedNow, takenNow, takenOrSkipped);
    }
    // Converts the integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
