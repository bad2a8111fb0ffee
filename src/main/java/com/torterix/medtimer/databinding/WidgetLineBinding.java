/*
 * Binds a single-line layout whose root is itself the TextView exposed as widgetLineText. inflate
 * builds it without attaching it, attaches it to the parent only on request, and passes it to
 * bind. bind checks for null and casts the root, so the same view is stored in both fields.
 */
package com.torterix.medtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torterix.medtimer.R;

public final class WidgetLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView widgetLineText;

  private WidgetLineBinding(@NonNull TextView rootView, @NonNull TextView widgetLineText) {
    this.rootView = rootView;
    this.widgetLineText = widgetLineText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape layout parameters only. The addView below attaches
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of searched for by ID. A root that is not a TextView
    // throws ClassCastException here.
    TextView widgetLineText = (TextView) rootView;

    return new WidgetLineBinding((TextView) rootView, widgetLineText);
  }
}
