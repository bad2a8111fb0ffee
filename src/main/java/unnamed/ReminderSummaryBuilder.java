/*
 * Three-argument suspend lambda with two modes fixed by the mode byte. Mode 0 turns a list of
 * FullMedicine and a map from medicine id to last refill date into one StateHolder3 row per
 * medicine. Any other mode filters a list through the repository's medicineFilter with a set.
 * invoke makes a fresh instance carrying the same mode and repository, stores the first two
 * arguments in items and extra, and runs invokeSuspend on it with Unit, returning its value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.torterix.medtimer.R;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ReminderSummaryBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte mode;
    /**
     * Supplies the reminder context, today's date, the icon cache and the medicine filter used
     * below.
     */
    public final MedicinesViewModel repository;
    public List items;
    /**
     * A Map from medicine id to LocalDate in mode 0, and a possibly null Set in any other mode;
     * both fields are set only by invoke.
     */
    public Object extra;


    public ReminderSummaryBuilder(MedicinesViewModel reminderRepository, Continuation continuation, byte mode) {
        super(3, continuation);
        this.mode = mode;
        this.repository = reminderRepository;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        byte mode = this.mode;
        MedicinesViewModel reminderRepository = this.repository;

        switch (mode) {
            case 0: {
                List items = (List) p1;
                Map extra = (Map) p2;
                Continuation continuation = (Continuation) p3;
                // A new instance per call keeps the items and extra of separate invocations apart;
                // the continuation comes in as the third argument.
                ReminderSummaryBuilder suspended = new ReminderSummaryBuilder(reminderRepository, continuation, (byte) 0);
                suspended.items = items;
                suspended.extra = extra;
                return suspended.invokeSuspend(unit);
            }

            default: {
                List items = (List) p1;
                Set extra = (Set) p2;
                Continuation continuation = (Continuation) p3;
                ReminderSummaryBuilder suspended = new ReminderSummaryBuilder(reminderRepository, continuation, (byte) 1);
                suspended.items = items;
                suspended.extra = extra;
                return suspended.invokeSuspend(unit);
            }

        }

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                Iterable iterable = (Iterable) this.items;
                Map<Integer, LocalDate> lastRefill = (Map) this.extra;
                // Rethrows if obj is a failed Result; the Unit passed by invoke goes through.
                ResultKt.throwOnFailure(obj);
                // Capacity hint: the collection's size, or 10 when the iterable is not a
                // Collection.
                int i = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(i);

                for (Object next : iterable) {

                    FullMedicine medicine = (FullMedicine) next;
                    // The medicine id keys the lastRefill lookup and becomes the row's id.
                    int i2 = medicine.medicine.medicineId;
                    List<Reminder> medicineReminders = medicine.reminders;
                    String medicineName = medicine.getName();
                    // The context and clock are the same for every medicine but are read again on
                    // each pass.
                    ReminderContext reminderContext = this.repository.reminderContext;
                    Context context = reminderContext.context;
                    TimeFormatter clock = reminderContext.clock;

                    // Only active reminders feed the schedule lines; inactive ones are still
                    // searched as link parents and counted by the final flag.
                    List<Reminder> activeList = new ArrayList();
                    for (Object reminder : medicineReminders) {
                        if (((Reminder) reminder).active) {
                            activeList.add((Reminder) reminder);
                        }
                    }

                    // Schedule lines go in a fixed order: time-based, linked, interval,
                    // out-of-stock, then expiration.
                    List result = new ArrayList();
                    ReminderType type = ReminderType.TIME_BASED;
                    ArrayList typedList = new ArrayList();
                    for (Object reminder : activeList) {
                        if (((Reminder) reminder).getType() == type) {
                            typedList.add(reminder);
                        }
                    }

                    // Each time-based reminder contributes its ReminderTime; duplicates stay, so
                    // equal times print twice.
                    int times = CollectionsKt.collectionSizeOrDefault(typedList, 10);
                    ArrayList timeList = new ArrayList(times);
                    int typedSize = typedList.size();
                    int typedIndex = 0;
                    while (typedIndex < typedSize) {
                        Object element = typedList.get(typedIndex);
                        typedIndex++;
                        Reminder reminder = (Reminder) element;
                        ReminderTime reminderTime = reminder.time;
                        timeList.add(reminderTime);
                    }
                    // Times are sorted by ReminderTime's natural order before formatting, so this
                    // group follows that order rather than the reminders' list order.
                    Iterable sortedTimes = CollectionsKt.sorted(timeList);

                    int descriptions = CollectionsKt.collectionSizeOrDefault(sortedTimes, 10);
                    ArrayList timeStrings = new ArrayList(descriptions);
                    Iterator timeIterator = sortedTimes.iterator();
                    while (timeIterator.hasNext()) {
                        ReminderTime reminderTime = (ReminderTime) timeIterator.next();
                        String timeString = clock.formatTime(reminderTime);
                        timeStrings.add(timeString);
                    }
                    result.addAll(timeStrings);

                    ArrayList linkedReminders = new ArrayList();
                    type = ReminderType.LINKED;
                    // Linked reminders keep their list order; no sort is applied to them.
                    for (int index = 0; index < activeList.size(); index++) {
                        Reminder rem = activeList.get(index);
                        if (rem.getType() == type) linkedReminders.add(rem);
                    }

                    int linkedCount = CollectionsKt.collectionSizeOrDefault(linkedReminders, 10);
                    ArrayList linkedStrings = new ArrayList(linkedCount);
                    Iterator linkedIterator = linkedReminders.iterator();
                    while (linkedIterator.hasNext()) {
                        // Example: C (linked, 10:00) points to B (linked, 09:00), which points to
                        // A (time-based, 08:00). The walk collects 10:00 then 09:00, stops at A,
                        // reverses the chain and yields 08:00 + 09:00 + 10:00.
                        Reminder startReminder = (Reminder) linkedIterator.next();
                        Reminder current = startReminder;
                        ArrayList chain = new ArrayList();
                        String text = "?";
                        // Walks up the chain of linked reminders to the first one that is not linked.
                        while (true) {
                            ReminderType currentType = current.getType();
                            ReminderTime currentTime = current.time;
                            if (currentType == type) {
                                String timeString = clock.formatTime(current.time);
                                chain.add(timeString);
                                // Searches all of the medicine's reminders, inactive ones
                                // included, from the end, so with duplicate ids the last match
                                // becomes the parent.
                                ListIterator listIterator = medicineReminders.listIterator(medicineReminders.size());
                                Reminder parent = null;
                                while (listIterator.hasPrevious()) {
                                    Reminder candidate = (Reminder) listIterator.previous();
                                    if (candidate.id == current.linkedReminderId) {
                                        parent = candidate;
                                        break;
                                    }
                                }
                                current = parent;
                                // A missing parent makes the whole line ?, dropping the times
                                // already collected.
                                if (current != null) continue;
                                text = "?";
                                break;
                            }

                            String timeString = clock.formatTime(currentTime);
                            if (!chain.isEmpty()) {
                                // The chain was gathered child first, so reversing it puts the
                                // root's nearest child right after the root time.
                                String chainString = String.join(" + ", CollectionsKt.reversed(chain));
                                text = timeString + " + " + chainString;
                                break;
                            }
                            text = timeString;
                            break;
                        }
                        linkedStrings.add(text);
                    }
                    result.addAll(linkedStrings);

                    ArrayList intervalList = new ArrayList();
                    Iterator intervalIterator = activeList.iterator();
                    while (intervalIterator.hasNext()) {
                        Object reminder = (Object) intervalIterator.next();
                        // Interval reminders are picked by isInterval, not by comparing getType.
                        if (((Reminder) reminder).isInterval()) {
                            intervalList.add(reminder);
                        }
                    }

                    int intervalCount = CollectionsKt.collectionSizeOrDefault(intervalList, 10);
                    ArrayList intervalStrings = new ArrayList(intervalCount);
                    Iterator mapIterator = intervalList.iterator();
                    while (mapIterator.hasNext()) {
                        Reminder reminder = (Reminder) mapIterator.next();
                        Reminder reminder2 = reminder;

                        // The interval length in minutes goes into a DurationValue, whose
                        // formatted text fills the every_interval string.
                        int minutes = reminder.time.minutes;
                        DurationValue duration = new DurationValue(minutes, 525600, (byte) 1);
                        String durationText = duration.format(context);
                        String intervalText = context.getString(R.string.every_interval, durationText);
                        String dateString;
                        // A windowed interval prints its daily start and end minutes; otherwise
                        // the text names the instant the continuous interval starts, formatted
                        // with the clock's context.
                        if (reminder2.windowedInterval) {
                            String startTime = clock.formatMinutes(reminder2.intervalStartTimeOfDay);
                            String endTime = clock.formatMinutes(reminder2.intervalEndTimeOfDay);
                            dateString = context.getString(R.string.daily_from_to, startTime, endTime);
                        } else {
                            Instant intervalStart = reminder2.intervalStart;
                            // getClass null-checks clock before the static format call reads
                            // clock.context.
                            clock.getClass();
                            String startDate = TimeFormatter.format(clock.context, intervalStart);
                            dateString = context.getString(R.string.continuous_from, startDate);
                        }
                        String finalString = intervalText + ", " + dateString;

                        intervalStrings.add(finalString);
                    }
                    result.addAll(intervalStrings);

                    ArrayList stockList = new ArrayList();
                    Iterator stockIterator = activeList.iterator();
                    while (stockIterator.hasNext()) {
                        Reminder candidate = (Reminder) stockIterator.next();
                        if (candidate.getType() == ReminderType.OUT_OF_STOCK) {
                            stockList.add(candidate);
                        }
                    }

                    int stockCount = CollectionsKt.collectionSizeOrDefault(stockList, 10);
                    ArrayList typeStrings = new ArrayList(stockCount);
                    Iterator stockReminderIterator = stockList.iterator();
                    while (stockReminderIterator.hasNext()) {
                        Reminder rem = (Reminder) stockReminderIterator.next();
                        // The label is the stock_reminder array entry at the ordinal of the
                        // reminder's outOfStockReminderType, so the array needs an entry for each
                        // ordinal in use. The array is loaded again for every reminder.
                        String[] reminderTypes = context.getResources().getStringArray(R.array.stock_reminder);
                        int ordinal = rem.outOfStockReminderType.ordinal();
                        String label = reminderTypes[ordinal];
                        Pattern pattern = StockFormatter.PATTERN;
                        // The threshold is formatted in the medicine's own unit.
                        String stockValue = StockFormatter.formatAmount(rem.outOfStockThreshold, StockFormatter.unitOf(medicine));

                        typeStrings.add(label + " " + stockValue);
                    }
                    result.addAll(typeStrings);

                    ArrayList expirationList = new ArrayList();
                    ReminderType expireType = ReminderType.EXPIRATION_DATE;
                    for (int i3 = 0; i3 < activeList.size(); i3++) {
                        Reminder rem = activeList.get(i3);
                        if (rem.getType() == expireType) expirationList.add(rem);
                    }

                    int expirationCount = CollectionsKt.collectionSizeOrDefault(expirationList, 10);

                    ArrayList expirationStrings = new ArrayList(expirationCount);
                    Iterator expirationIterator = expirationList.iterator();
                    while (expirationIterator.hasNext()) {
                        Reminder reminder = (Reminder) expirationIterator.next();
                        // Every expiration-date reminder adds the same expiration_date label, so
                        // two such reminders give two identical lines.
                        String label = context.getString(R.string.expiration_date);
                        expirationStrings.add(label);
                    }
                    result.addAll(expirationStrings);

                    List chartData = result;
                    String stockString = null;
                    // The stock line exists only when stock management is active; otherwise
                    // stockString stays null.
                    boolean hasStock = CalendarEventsKt.isStockManagementActive(medicine);
                    if (hasStock) {
                        reminderContext.getClass();
                        Pattern pattern = StockFormatter.PATTERN;
                        String stockValue = StockFormatter.formatAmount(medicine.medicine.amount, StockFormatter.unitOf(medicine));
                        stockString = context.getString(R.string.medicine_stock_string, stockValue);
                        // Fails with NullPointerException if getString returned null.
                        stockString.getClass();
                    }

                    // The low-stock flag is computed whether or not stock management is active.
                    boolean empty = MedicinesViewModel.isStockLow(medicine);
                    // A medicine without a refill entry passes null as the last update to
                    // describeDates.
                    LocalDate lastUpdate = (LocalDate) lastRefill.getOrDefault(Integer.valueOf(i2), null);
                    // Reads the repository's current today value at build time, so the refill text
                    // reflects the date when this runs.
                    LocalDate referenceDate = (LocalDate) this.repository.today.getValue();

                    String lastRefillString = reminderContext.describeDates(lastUpdate, referenceDate);
                    // Bundles the stock text, the refill description and the low-stock flag for
                    // the row.
                    StockState stockState = new StockState(stockString, lastRefillString, empty);

                    Bitmap bitmap = null;
                    int imageRef = medicine.medicine.iconId;
                    // An iconId of 0 leaves bitmap null and skips the cache.
                    if (imageRef != 0) {
                        bitmap = this.repository.iconCache.getBitmap(imageRef);
                    }
                    Integer colorTint = null;
                    // The color goes out only when useColor is set; otherwise colorTint is null.
                    if (medicine.medicine.useColor) {
                        int id = medicine.medicine.color;
                        colorTint = Integer.valueOf(id);
                    }
                    Iterable steps = medicine.tags;

                    int stepCount = CollectionsKt.collectionSizeOrDefault(steps, 10);
                    ArrayList stepNames = new ArrayList(stepCount);
                    Iterator stepCursor = steps.iterator();
                    while (stepCursor.hasNext()) {
                        Tag step = (Tag) stepCursor.next();
                        // Tag names keep the order of medicine.tags.
                        stepNames.add(step.name);
                    }
                    List stepData = stepNames;

                    // True when there are reminders and none of them is active.
                    boolean isNonEmptyEmptyList = false;
                    // Examples: no reminders gives false, two reminders that are both inactive
                    // give true, and any active one gives false.
                    if (!medicineReminders.isEmpty()) {
                        isNonEmptyEmptyList = true;
                        for (Reminder reminder : medicineReminders) {
                            if (reminder.active) {
                                isNonEmptyEmptyList = false;
                                break;
                            }
                        }
                    }

                    // Constructor order: id, name, schedule lines, stock state, icon, tint, tag
                    // names, flag.
                    StateHolder3 item = new StateHolder3(i2, medicineName, chartData, stockState, bitmap, colorTint, stepData, isNonEmptyEmptyList);
                    arrayList.add(item);
                }

                // One row per input medicine, in input order.
                return arrayList;
            }

            default: {
                List items = (List) this.items;
                Set set = (Set) this.extra;
                ResultKt.throwOnFailure(obj);
                // A null set is replaced with the empty set before filtering.
                return this.repository.medicineFilter.filter(items, set == null ? EmptySet.INSTANCE : set);
            }
        }
    }
}
