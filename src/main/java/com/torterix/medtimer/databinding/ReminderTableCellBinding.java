/*
 * Binds one table cell: a LinearLayout root that doubles as the cell container and holds a single
 * text view. The inflate overloads inflate the layout and hand it to bind, which casts the root
 * and finds the text view, throwing a NullPointerException with its id name if it is absent.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;

public final class ReminderTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView tableCellTextView;

  private ReminderTableCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainer, @NonNull TextView tableCellTextView) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.tableCellTextView = tableCellTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the cell has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.reminder_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderTableCellBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before the text view is
    // looked up.
    LinearLayout cellContainer = (LinearLayout) rootView;

    // With a single child to find, no labeled block is needed; the failure is handled in place.
    int id = R.id.tableCellTextView;
    TextView tableCellTextView = ViewBindings.findChildViewById(rootView, id);
    if (tableCellTextView == null) {
      // Names the missing view by its package:type/entry resource name rather than the raw
      // integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReminderTableCellBinding((LinearLayout) rootView, cellContainer, tableCellTextView);
  }
}
