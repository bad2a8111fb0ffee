/*
 * Carries five arguments for the event editing screen: id, amount, name, reminded timestamp, and
 * whether the date may be edited. They are held in a raw HashMap keyed by argument name.
 * fromBundle and fromSavedStateHandle read all five and reject a missing key or a null string.
 * Builder either copies an existing set or takes all five values, and build produces a new
 * instance. toBundle and toSavedStateHandle write the map back out. Every creation path shown
 * stores all five keys, which the unboxing getters, equals and hashCode depend on.
 */
package com.torterix.medtimer.overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditEventFragmentArgs implements NavArgs {
  /**
   * Shared by the getters, equals, hashCode and both writers. Keys are the argument names; values
   * are boxed Integer, String, Long and Boolean.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which the static factories fill completely before returning the
   * instance.
   */
  private EditEventFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditEventFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setters change only the builder's map and never an
    // instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditEventFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditEventFragmentArgs __result = new EditEventFragmentArgs();
    // Sets the class loader before any read, so values in the bundle are unmarshalled with this
    // app's class loader.
    bundle.setClassLoader(EditEventFragmentArgs.class.getClassLoader());
    // No argument has a default, so each absent key throws IllegalArgumentException instead of
    // falling back to a value.
    if (bundle.containsKey("eventId")) {
      int eventId;
      // Bundle.getInt returns 0 when the key holds a value of another type, so a mistyped eventId
      // reads as 0 rather than failing.
      eventId = bundle.getInt("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventAmount")) {
      String eventAmount;
      eventAmount = bundle.getString("eventAmount");
      // A key explicitly mapped to null passes containsKey, so it is rejected here separately.
      if (eventAmount == null) {
        throw new IllegalArgumentException("Argument \"eventAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventAmount", eventAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"eventAmount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventName")) {
      String eventName;
      eventName = bundle.getString("eventName");
      if (eventName == null) {
        throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventName", eventName);
    } else {
      throw new IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventRemindedTimestamp")) {
      long eventRemindedTimestamp;
      // Like getInt, getLong yields 0 for a value of the wrong type.
      eventRemindedTimestamp = bundle.getLong("eventRemindedTimestamp");
      __result.arguments.put("eventRemindedTimestamp", eventRemindedTimestamp);
    } else {
      throw new IllegalArgumentException("Required argument \"eventRemindedTimestamp\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventCanEditDate")) {
      boolean eventCanEditDate;
      eventCanEditDate = bundle.getBoolean("eventCanEditDate");
      __result.arguments.put("eventCanEditDate", eventCanEditDate);
    } else {
      throw new IllegalArgumentException("Required argument \"eventCanEditDate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditEventFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditEventFragmentArgs __result = new EditEventFragmentArgs();
    // SavedStateHandle stores boxed objects. A stored null fails when unboxed into the primitive
    // local, and a value of another type fails on the cast.
    if (savedStateHandle.contains("eventId")) {
      int eventId;
      eventId = savedStateHandle.get("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventAmount")) {
      String eventAmount;
      eventAmount = savedStateHandle.get("eventAmount");
      if (eventAmount == null) {
        throw new IllegalArgumentException("Argument \"eventAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventAmount", eventAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"eventAmount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventName")) {
      String eventName;
      eventName = savedStateHandle.get("eventName");
      if (eventName == null) {
        throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventName", eventName);
    } else {
      throw new IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventRemindedTimestamp")) {
      long eventRemindedTimestamp;
      eventRemindedTimestamp = savedStateHandle.get("eventRemindedTimestamp");
      __result.arguments.put("eventRemindedTimestamp", eventRemindedTimestamp);
    } else {
      throw new IllegalArgumentException("Required argument \"eventRemindedTimestamp\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventCanEditDate")) {
      boolean eventCanEditDate;
      eventCanEditDate = savedStateHandle.get("eventCanEditDate");
      __result.arguments.put("eventCanEditDate", eventCanEditDate);
    } else {
      throw new IllegalArgumentException("Required argument \"eventCanEditDate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getEventId() {
    // Unboxes the stored Integer directly; this relies on the key always being present, which
    // every construction path ensures.
    return (int) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEventAmount() {
    return (String) arguments.get("eventAmount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEventName() {
    return (String) arguments.get("eventName");
  }

  public long getEventRemindedTimestamp() {
    return (long) arguments.get("eventRemindedTimestamp");
  }

  public boolean getEventCanEditDate() {
    return (boolean) arguments.get("eventCanEditDate");
  }

  /**
   * Writes only the keys present in the map. Since every instance holds all five, the bundle gets
   * all five, and fromBundle(toBundle()) produces an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("eventId")) {
      int eventId = (int) arguments.get("eventId");
      __result.putInt("eventId", eventId);
    }
    if (arguments.containsKey("eventAmount")) {
      String eventAmount = (String) arguments.get("eventAmount");
      __result.putString("eventAmount", eventAmount);
    }
    if (arguments.containsKey("eventName")) {
      String eventName = (String) arguments.get("eventName");
      __result.putString("eventName", eventName);
    }
    if (arguments.containsKey("eventRemindedTimestamp")) {
      long eventRemindedTimestamp = (long) arguments.get("eventRemindedTimestamp");
      __result.putLong("eventRemindedTimestamp", eventRemindedTimestamp);
    }
    if (arguments.containsKey("eventCanEditDate")) {
      boolean eventCanEditDate = (boolean) arguments.get("eventCanEditDate");
      __result.putBoolean("eventCanEditDate", eventCanEditDate);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Fills a fresh handle, matching what fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("eventId")) {
      int eventId = (int) arguments.get("eventId");
      __result.set("eventId", eventId);
    }
    if (arguments.containsKey("eventAmount")) {
      String eventAmount = (String) arguments.get("eventAmount");
      __result.set("eventAmount", eventAmount);
    }
    if (arguments.containsKey("eventName")) {
      String eventName = (String) arguments.get("eventName");
      __result.set("eventName", eventName);
    }
    if (arguments.containsKey("eventRemindedTimestamp")) {
      long eventRemindedTimestamp = (long) arguments.get("eventRemindedTimestamp");
      __result.set("eventRemindedTimestamp", eventRemindedTimestamp);
    }
    if (arguments.containsKey("eventCanEditDate")) {
      boolean eventCanEditDate = (boolean) arguments.get("eventCanEditDate");
      __result.set("eventCanEditDate", eventCanEditDate);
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
    EditEventFragmentArgs that = (EditEventFragmentArgs) object;
    // For each argument, presence is compared first, then the value, in the same order as the
    // fields. The presence checks always agree for instances built by this class.
    if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
      return false;
    }
    if (getEventId() != that.getEventId()) {
      return false;
    }
    if (arguments.containsKey("eventAmount") != that.arguments.containsKey("eventAmount")) {
      return false;
    }
    // Null-safe string comparison; both strings are non-null on every construction path.
    if (getEventAmount() != null ? !getEventAmount().equals(that.getEventAmount()) : that.getEventAmount() != null) {
      return false;
    }
    if (arguments.containsKey("eventName") != that.arguments.containsKey("eventName")) {
      return false;
    }
    if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null) {
      return false;
    }
    if (arguments.containsKey("eventRemindedTimestamp") != that.arguments.containsKey("eventRemindedTimestamp")) {
      return false;
    }
    if (getEventRemindedTimestamp() != that.getEventRemindedTimestamp()) {
      return false;
    }
    if (arguments.containsKey("eventCanEditDate") != that.arguments.containsKey("eventCanEditDate")) {
      return false;
    }
    if (getEventCanEditDate() != that.getEventCanEditDate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination over the same getters that equals compares, so
    // equal instances hash equally.
    int result = 1;
    result = 31 * result + getEventId();
    result = 31 * result + (getEventAmount() != null ? getEventAmount().hashCode() : 0);
    result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
    // Folds the long into an int by XORing its high and low halves. For example,
    // 0x0000000100000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int)(getEventRemindedTimestamp() ^ (getEventRemindedTimestamp() >>> 32));
    result = 31 * result + (getEventCanEditDate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditEventFragmentArgs{"
        + "eventId=" + getEventId()
        + ", eventAmount=" + getEventAmount()
        + ", eventName=" + getEventName()
        + ", eventRemindedTimestamp=" + getEventRemindedTimestamp()
        + ", eventCanEditDate=" + getEventCanEditDate()
        + "}";
  }

  /**
   * Creates or modifies an argument set before building an immutable EditEventFragmentArgs from
   * it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EditEventFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int eventId, @NonNull String eventAmount, @NonNull String eventName,
        long eventRemindedTimestamp, boolean eventCanEditDate) {
      // The @NonNull annotations are not enforced at runtime, so null strings are rejected
      // explicitly here.
      if (eventAmount == null) {
        throw new IllegalArgumentException("Argument \"eventAmount\" is marked as non-null but was passed a null value.");
      }
      if (eventName == null) {
        throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      this.arguments.put("eventAmount", eventAmount);
      this.arguments.put("eventName", eventName);
      this.arguments.put("eventRemindedTimestamp", eventRemindedTimestamp);
      this.arguments.put("eventCanEditDate", eventCanEditDate);
    }

    @NonNull
    public EditEventFragmentArgs build() {
      // Each call copies the builder's map into a new instance, so the builder can keep being
      // modified and reused afterwards.
      EditEventFragmentArgs result = new EditEventFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEventId(int eventId) {
      // Setters overwrite one key and return this for chaining.
      this.arguments.put("eventId", eventId);
      return this;
    }

    @NonNull
    public Builder setEventAmount(@NonNull String eventAmount) {
      if (eventAmount == null) {
        throw new IllegalArgumentException("Argument \"eventAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventAmount", eventAmount);
      return this;
    }

    @NonNull
    public Builder setEventName(@NonNull String eventName) {
      if (eventName == null) {
        throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventName", eventName);
      return this;
    }

    @NonNull
    public Builder setEventRemindedTimestamp(long eventRemindedTimestamp) {
      this.arguments.put("eventRemindedTimestamp", eventRemindedTimestamp);
      return this;
    }

    @NonNull
    public Builder setEventCanEditDate(boolean eventCanEditDate) {
      this.arguments.put("eventCanEditDate", eventCanEditDate);
      return this;
    }

    public int getEventId() {
      // Builder getters read the builder's current values, including any changes made through
      // setters.
      return (int) arguments.get("eventId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventAmount() {
      return (String) arguments.get("eventAmount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventName() {
      return (String) arguments.get("eventName");
    }

    public long getEventRemindedTimestamp() {
      return (long) arguments.get("eventRemindedTimestamp");
    }

    public boolean getEventCanEditDate() {
      return (boolean) arguments.get("eventCanEditDate");
    }
  }
}
