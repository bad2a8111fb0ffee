/*
 * Binds a layout holding one line row: a LinearLayout root with a LinearLayout found by the
 * widgetLine1 ID. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind throws a NullPointerException naming the ID when the row is
 * absent, and otherwise wraps the root and the row.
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

import com.torterix.medtimer.R;

public final class WidgetOneLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetLine1;

  private WidgetOneLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout widgetLine1) {
    this.rootView = rootView;
    this.widgetLine1 = widgetLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies only layout parameters. The addView below
    // attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOneLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is set before the lookup so the message after the block can name the view that was not
      // found.
      id = R.id.widgetLine1;
      LinearLayout widgetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine1 == null) {
        break missingId;
      }

      // The root is cast only once the row lookup has succeeded. A root of another type then
      // throws ClassCastException.
      return new WidgetOneLineBinding((LinearLayout) rootView, widgetLine1);
    }
    // Reached only through the break. getResourceName turns the missing row's ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
