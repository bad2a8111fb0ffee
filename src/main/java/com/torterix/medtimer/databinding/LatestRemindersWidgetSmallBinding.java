/*
 * Binds the small variant of the latest-reminders widget, whose root LinearLayout is the only view
 * exposed, stored both as root and as latestReminderWidget. inflate builds the view without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind checks for null
 * and casts.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torterix.medtimer.R;

public final class LatestRemindersWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout latestReminderWidget;

  private LatestRemindersWidgetSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout latestReminderWidget) {
    this.rootView = rootView;
    this.latestReminderWidget = latestReminderWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestRemindersWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestRemindersWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout parameters. Attachment is left to the
    // addView below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.latest_reminders_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestRemindersWidgetSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A direct cast with no child lookup. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout latestReminderWidget = (LinearLayout) rootView;

    return new LatestRemindersWidgetSmallBinding((LinearLayout) rootView, latestReminderWidget);
  }
}
