/*
 * Immutable record of one reminder event: which medicine and amount it is for, its display color,
 * icon and tags, dose status, when it was reminded and processed, notification and repeat
 * counters, and stock before and after. The secondary constructor takes stored column values and
 * turns epoch seconds into Instants. copy builds a changed instance, with a bitmask choosing which
 * values come from the original. equals, hashCode and toString cover all 22 fields in declaration
 * order. Two shared status lists are filtered once from the DoseStatus entries when the class
 * loads.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderEvent {
   public final int reminderEventId;
   public final int reminderId;
   public final String medicineName;
   public final String amount;
   public final int color;
   public final boolean useColor;
   public final int iconId;
   /**
    * Compared with areEqual, which for lists means element-wise equality, so the same tags in a
    * different order make two events unequal.
    */
   public final List tags;
   public final DoseStatus status;
   /**
    * Events built from epoch seconds have a zero nanosecond part.
    */
   public final Instant remindedTimestamp;
   public final Instant processedTimestamp;
   public final int notificationId;
   public final int remainingRepeats;
   public final String notes;
   public final ReminderType reminderType;
   public final boolean stockHandled;
   public final boolean askForAmount;
   public final int lastIntervalReminderTimeInMinutes;
   /**
    * equals compares this and stockAfter with Double.compare, so NaN equals NaN while 0.0 and -0.0
    * differ.
    */
   public final double stockBefore;
   public final double stockAfter;
   public final String stockUnit;
   public final boolean cannotBeSkipped;
   /**
    * Every DoseStatus entry except DELETED, in entry order, built once in the static initializer.
    */
   public static final ArrayList nonDeletedStatuses;
   /**
    * Only TAKEN and SKIPPED, in entry order.
    */
   public static final ArrayList takenOrSkippedStatuses;

   /**
    * Stores every argument as given, with no checks and without copying the tags list.
    */
   public ReminderEvent(int reminderEventId, int reminderId, String medicineName, String amount, int color, boolean useColor, int iconId, List tags, DoseStatus status, Instant remindedTimestamp, Instant processedTimestamp, int notificationId, int remainingRepeats, String notes, ReminderType reminderType, boolean stockHandled, boolean askForAmount, int lastIntervalReminderTimeInMinutes, double stockBefore, double stockAfter, String stockUnit, boolean cannotBeSkipped) {
      this.reminderEventId = reminderEventId;
      this.reminderId = reminderId;
      this.medicineName = medicineName;
      this.amount = amount;
      this.color = color;
      this.useColor = useColor;
      this.iconId = iconId;
      this.tags = tags;
      this.status = status;
      this.remindedTimestamp = remindedTimestamp;
      this.processedTimestamp = processedTimestamp;
      this.notificationId = notificationId;
      this.remainingRepeats = remainingRepeats;
      this.notes = notes;
      this.reminderType = reminderType;
      this.stockHandled = stockHandled;
      this.askForAmount = askForAmount;
      this.lastIntervalReminderTimeInMinutes = lastIntervalReminderTimeInMinutes;
      this.stockBefore = stockBefore;
      this.stockAfter = stockAfter;
      this.stockUnit = stockUnit;
      this.cannotBeSkipped = cannotBeSkipped;
   }

   /**
    * Builds the event from the stored columns of the ReminderEvent table, in their column order;
    * the timestamps are epoch seconds.
    */
   public ReminderEvent(int reminderEventId, String medicineName, String amount, int color, boolean useColor, DoseStatus status, long remindedTimestamp, long processedTimestamp, int reminderId, int notificationId, int iconId, int remainingRepeats, boolean stockHandled, boolean askForAmount, List tags, int lastIntervalReminderTimeInMinutes, String notes, ReminderType reminderType, double stockBefore, double stockAfter, String stockUnit, boolean cannotBeSkipped) {
      // Example: a stored value of 90 becomes the Instant 90 seconds after the epoch.
      this(reminderEventId, reminderId, medicineName, amount, color, useColor, iconId, tags, status, Instant.ofEpochSecond(remindedTimestamp), Instant.ofEpochSecond(processedTimestamp), notificationId, remainingRepeats, notes, reminderType, stockHandled, askForAmount, lastIntervalReminderTimeInMinutes, stockBefore, stockAfter, stockUnit, cannotBeSkipped);
   }

   // Each set bit in mask keeps the value of the given event; the reminder type falls back to REFILL,
   // remaining repeats, ask-for-amount, interval and cannot-be-skipped are always taken over.
   public static ReminderEvent copy(ReminderEvent reminderEvent, int reminderEventId, int reminderId, String medicineName, String amount, int color, boolean useColor, int iconId, ArrayList tags, DoseStatus status, Instant remindedTimestamp, Instant processedTimestamp, int notificationId, String notes, boolean stockHandled, double stockBefore, double stockAfter, String stockUnit, int mask) {
      // Bits follow parameter position: 1 is the event id, 2 the reminder id, 256 the status,
      // 16384 the type. Bits 4096, 65536 and 131072 are never tested because remaining repeats,
      // ask-for-amount and the interval are always copied. Example: mask 256 keeps the original
      // status and takes every other tested value from the arguments. Because bit 16384 is clear,
      // the type becomes REFILL.
      return new ReminderEvent((mask & 1) != 0 ? reminderEvent.reminderEventId : reminderEventId, (mask & 2) != 0 ? reminderEvent.reminderId : reminderId, (mask & 4) != 0 ? reminderEvent.medicineName : medicineName, (mask & 8) != 0 ? reminderEvent.amount : amount, (mask & 16) != 0 ? reminderEvent.color : color, (mask & 32) != 0 ? reminderEvent.useColor : useColor, (mask & 64) != 0 ? reminderEvent.iconId : iconId, (mask & 128) != 0 ? reminderEvent.tags : tags, (mask & 256) != 0 ? reminderEvent.status : status, (mask & 512) != 0 ? reminderEvent.remindedTimestamp : remindedTimestamp, (mask & 1024) != 0 ? reminderEvent.processedTimestamp : processedTimestamp, (mask & 2048) != 0 ? reminderEvent.notificationId : notificationId, reminderEvent.remainingRepeats, (mask & 8192) != 0 ? reminderEvent.notes : notes, (mask & 16384) != 0 ? reminderEvent.reminderType : ReminderType.REFILL, (mask & 32768) != 0 ? reminderEvent.stockHandled : stockHandled, reminderEvent.askForAmount, reminderEvent.lastIntervalReminderTimeInMinutes, (mask & 262144) != 0 ? reminderEvent.stockBefore : stockBefore, (mask & 524288) != 0 ? reminderEvent.stockAfter : stockAfter, (mask & 1048576) != 0 ? reminderEvent.stockUnit : stockUnit, reminderEvent.cannotBeSkipped);
   }

   /**
    * Identity shortcut first, then a field-by-field check in declaration order that returns false
    * at the first mismatch. Strings and tags use the null-tolerant areEqual, enums compare by
    * reference, and timestamps use Instant.equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReminderEvent)) {
         return false;
      } else {
         ReminderEvent event = (ReminderEvent)other;
         if (this.reminderEventId != event.reminderEventId) {
            return false;
         } else if (this.reminderId != event.reminderId) {
            return false;
         } else if (!Intrinsics.areEqual(this.medicineName, event.medicineName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.amount, event.amount)) {
            return false;
         } else if (this.color != event.color) {
            return false;
         } else if (this.useColor != event.useColor) {
            return false;
         } else if (this.iconId != event.iconId) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, event.tags)) {
            return false;
         } else if (this.status != event.status) {
            return false;
         } else if (!this.remindedTimestamp.equals(event.remindedTimestamp)) {
            return false;
         } else if (!this.processedTimestamp.equals(event.processedTimestamp)) {
            return false;
         } else if (this.notificationId != event.notificationId) {
            return false;
         } else if (this.remainingRepeats != event.remainingRepeats) {
            return false;
         } else if (!Intrinsics.areEqual(this.notes, event.notes)) {
            return false;
         } else if (this.reminderType != event.reminderType) {
            return false;
         } else if (this.stockHandled != event.stockHandled) {
            return false;
         } else if (this.askForAmount != event.askForAmount) {
            return false;
         } else if (this.lastIntervalReminderTimeInMinutes != event.lastIntervalReminderTimeInMinutes) {
            return false;
         } else if (Double.compare(this.stockBefore, event.stockBefore) != 0) {
            return false;
         } else if (Double.compare(this.stockAfter, event.stockAfter) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.stockUnit, event.stockUnit)) {
            return false;
         } else {
            return this.cannotBeSkipped == event.cannotBeSkipped;
         }
      }
   }

   public int hashCode() {
      // Standard 31-multiplier chain over the same 22 fields as equals, so equal events hash
      // equally. The object fields have hashCode called on them directly, so hashing needs them
      // non-null.
      int result = Integer.hashCode(this.reminderEventId);
      result = result * 31 + Integer.hashCode(this.reminderId);
      result = result * 31 + this.medicineName.hashCode();
      result = result * 31 + this.amount.hashCode();
      result = result * 31 + Integer.hashCode(this.color);
      result = result * 31 + Boolean.hashCode(this.useColor);
      result = result * 31 + Integer.hashCode(this.iconId);
      result = result * 31 + this.tags.hashCode();
      result = result * 31 + this.status.hashCode();
      result = result * 31 + this.remindedTimestamp.hashCode();
      result = result * 31 + this.processedTimestamp.hashCode();
      result = result * 31 + Integer.hashCode(this.notificationId);
      result = result * 31 + Integer.hashCode(this.remainingRepeats);
      result = result * 31 + this.notes.hashCode();
      result = result * 31 + this.reminderType.hashCode();
      result = result * 31 + Boolean.hashCode(this.stockHandled);
      result = result * 31 + Boolean.hashCode(this.askForAmount);
      result = result * 31 + Integer.hashCode(this.lastIntervalReminderTimeInMinutes);
      // Double.hashCode hashes the bit pattern, which matches the Double.compare test in equals.
      result = result * 31 + Double.hashCode(this.stockBefore);
      result = result * 31 + Double.hashCode(this.stockAfter);
      result = result * 31 + this.stockUnit.hashCode();
      return result * 31 + Boolean.hashCode(this.cannotBeSkipped);
   }

   public String toString() {
      // Produces data-class style text, for example "ReminderEvent(reminderEventId=1,
      // reminderId=2, ...)", with fields in declaration order.
      StringBuilder builder = new StringBuilder();
      builder.append("ReminderEvent(reminderEventId=").append(this.reminderEventId);
      builder.append(", reminderId=").append(this.reminderId);
      builder.append(", medicineName=").append(this.medicineName);
      builder.append(", amount=").append(this.amount);
      builder.append(", color=").append(this.color);
      builder.append(", useColor=").append(this.useColor);
      builder.append(", iconId=").append(this.iconId);
      builder.append(", tags=").append(this.tags);
      builder.append(", status=").append(this.status);
      builder.append(", remindedTimestamp=").append(this.remindedTimestamp);
      builder.append(", processedTimestamp=").append(this.processedTimestamp);
      builder.append(", notificationId=").append(this.notificationId);
      builder.append(", remainingRepeats=").append(this.remainingRepeats);
      builder.append(", notes=").append(this.notes);
      builder.append(", reminderType=").append(this.reminderType);
      builder.append(", stockHandled=").append(this.stockHandled);
      builder.append(", askForAmount=").append(this.askForAmount);
      builder.append(", lastIntervalReminderTimeInMinutes=").append(this.lastIntervalReminderTimeInMinutes);
      builder.append(", stockBefore=").append(this.stockBefore);
      builder.append(", stockAfter=").append(this.stockAfter);
      builder.append(", stockUnit=").append(this.stockUnit);
      builder.append(", cannotBeSkipped=").append(this.cannotBeSkipped);
      builder.append(")");
      return builder.toString();
   }

   static {
      ArrayList nonDeleted = new ArrayList<>();
      // Both lists filter this one entries list, each with a fresh iterator.
      List entries = DoseStatus.getEntries();
      Iterator iterator = entries.iterator();
      while (iterator.hasNext()) {
         Object status = iterator.next();
         // Enum constants are singletons, so a reference comparison is enough.
         if ((DoseStatus) status != DoseStatus.DELETED) {
            nonDeleted.add(status);
         }
      }
      nonDeletedStatuses = nonDeleted;

      ArrayList takenOrSkipped = new ArrayList<>();
      iterator = entries.iterator();
      while (iterator.hasNext()) {
         Object status = iterator.next();
         // Skips every entry that is neither TAKEN nor SKIPPED.
         if ((DoseStatus) status != DoseStatus.TAKEN && (DoseStatus) status != DoseStatus.SKIPPED) {
            continue;
         }
         takenOrSkipped.add(status);
      }
      takenOrSkippedStatuses = takenOrSkipped;
   }
}
