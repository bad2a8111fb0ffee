/*
 * Binds a layout of four line rows, each a LinearLayout found by ID under the root. inflate builds
 * the layout without attaching it, adds it to the parent only when asked, and hands it to bind.
 * bind looks up widgetLine1 through widgetLine4 in order and builds the binding only if all four
 * exist. Otherwise it throws a NullPointerException naming the first missing ID. Apart from
 * getRoot, the root is not exposed as a field of its own.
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

public final class WidgetFourLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetLine1;

  @NonNull
  public final LinearLayout widgetLine2;

  @NonNull
  public final LinearLayout widgetLine3;

  @NonNull
  public final LinearLayout widgetLine4;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view.
   */
  private WidgetFourLinesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetLine1, @NonNull LinearLayout widgetLine2,
      @NonNull LinearLayout widgetLine3, @NonNull LinearLayout widgetLine4) {
    this.rootView = rootView;
    this.widgetLine1 = widgetLine1;
    this.widgetLine2 = widgetLine2;
    this.widgetLine3 = widgetLine3;
    this.widgetLine4 = widgetLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFourLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFourLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout parameters. The addView below
    // attaches when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_four_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFourLinesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.widgetLine1;
      LinearLayout widgetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine1 == null) {
        break missingId;
      }

      id = R.id.widgetLine2;
      LinearLayout widgetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine2 == null) {
        break missingId;
      }

      id = R.id.widgetLine3;
      LinearLayout widgetLine3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine3 == null) {
        break missingId;
      }

      id = R.id.widgetLine4;
      LinearLayout widgetLine4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded, so a missing
      // row is reported before a wrong root type would be.
      return new WidgetFourLinesBinding((LinearLayout) rootView, widgetLine1, widgetLine2,
          widgetLine3, widgetLine4);
    }
    // Reached only through a break. id holds the first failed ID, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
