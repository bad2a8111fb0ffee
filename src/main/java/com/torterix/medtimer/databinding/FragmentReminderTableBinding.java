/*
 * Binds the reminder table screen, a LinearLayout root holding a text filter inside an input
 * layout and a TableView. The inflate overloads inflate the layout and pass the tree to bind. bind
 * resolves filter, filterLayout and the table in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.torterix.medtimer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReminderTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up separately from filterLayout, so both the field and its surrounding layout need
   * their own ids.
   */
  @NonNull
  public final TextInputEditText filter;

  @NonNull
  public final TextInputLayout filterLayout;

  /**
   * Filled from the underscore id reminder_table, which does not match the camelCase field name.
   */
  @NonNull
  public final TableView reminderTable;

  private FragmentReminderTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText filter, @NonNull TextInputLayout filterLayout,
      @NonNull TableView reminderTable) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.reminderTable = reminderTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_reminder_table, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderTableBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter;
      TextInputEditText filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      TextInputLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // Example: if filter and filterLayout are present but the table is not, id is
      // R.id.reminder_table at the break and the message names it.
      id = R.id.reminder_table;
      TableView reminderTable = ViewBindings.findChildViewById(rootView, id);
      if (reminderTable == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new FragmentReminderTableBinding((LinearLayout) rootView, filter, filterLayout,
          reminderTable);
    }
    // Produces the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
