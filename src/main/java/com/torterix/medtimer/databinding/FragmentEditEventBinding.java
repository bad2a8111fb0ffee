/*
 * Binds the layout used to edit a reminder event: a LinearLayout with four text inputs for name,
 * amount, reminded date and reminded time. inflate creates the view tree and bind resolves each
 * input by id. The first id that cannot be found ends binding with a NullPointerException carrying
 * its resource name, so a partly filled binding never exists.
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
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editEventAmount;

  @NonNull
  public final TextInputEditText editEventName;

  @NonNull
  public final TextInputEditText editEventRemindedDate;

  @NonNull
  public final TextInputEditText editEventRemindedTimestamp;

  private FragmentEditEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editEventAmount, @NonNull TextInputEditText editEventName,
      @NonNull TextInputEditText editEventRemindedDate,
      @NonNull TextInputEditText editEventRemindedTimestamp) {
    this.rootView = rootView;
    this.editEventAmount = editEventAmount;
    this.editEventName = editEventName;
    this.editEventRemindedDate = editEventRemindedDate;
    this.editEventRemindedTimestamp = editEventRemindedTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params, while attachment is left to
    // the check below, which calls addView on parent.
    View root = inflater.inflate(R.layout.fragment_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEventBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run name-independent in a fixed order (amount, name, date, timestamp). id is
    // reassigned before each one so the missing-id path knows which lookup failed.
    missingId: {
      id = R.id.editEventAmount;
      TextInputEditText editEventAmount = ViewBindings.findChildViewById(rootView, id);
      if (editEventAmount == null) {
        break missingId;
      }

      id = R.id.editEventName;
      TextInputEditText editEventName = ViewBindings.findChildViewById(rootView, id);
      if (editEventName == null) {
        break missingId;
      }

      id = R.id.editEventRemindedDate;
      TextInputEditText editEventRemindedDate = ViewBindings.findChildViewById(rootView, id);
      if (editEventRemindedDate == null) {
        break missingId;
      }

      id = R.id.editEventRemindedTimestamp;
      // The last lookup; only if it also succeeds does control reach the return below.
      TextInputEditText editEventRemindedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (editEventRemindedTimestamp == null) {
        break missingId;
      }

      // All four inputs are non-null here, matching the @NonNull contract of the constructor.
      return new FragmentEditEventBinding((LinearLayout) rootView, editEventAmount, editEventName,
          editEventRemindedDate, editEventRemindedTimestamp);
    }
    // Example: a layout without editEventRemindedDate makes the third lookup return null, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
