/*
 * Immutable medicine reminder that holds schedule, period, interval, stock, expiry and
 * notification settings. It can be built field by field, or from stored column values, which the
 * second constructor converts into time types. copy derives a changed reminder, using a bit mask
 * to choose which fields to keep. getType classifies the reminder from the linked id, the interval
 * start, the windowed flag and the stock and expiry modes, and the boolean predicates build on
 * that result. equals, hashCode and toString all cover every field.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a scheduled reminder for a medicine, defining frequency, timing, and active status.
 */
public final class Reminder {
    /**
     * Row id. copy sets it to 0 unless bit 0 of the mask is set, and the stored-column constructor
     * takes it as its second argument, not its first.
     */
    public final int id;
    public final int medicineRelId;
    /**
     * Time of day; the stored-column constructor builds it from minutes of the day.
     */
    public final ReminderTime time;
    public final Instant createdTime;
    public final int consecutiveDays;
    public final int pauseDays;
    public final String instructions;
    public final LocalDate cycleStartDay;
    public final String amount;
    /**
     * Untyped list, compared with equals and hashed as a whole; copy accepts any ArrayList for it.
     */
    public final List days;
    public final boolean active;
    public final LocalDate periodStart;
    public final LocalDate periodEnd;
    /**
     * Day-of-month numbers. When decoded from the stored mask they are ascending, run from 1 to 32
     * and hold no duplicates.
     */
    public final List activeDaysOfMonth;
    /**
     * Any non-zero value makes getType return LINKED before any other field is looked at.
     */
    public final int linkedReminderId;
    /**
     * Instant.EPOCH, which a stored 0 becomes, means no interval start. Any other instant makes
     * getType choose an interval type unless the reminder is linked.
     */
    public final Instant intervalStart;
    public final boolean intervalStartsFromProcessed;
    public final boolean variableAmount;
    public final boolean automaticallyTaken;
    public final LocalTime intervalStartTimeOfDay;
    public final LocalTime intervalEndTimeOfDay;
    /**
     * When true, the reminder is a windowed interval even if intervalStart is still Instant.EPOCH.
     */
    public final boolean windowedInterval;
    public final double outOfStockThreshold;
    /**
     * A mode other than OFF makes a reminder that is neither linked nor an interval an
     * out-of-stock alert, and this check comes before the expiration mode.
     */
    public final OutOfStockReminderType outOfStockReminderType;
    public final ExpirationReminderType expirationReminderType;
    public final NotificationImportance notificationImportance;

    public Reminder(int id, int medicineRelId, ReminderTime time, Instant createdTime, int consecutiveDays, int pauseDays, String instructions, LocalDate cycleStartDay, String amount, List days, boolean active, LocalDate periodStart, LocalDate periodEnd, List activeDaysOfMonth, int linkedReminderId, Instant intervalStart, boolean intervalStartsFromProcessed, boolean variableAmount, boolean automaticallyTaken, LocalTime intervalStartTimeOfDay, LocalTime intervalEndTimeOfDay, boolean windowedInterval, double outOfStockThreshold, OutOfStockReminderType outOfStockReminderType, ExpirationReminderType expirationReminderType, NotificationImportance notificationImportance) {
        this.id = id;
        this.medicineRelId = medicineRelId;
        this.time = time;
        this.createdTime = createdTime;
        this.consecutiveDays = consecutiveDays;
        this.pauseDays = pauseDays;
        this.instructions = instructions;
        this.cycleStartDay = cycleStartDay;
        this.amount = amount;
        this.days = days;
        this.active = active;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
        this.activeDaysOfMonth = activeDaysOfMonth;
        this.linkedReminderId = linkedReminderId;
        this.intervalStart = intervalStart;
        this.intervalStartsFromProcessed = intervalStartsFromProcessed;
        this.variableAmount = variableAmount;
        this.automaticallyTaken = automaticallyTaken;
        this.intervalStartTimeOfDay = intervalStartTimeOfDay;
        this.intervalEndTimeOfDay = intervalEndTimeOfDay;
        this.windowedInterval = windowedInterval;
        this.outOfStockThreshold = outOfStockThreshold;
        this.outOfStockReminderType = outOfStockReminderType;
        this.expirationReminderType = expirationReminderType;
        this.notificationImportance = notificationImportance;
    }

    /**
     * Builds the reminder from the stored columns of the Reminder table, in their column order:
     * minutes of the day, epoch seconds for instants, epoch days for dates, and a bit mask for
     * the days of the month (bit n set for day n + 1).
     */
    public Reminder(int medicineRelId, int reminderId, int timeInMinutes, long createdTimestamp, int consecutiveDays, int pauseDays, String instructions, long cycleStartDay, String amount, List days, boolean active, long periodStart, long periodEnd, int activeDaysOfMonth, int linkedReminderId, long intervalStart, boolean intervalStartsFromProcessed, boolean variableAmount, boolean automaticallyTaken, int intervalStartTimeOfDay, int intervalEndTimeOfDay, boolean windowedInterval, double outOfStockThreshold, OutOfStockReminderType outOfStockReminderType, ExpirationReminderType expirationReminderType, NotificationImportance notificationImportance) {
        // Swaps the first two stored values, so reminderId becomes id and medicineRelId becomes
        // the second field. Minutes are turned into LocalTime through seconds: 90 minutes gives
        // 5400 seconds, which is 01:30. Values of 1440 minutes or more make
        // LocalTime.ofSecondOfDay throw. A stored 0 gives Instant.EPOCH for an instant and epoch
        // day 0 for a date.
        this(reminderId, medicineRelId, new ReminderTime(timeInMinutes), Instant.ofEpochSecond(createdTimestamp), consecutiveDays, pauseDays, instructions, LocalDate.ofEpochDay(cycleStartDay), amount, days, active, LocalDate.ofEpochDay(periodStart), LocalDate.ofEpochDay(periodEnd), daysOfMonth(activeDaysOfMonth), linkedReminderId, Instant.ofEpochSecond(intervalStart), intervalStartsFromProcessed, variableAmount, automaticallyTaken, LocalTime.ofSecondOfDay(intervalStartTimeOfDay * 60L), LocalTime.ofSecondOfDay(intervalEndTimeOfDay * 60L), windowedInterval, outOfStockThreshold, outOfStockReminderType, expirationReminderType, notificationImportance);
    }

    /**
     * Tests the 32 bits from lowest to highest, so the list comes out ascending. Mask 5 (bits 0
     * and 2) gives [1, 3], and a negative mask includes day 32 from bit 31.
     */
    private static List daysOfMonth(int mask) {
        List days = new ArrayList();
        for (int bit = 0; bit < 32; bit++) {
            if ((mask & (1 << bit)) != 0) {
                days.add(bit + 1);
            }
        }
        return days;
    }

    /** The stored bit mask of activeDaysOfMonth: bit n set for day n + 1. */
    public final int activeDaysOfMonthMask() {
        int mask = 0;
        for (Object day : this.activeDaysOfMonth) {
            // Each day d sets bit d - 1, which undoes daysOfMonth: [1, 3] gives 5. A repeated day
            // sets the same bit only once. Every element must be an Integer, or the cast throws.
            mask |= 1 << (((Integer) day) - 1);
        }
        return mask;
    }

    /**
     * Copies the reminder; a set bit in the mask keeps the original value of the matching field,
     * except for the id, which becomes 0 when its bit is clear.
     */
    public static Reminder copy(Reminder reminder, int medicineRelId, ReminderTime time, Instant createdTime, int consecutiveDays, int pauseDays, String instructions, LocalDate cycleStartDay, String amount, ArrayList days, boolean active, LocalDate periodStart, LocalDate periodEnd, List activeDaysOfMonth, int linkedReminderId, Instant intervalStart, boolean intervalStartsFromProcessed, boolean variableAmount, boolean automaticallyTaken, LocalTime intervalStartTimeOfDay, LocalTime intervalEndTimeOfDay, boolean windowedInterval, double outOfStockThreshold, OutOfStockReminderType outOfStockReminderType, ExpirationReminderType expirationReminderType, NotificationImportance notificationImportance, int mask) {
        // Example: mask 3 keeps the id and medicineRelId and takes every other field from the
        // arguments, while mask 0 builds a reminder with id 0 wholly from the arguments. The bits
        // from 1 up to 33554432 follow the constructor's field order, one field per bit.
        int newId = (mask & 1) != 0 ? reminder.id : 0;
        int newMedicineRelId = (mask & 2) != 0 ? reminder.medicineRelId : medicineRelId;
        ReminderTime newTime = (mask & 4) != 0 ? reminder.time : time;
        Instant newCreatedTime = (mask & 8) != 0 ? reminder.createdTime : createdTime;
        int newConsecutiveDays = (mask & 16) != 0 ? reminder.consecutiveDays : consecutiveDays;
        int newPauseDays = (mask & 32) != 0 ? reminder.pauseDays : pauseDays;
        String newInstructions = (mask & 64) != 0 ? reminder.instructions : instructions;
        LocalDate newCycleStartDay = (mask & 128) != 0 ? reminder.cycleStartDay : cycleStartDay;
        String newAmount = (mask & 256) != 0 ? reminder.amount : amount;
        List newDays = (mask & 512) != 0 ? reminder.days : days;
        boolean newActive = (mask & 1024) != 0 ? reminder.active : active;
        LocalDate newPeriodStart = (mask & 2048) != 0 ? reminder.periodStart : periodStart;
        LocalDate newPeriodEnd = (mask & 4096) != 0 ? reminder.periodEnd : periodEnd;
        List newActiveDaysOfMonth = (mask & 8192) != 0 ? reminder.activeDaysOfMonth : activeDaysOfMonth;
        int newLinkedReminderId = (mask & 16384) != 0 ? reminder.linkedReminderId : linkedReminderId;
        Instant newIntervalStart = (mask & 32768) != 0 ? reminder.intervalStart : intervalStart;
        boolean newIntervalStartsFromProcessed = (mask & 65536) != 0 ? reminder.intervalStartsFromProcessed : intervalStartsFromProcessed;
        boolean newVariableAmount = (mask & 131072) != 0 ? reminder.variableAmount : variableAmount;
        boolean newAutomaticallyTaken = (mask & 262144) != 0 ? reminder.automaticallyTaken : automaticallyTaken;
        LocalTime newIntervalStartTimeOfDay = (mask & 524288) != 0 ? reminder.intervalStartTimeOfDay : intervalStartTimeOfDay;
        LocalTime newIntervalEndTimeOfDay = (mask & 1048576) != 0 ? reminder.intervalEndTimeOfDay : intervalEndTimeOfDay;
        boolean newWindowedInterval = (mask & 2097152) != 0 ? reminder.windowedInterval : windowedInterval;
        double newOutOfStockThreshold = (mask & 4194304) != 0 ? reminder.outOfStockThreshold : outOfStockThreshold;
        OutOfStockReminderType newOutOfStockReminderType = (mask & 8388608) != 0 ? reminder.outOfStockReminderType : outOfStockReminderType;
        ExpirationReminderType newExpirationReminderType = (mask & 16777216) != 0 ? reminder.expirationReminderType : expirationReminderType;
        NotificationImportance newNotificationImportance = (mask & 33554432) != 0 ? reminder.notificationImportance : notificationImportance;

        return new Reminder(
                newId,
                newMedicineRelId,
                newTime,
                newCreatedTime,
                newConsecutiveDays,
                newPauseDays,
                newInstructions,
                newCycleStartDay,
                newAmount,
                newDays,
                newActive,
                newPeriodStart,
                newPeriodEnd,
                newActiveDaysOfMonth,
                newLinkedReminderId,
                newIntervalStart,
                newIntervalStartsFromProcessed,
                newVariableAmount,
                newAutomaticallyTaken,
                newIntervalStartTimeOfDay,
                newIntervalEndTimeOfDay,
                newWindowedInterval,
                newOutOfStockThreshold,
                newOutOfStockReminderType,
                newExpirationReminderType,
                newNotificationImportance
        );
    }

    public final ReminderType getType() {
        // The checks run in priority order, so the first match decides the type.
        if (this.linkedReminderId != 0) {
            return ReminderType.LINKED;
        }
        // Only a reminder with no interval start and the windowed flag off can be an out-of-stock,
        // expiration or plain time-based reminder. Out-of-stock is checked before expiration, so
        // when both modes are on the result is OUT_OF_STOCK.
        if (this.intervalStart.equals(Instant.EPOCH) && !this.windowedInterval) {
            if (this.outOfStockReminderType != OutOfStockReminderType.OFF) {
                return ReminderType.OUT_OF_STOCK;
            }
            if (this.expirationReminderType != ExpirationReminderType.OFF) {
                return ReminderType.EXPIRATION_DATE;
            }
            return ReminderType.TIME_BASED;
        }
        // Reached when intervalStart is set or windowedInterval is true. The windowed flag decides
        // between the two, so a set start with the flag off gives CONTINUOUS_INTERVAL.
        return this.windowedInterval ? ReminderType.WINDOWED_INTERVAL : ReminderType.CONTINUOUS_INTERVAL;
    }

    /**
     * Returns true if the reminder is time based
     */
    public final boolean isTimeBased() {
        // The DAILY check does not depend on getType. A reminder whose out-of-stock mode is DAILY
        // therefore counts as time based even when getType reports OUT_OF_STOCK or an interval
        // type. getType may run up to three times per call.
        return getType() == ReminderType.LINKED ||
                getType() == ReminderType.TIME_BASED ||
                getType() == ReminderType.EXPIRATION_DATE ||
                this.outOfStockReminderType == OutOfStockReminderType.DAILY;
    }

    /**
     * Returns true if the reminder is interval based
     */
    public final boolean isInterval() {
        return getType() == ReminderType.CONTINUOUS_INTERVAL ||
                getType() == ReminderType.WINDOWED_INTERVAL;
    }

    public final boolean isStockOrExpiryAlert() {
        // Linked and interval reminders are never alerts here, even with a stock or expiry mode
        // set, because getType classifies them first. The predicates overlap: EXPIRATION_DATE
        // reminders also count as time based.
        return getType() == ReminderType.OUT_OF_STOCK ||
                getType() == ReminderType.EXPIRATION_DATE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Reminder)) return false;
        Reminder that = (Reminder) other;
        // instructions and amount are compared with Intrinsics.areEqual, which accepts null. The
        // other object fields are compared by calling equals on this reminder's value, so they are
        // expected to be non-null. Double.compare treats two NaN thresholds as equal and keeps 0.0
        // apart from -0.0.
        return this.id == that.id &&
                this.medicineRelId == that.medicineRelId &&
                this.time.equals(that.time) &&
                this.createdTime.equals(that.createdTime) &&
                this.consecutiveDays == that.consecutiveDays &&
                this.pauseDays == that.pauseDays &&
                Intrinsics.areEqual(this.instructions, that.instructions) &&
                this.cycleStartDay.equals(that.cycleStartDay) &&
                Intrinsics.areEqual(this.amount, that.amount) &&
                this.days.equals(that.days) &&
                this.active == that.active &&
                this.periodStart.equals(that.periodStart) &&
                this.periodEnd.equals(that.periodEnd) &&
                this.activeDaysOfMonth.equals(that.activeDaysOfMonth) &&
                this.linkedReminderId == that.linkedReminderId &&
                this.intervalStart.equals(that.intervalStart) &&
                this.intervalStartsFromProcessed == that.intervalStartsFromProcessed &&
                this.variableAmount == that.variableAmount &&
                this.automaticallyTaken == that.automaticallyTaken &&
                this.intervalStartTimeOfDay.equals(that.intervalStartTimeOfDay) &&
                this.intervalEndTimeOfDay.equals(that.intervalEndTimeOfDay) &&
                this.windowedInterval == that.windowedInterval &&
                Double.compare(this.outOfStockThreshold, that.outOfStockThreshold) == 0 &&
                this.outOfStockReminderType == that.outOfStockReminderType &&
                this.expirationReminderType == that.expirationReminderType &&
                this.notificationImportance == that.notificationImportance;
    }

    @Override
    public final int hashCode() {
        // Chains every field with multiplier 31, in the same order equals compares them, so
        // reminders that are equal hash alike. A null instructions adds 0, while the other object
        // fields are hashed by calling hashCode on them directly.
        int idHash = Integer.hashCode(this.id) * 31;
        int medicineRelIdHash = HashHelper.mixInt(this.medicineRelId, idHash, 31);
        int timeHash = (this.time.hashCode() + medicineRelIdHash) * 31;
        int createdTimeHash = (this.createdTime.hashCode() + timeHash) * 31;
        int consecutiveDaysHash = HashHelper.mixInt(this.consecutiveDays, createdTimeHash, 31);
        int pauseDaysHash = HashHelper.mixInt(this.pauseDays, consecutiveDaysHash, 31);
        String instructions = this.instructions;
        int instructionsHash = (pauseDaysHash + (instructions == null ? 0 : instructions.hashCode())) * 31;
        int amountHash = HashHelper.mixString((this.cycleStartDay.hashCode() + instructionsHash) * 31, this.amount, 31);
        int activeHash = HashHelper.mixBoolean(HashHelper.mixList(this.days, amountHash, 31), this.active, 31);
        int periodStartHash = (this.periodStart.hashCode() + activeHash) * 31;
        int periodEndHash = (this.periodEnd.hashCode() + periodStartHash) * 31;
        int activeDaysOfMonthHash = HashHelper.mixList(this.activeDaysOfMonth, periodEndHash, 31);
        int linkedReminderIdHash = HashHelper.mixInt(this.linkedReminderId, activeDaysOfMonthHash, 31);
        int flagsHash = HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean((this.intervalStart.hashCode() + linkedReminderIdHash) * 31, this.intervalStartsFromProcessed, 31), this.variableAmount, 31), this.automaticallyTaken, 31);
        int startTimeOfDayHash = (this.intervalStartTimeOfDay.hashCode() + flagsHash) * 31;
        int windowedIntervalHash = HashHelper.mixBoolean((this.intervalEndTimeOfDay.hashCode() + startTimeOfDayHash) * 31, this.windowedInterval, 31);
        int thresholdHash = HashHelper.mixDouble(this.outOfStockThreshold, windowedIntervalHash, 31);
        int outOfStockHash = (this.outOfStockReminderType.hashCode() + thresholdHash) * 31;
        int expirationHash = (this.expirationReminderType.hashCode() + outOfStockHash) * 31;
        return this.notificationImportance.hashCode() + expirationHash;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value pairs in the constructor's field order, so the output
        // can be matched against a constructor call when debugging.
        return HashHelper.newBuilder("Reminder(id=", this.id, ", medicineRelId=", this.medicineRelId, ", time=")
                .append(this.time)
                .append(", createdTime=").append(this.createdTime)
                .append(", consecutiveDays=").append(this.consecutiveDays)
                .append(", pauseDays=").append(this.pauseDays)
                .append(", instructions=").append(this.instructions)
                .append(", cycleStartDay=").append(this.cycleStartDay)
                .append(", amount=").append(this.amount)
                .append(", days=").append(this.days)
                .append(", active=").append(this.active)
                .append(", periodStart=").append(this.periodStart)
                .append(", periodEnd=").append(this.periodEnd)
                .append(", activeDaysOfMonth=").append(this.activeDaysOfMonth)
                .append(", linkedReminderId=").append(this.linkedReminderId)
                .append(", intervalStart=").append(this.intervalStart)
                .append(", intervalStartsFromProcessed=").append(this.intervalStartsFromProcessed)
                .append(", variableAmount=").append(this.variableAmount)
                .append(", automaticallyTaken=").append(this.automaticallyTaken)
                .append(", intervalStartTimeOfDay=").append(this.intervalStartTimeOfDay)
                .append(", intervalEndTimeOfDay=").append(this.intervalEndTimeOfDay)
                .append(", windowedInterval=").append(this.windowedInterval)
                .append(", outOfStockThreshold=").append(this.outOfStockThreshold)
                .append(", outOfStockReminderType=").append(this.outOfStockReminderType)
                .append(", expirationReminderType=").append(this.expirationReminderType)
                .append(", notificationImportance=").append(this.notificationImportance)
                .append(")")
                .toString();
    }
}
