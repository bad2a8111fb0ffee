/*
 * Binds the statistics screen, a LinearLayout root holding an XY plot, two pie charts, a spinner
 * and two buttons. The inflate overloads inflate the layout and hand the tree to bind. bind
 * resolves the six children one by one in declaration order and throws a NullPointerException
 * naming the first id it cannot find, so a binding never has a missing field.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYPlot;
import com.torterix.medtimer.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plot widget from the androidplot library; the layout must declare this exact type under the
   * id, or the lookup's cast fails.
   */
  @NonNull
  public final XYPlot medicinesPerDayChart;

  @NonNull
  public final MaterialButton reminderCalendarButton;

  @NonNull
  public final MaterialButton reminderTableButton;

  /**
   * Two pie charts with separate ids; swapping their ids in the layout would swap which field each
   * chart fills without any error.
   */
  @NonNull
  public final PieChart takenSkippedChart;

  @NonNull
  public final PieChart takenSkippedChartTotal;

  /**
   * Kept as the plain platform Spinner type, so any Spinner subclass declared in the layout also
   * binds.
   */
  @NonNull
  public final Spinner timeSpinner;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull XYPlot medicinesPerDayChart, @NonNull MaterialButton reminderCalendarButton,
      @NonNull MaterialButton reminderTableButton, @NonNull PieChart takenSkippedChart,
      @NonNull PieChart takenSkippedChartTotal, @NonNull Spinner timeSpinner) {
    this.rootView = rootView;
    this.medicinesPerDayChart = medicinesPerDayChart;
    this.reminderCalendarButton = reminderCalendarButton;
    this.reminderTableButton = reminderTableButton;
    this.takenSkippedChart = takenSkippedChart;
    this.takenSkippedChartTotal = takenSkippedChartTotal;
    this.timeSpinner = timeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so the label break always leaves id naming the view that
      // failed.
      id = R.id.medicinesPerDayChart;
      XYPlot medicinesPerDayChart = ViewBindings.findChildViewById(rootView, id);
      if (medicinesPerDayChart == null) {
        break missingId;
      }

      id = R.id.reminderCalendarButton;
      MaterialButton reminderCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderCalendarButton == null) {
        break missingId;
      }

      id = R.id.reminderTableButton;
      MaterialButton reminderTableButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderTableButton == null) {
        break missingId;
      }

      // Example: with takenSkippedChart missing and takenSkippedChartTotal present, id is
      // R.id.takenSkippedChart at the break and the message names it.
      id = R.id.takenSkippedChart;
      PieChart takenSkippedChart = ViewBindings.findChildViewById(rootView, id);
      if (takenSkippedChart == null) {
        break missingId;
      }

      id = R.id.takenSkippedChartTotal;
      PieChart takenSkippedChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (takenSkippedChartTotal == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout is detected only here, after all six children were
      // found.
      return new FragmentStatisticsBinding((LinearLayout) rootView, medicinesPerDayChart,
          reminderCalendarButton, reminderTableButton, takenSkippedChart, takenSkippedChartTotal,
          timeSpinner);
    }
    // Converts the missing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
