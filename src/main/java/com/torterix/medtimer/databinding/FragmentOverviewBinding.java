/*
 * Binds the overview screen, a LinearLayout root holding two cards, each with a RecyclerView, plus
 * buttons, a text view, a chip group and a chip. The inflate overloads inflate the layout and hand
 * the tree to bind, which resolves ten children one by one. The checks run in the order the fields
 * are declared, so when several views are absent only the first in that order is reported. Every
 * field is set only when all ten lookups succeed; there is no partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expandNextReminders;

  @NonNull
  public final RecyclerView latestReminders;

  @NonNull
  public final MaterialCardView latestRemindersCard;

  /**
   * Holds a ConstraintLayout, as its lookup type shows, despite the field name.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button logManualDose;

  @NonNull
  public final RecyclerView nextReminders;

  @NonNull
  public final MaterialCardView nextRemindersCard;

  @NonNull
  public final TextView nextRemindersText;

  /**
   * Found on its own, separate from showOnlyOpen, so both must carry their ids in the layout.
   */
  @NonNull
  public final ChipGroup recentFilters;

  @NonNull
  public final Chip showOnlyOpen;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found.
   */
  private FragmentOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button expandNextReminders, @NonNull RecyclerView latestReminders,
      @NonNull MaterialCardView latestRemindersCard, @NonNull ConstraintLayout linearLayout,
      @NonNull Button logManualDose, @NonNull RecyclerView nextReminders,
      @NonNull MaterialCardView nextRemindersCard, @NonNull TextView nextRemindersText,
      @NonNull ChipGroup recentFilters, @NonNull Chip showOnlyOpen) {
    this.rootView = rootView;
    this.expandNextReminders = expandNextReminders;
    this.latestReminders = latestReminders;
    this.latestRemindersCard = latestRemindersCard;
    this.linearLayout = linearLayout;
    this.logManualDose = logManualDose;
    this.nextReminders = nextReminders;
    this.nextRemindersCard = nextRemindersCard;
    this.nextRemindersText = nextRemindersText;
    this.recentFilters = recentFilters;
    this.showOnlyOpen = showOnlyOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that the whole screen hangs from; callers pass this to the
    // framework as the fragment view.
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but false, the inflater builds layout params from the parent without adding
    // the view yet.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so that combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break always leaves id pointing at the view that failed.
      id = R.id.expandNextReminders;
      Button expandNextReminders = ViewBindings.findChildViewById(rootView, id);
      if (expandNextReminders == null) {
        break missingId;
      }

      id = R.id.latestReminders;
      RecyclerView latestReminders = ViewBindings.findChildViewById(rootView, id);
      if (latestReminders == null) {
        break missingId;
      }

      id = R.id.latestRemindersCard;
      MaterialCardView latestRemindersCard = ViewBindings.findChildViewById(rootView, id);
      if (latestRemindersCard == null) {
        break missingId;
      }

      // The found view is cast to ConstraintLayout; a different widget type under this id would
      // throw ClassCastException rather than break.
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logManualDose;
      Button logManualDose = ViewBindings.findChildViewById(rootView, id);
      if (logManualDose == null) {
        break missingId;
      }

      // Example: with both latestReminders and nextReminders absent, the break at latestReminders
      // comes first and only that id reaches the message.
      id = R.id.nextReminders;
      RecyclerView nextReminders = ViewBindings.findChildViewById(rootView, id);
      if (nextReminders == null) {
        break missingId;
      }

      id = R.id.nextRemindersCard;
      MaterialCardView nextRemindersCard = ViewBindings.findChildViewById(rootView, id);
      if (nextRemindersCard == null) {
        break missingId;
      }

      id = R.id.nextRemindersText;
      TextView nextRemindersText = ViewBindings.findChildViewById(rootView, id);
      if (nextRemindersText == null) {
        break missingId;
      }

      id = R.id.recentFilters;
      ChipGroup recentFilters = ViewBindings.findChildViewById(rootView, id);
      if (recentFilters == null) {
        break missingId;
      }

      id = R.id.showOnlyOpen;
      Chip showOnlyOpen = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyOpen == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root is only detected after all ten
      // children are found.
      return new FragmentOverviewBinding((LinearLayout) rootView, expandNextReminders,
          latestReminders, latestRemindersCard, linearLayout, logManualDose, nextReminders,
          nextRemindersCard, nextRemindersText, recentFilters, showOnlyOpen);
    }
    // Builds the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
