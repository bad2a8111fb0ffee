/*
 * Binds the month header layout, whose root is itself the only view: a single TextView. The
 * inflate overloads inflate the layout and pass it to bind, which needs no child lookups.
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

public final class MonthHeaderLayoutBinding implements ViewBinding {
  /**
   * Root and monthHeaderText are the same TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView monthHeaderText;

  private MonthHeaderLayoutBinding(@NonNull TextView rootView, @NonNull TextView monthHeaderText) {
    this.rootView = rootView;
    this.monthHeaderText = monthHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below on request, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.month_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthHeaderLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a clear
    // message for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookups there is no missing-id path; a root that is not a TextView fails here with
    // ClassCastException.
    TextView monthHeaderText = (TextView) rootView;

    return new MonthHeaderLayoutBinding((TextView) rootView, monthHeaderText);
  }
}
