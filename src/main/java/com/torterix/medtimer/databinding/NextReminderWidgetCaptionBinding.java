/*
 * Binds the next-reminder caption layout, whose content is inflated straight into a parent the
 * caller supplies, so the parent becomes the binding's root. inflate attaches the layout's content
 * to that parent, then calls bind on the parent. bind finds the caption TextView by its ID, or
 * throws a NullPointerException naming the missing ID.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterix.medtimer.R;

public final class NextReminderWidgetCaptionBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the caller's parent, not a view
   * belonging to the caption layout.
   */
  private final View rootView;

  @NonNull
  public final TextView widgetCaption;

  private NextReminderWidgetCaptionBinding(@NonNull View rootView,
      @NonNull TextView widgetCaption) {
    this.rootView = rootView;
    this.widgetCaption = widgetCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextReminderWidgetCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the content is attached to it and the same parent is then
    // bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.next_reminder_widget_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static NextReminderWidgetCaptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.widgetCaption;
      TextView widgetCaption = ViewBindings.findChildViewById(rootView, id);
      if (widgetCaption == null) {
        break missingId;
      }

      return new NextReminderWidgetCaptionBinding((View) rootView, widgetCaption);
    }
    // Reached only through the break. getResourceName converts the failed ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
