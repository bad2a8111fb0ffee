/*
 * Binds the fragment_medicine_calendar layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind, which looks up the day-events text
 * field, its card and the calendar by ID and wraps them with the LinearLayout root. Callers keep
 * the returned object and use its public fields instead of repeated lookups, and getRoot supplies
 * the view the fragment displays.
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

public final class FragmentMedicineCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText currentDayEvents;

  @NonNull
  public final MaterialCardView currentDayEventsCard;

  @NonNull
  public final CalendarView medicineCalendar;

  private FragmentMedicineCalendarBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMedicineCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to decide where the root view
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout's own root rather than the
    // parent; attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_medicine_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineCalendarBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID of the view that was not found.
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
      CalendarView medicineCalendar = ViewBindings.findChildViewById(rootView, id);
      if (medicineCalendar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // would throw ClassCastException here.
      return new FragmentMedicineCalendarBinding((LinearLayout) rootView, currentDayEvents,
          currentDayEventsCard, medicineCalendar);
    }
    // Turns the numeric ID into its resource name, in the form package:id/medicineCalendar, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
