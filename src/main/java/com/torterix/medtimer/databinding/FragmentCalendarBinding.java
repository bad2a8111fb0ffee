/*
 * Binds the calendar screen layout: a LinearLayout holding a CalendarView from the kizitonwose
 * calendar library, plus an EditText inside a card for the selected day's events. bind looks up
 * the three children in order and throws a NullPointerException with the resource name of the
 * first one that is missing.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText currentDayEvents;

  @NonNull
  public final MaterialCardView currentDayEventsCard;

  @NonNull
  public final CalendarView medicineCalendar;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText currentDayEvents, @NonNull MaterialCardView currentDayEventsCard,
      @NonNull CalendarView medicineCalendar) {
    this.rootView = rootView;
    this.currentDayEvents = currentDayEvents;
    this.currentDayEventsCard = currentDayEventsCard;
    this.medicineCalendar = medicineCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; bind runs on the detached view, and the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are missing: with both
    // the card and the calendar missing, the error names currentDayEventsCard.
    missingId: {
      id = R.id.currentDayEvents;
      EditText currentDayEvents = ViewBindings.findChildViewById(rootView, id);
      if (currentDayEvents == null) {
        break missingId;
      }

      id = R.id.currentDayEventsCard;
      MaterialCardView currentDayEventsCard = ViewBindings.findChildViewById(rootView, id);
      if (currentDayEventsCard == null) {
        break missingId;
      }

      id = R.id.medicineCalendar;
      // Typed as the library's CalendarView; a view with this id but a different class would fail
      // on the cast inside the lookup.
      CalendarView medicineCalendar = ViewBindings.findChildViewById(rootView, id);
      if (medicineCalendar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after all three children were
      // found.
      return new FragmentCalendarBinding((LinearLayout) rootView, currentDayEvents,
          currentDayEventsCard, medicineCalendar);
    }
    // Runs only after a break, when id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
