/*
 * Binds the reminder table column header layout to typed view references. inflate loads the
 * layout, optionally adds it to the parent, and hands the new view to bind. bind looks up the sort
 * button and the text view by ID, and throws if either is absent. The root LinearLayout also
 * serves as tableColumnHeaderContainer, so that field and getRoot return the same view.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;

public final class ReminderTableColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableColumnHeaderContainer;

  @NonNull
  public final ImageButton tableColumnHeaderSortButton;

  @NonNull
  public final TextView tableColumnHeaderTextView;

  private ReminderTableColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableColumnHeaderContainer,
      @NonNull ImageButton tableColumnHeaderSortButton,
      @NonNull TextView tableColumnHeaderTextView) {
    this.rootView = rootView;
    this.tableColumnHeaderContainer = tableColumnHeaderContainer;
    this.tableColumnHeaderSortButton = tableColumnHeaderSortButton;
    this.tableColumnHeaderTextView = tableColumnHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderTableColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderTableColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the returned root
    // is always the inflated layout, never the parent. Passing the parent still lets its layout
    // params be applied. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.reminder_table_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderTableColumnHeaderBinding bind(@NonNull View rootView) {
    // The root is cast directly, so bind expects a LinearLayout at the top of the layout; any
    // other root type throws ClassCastException.
    LinearLayout tableColumnHeaderContainer = (LinearLayout) rootView;

    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, with id
    // still holding the view that was not found. For example, if only the text view is missing, id
    // is R.id.tableColumnHeaderTextView.
    missingId: {
      id = R.id.tableColumnHeaderSortButton;
      ImageButton tableColumnHeaderSortButton = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderSortButton == null) {
        break missingId;
      }

      id = R.id.tableColumnHeaderTextView;
      TextView tableColumnHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderTextView == null) {
        break missingId;
      }

      return new ReminderTableColumnHeaderBinding((LinearLayout) rootView,
          tableColumnHeaderContainer, tableColumnHeaderSortButton, tableColumnHeaderTextView);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
