/*
 * Binds the preview layout of the next-reminders widget: the root LinearLayout, one line row and
 * that row's text view. The row and text are found by ID under the root. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and calls bind. bind casts the
 * root, looks up the row and then the text, and throws a NullPointerException naming the first one
 * missing.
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

public final class NextRemindersWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nextReminderWidget;

  @NonNull
  public final LinearLayout widgetLine1;

  @NonNull
  public final TextView widgetLineText;

  private NextRemindersWidgetPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextReminderWidget, @NonNull LinearLayout widgetLine1,
      @NonNull TextView widgetLineText) {
    this.rootView = rootView;
    this.nextReminderWidget = nextReminderWidget;
    this.widgetLine1 = widgetLine1;
    this.widgetLineText = widgetLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextRemindersWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextRemindersWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout parameters. The addView below does
    // the attaching when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.next_reminders_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextRemindersWidgetPreviewBinding bind(@NonNull View rootView) {
    // nextReminderWidget is the root itself, so it needs no ID check. A root that is not a
    // LinearLayout throws ClassCastException before any lookup runs.
    LinearLayout nextReminderWidget = (LinearLayout) rootView;

    // A missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.widgetLine1;
      LinearLayout widgetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLine1 == null) {
        break missingId;
      }

      // id is updated before this lookup, so a missing text view is reported as widgetLineText
      // even though the row was found.
      id = R.id.widgetLineText;
      TextView widgetLineText = ViewBindings.findChildViewById(rootView, id);
      if (widgetLineText == null) {
        break missingId;
      }

      return new NextRemindersWidgetPreviewBinding((LinearLayout) rootView, nextReminderWidget,
          widgetLine1, widgetLineText);
    }
    // Only a break reaches this point, with id set to the first lookup that returned null. For
    // example, if widgetLine1 is absent, the text view is never searched and the message names
    // widgetLine1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
