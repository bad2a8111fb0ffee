/*
 * Carries the single required navigation argument, an int medicineId, for the medicine calendar
 * screen. Values live in a HashMap keyed by argument name: fromBundle and fromSavedStateHandle
 * fill it from incoming state and reject state that lacks the key, while toBundle and
 * toSavedStateHandle write it back out. The Builder starts from an existing instance or from a
 * medicineId, lets it be changed, and build copies its map into a new instance, so later builder
 * changes do not reach objects already built. equals, hashCode and toString all depend on
 * medicineId alone.
 */
package com.torterix.medtimer.medicine;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MedicineCalendarFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "medicineId", stored as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MedicineCalendarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MedicineCalendarFragmentArgs(HashMap<String,Object> argumentsMap) {
    // Copies the entries, so the new instance does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MedicineCalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MedicineCalendarFragmentArgs __result = new MedicineCalendarFragmentArgs();
    bundle.setClassLoader(MedicineCalendarFragmentArgs.class.getClassLoader());
    // The argument has no default value, so an absent key fails fast with IllegalArgumentException
    // instead of silently yielding 0 from getInt.
    if (bundle.containsKey("medicineId")) {
      int medicineId;
      medicineId = bundle.getInt("medicineId");
      __result.arguments.put("medicineId", medicineId);
    } else {
      throw new IllegalArgumentException("Required argument \"medicineId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static MedicineCalendarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MedicineCalendarFragmentArgs __result = new MedicineCalendarFragmentArgs();
    if (savedStateHandle.contains("medicineId")) {
      int medicineId;
      medicineId = savedStateHandle.get("medicineId");
      __result.arguments.put("medicineId", medicineId);
    } else {
      throw new IllegalArgumentException("Required argument \"medicineId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getMedicineId() {
    // Every creation path shown puts this key or throws, so the cast unboxes a stored Integer.
    return (int) arguments.get("medicineId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are present are written out; instances built by the shown factories always
    // have medicineId, so the returned bundle carries it.
    if (arguments.containsKey("medicineId")) {
      int medicineId = (int) arguments.get("medicineId");
      __result.putInt("medicineId", medicineId);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("medicineId")) {
      int medicineId = (int) arguments.get("medicineId");
      __result.set("medicineId", medicineId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MedicineCalendarFragmentArgs that = (MedicineCalendarFragmentArgs) object;
    // Key presence is compared first, so two instances differ when only one of them carries
    // medicineId; only after that are the values compared.
    if (arguments.containsKey("medicineId") != that.arguments.containsKey("medicineId")) {
      return false;
    }
    if (getMedicineId() != that.getMedicineId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses a 31 multiplier with a seed of 1. For example, medicineId 5 gives 31 * 1 + 5 = 36, so
    // equal ids give equal hashes, consistent with equals.
    result = 31 * result + getMedicineId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MedicineCalendarFragmentArgs{"
        + "medicineId=" + getMedicineId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MedicineCalendarFragmentArgs original) {
      // Copies the original's entries, so calling setMedicineId on this builder leaves the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int medicineId) {
      this.arguments.put("medicineId", medicineId);
    }

    @NonNull
    public MedicineCalendarFragmentArgs build() {
      MedicineCalendarFragmentArgs result = new MedicineCalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMedicineId(int medicineId) {
      // Replaces any earlier entry, so when it is called more than once only the last value is
      // kept.
      this.arguments.put("medicineId", medicineId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getMedicineId() {
      return (int) arguments.get("medicineId");
    }
  }
}
