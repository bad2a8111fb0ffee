/*
 * Builds the medicine intake chart state from reminder events, a day window and the medicine list,
 * as a four-argument suspend lambda. invoke copies the lambda with those three values and runs the
 * body at once. The body keeps taken events inside the window, groups them by normalized medicine
 * name, counts them per day, and lays out both the days and the counts oldest first. It adds
 * totals from StatisticsRepository.summarize, a color per series and a formatted label per day,
 * and returns everything together as a ChartsState.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntProgression;
import kotlinx.collections.immutable.ExtensionsKt;

public final class TakenHistoryCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final StatisticsRepository repository;
    public final StatisticsSource timeFormatter;
    public List events;
    public int days;
    /**
     * Holds the medicine list rather than events; only its entries with useColor set feed the
     * color map.
     */
    public List pendingEntries;

    public TakenHistoryCollector(StatisticsRepository repository, StatisticsSource statisticsSource, Continuation continuation) {
        super(4, continuation);
        this.repository = repository;
        this.timeFormatter = statisticsSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List eventList = (List) obj;
        int dayCount = ((Number) obj2).intValue();
        List medicines = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        final TakenHistoryCollector collector = new TakenHistoryCollector(this.repository, this.timeFormatter, continuation);
        collector.events = eventList;
        collector.days = dayCount;
        collector.pendingEntries = medicines;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final List events = this.events;
        final int dayCount = this.days;
        final Iterable medicines = this.pendingEntries;
        ResultKt.throwOnFailure(obj);
        // Example: with days 7 and today at epoch day 20000 the cutoff is 19993, and isAfter keeps
        // dates 19994 to 20000, exactly seven days; with days 0 no date up to today is kept.
        LocalDate cutoff = LocalDate.now().minusDays(dayCount);
        ArrayList takenEvents = new ArrayList<>();
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ReminderEvent event = (ReminderEvent) item;
            if (event.status == DoseStatus.TAKEN) {
                Instant timestamp = event.remindedTimestamp;
                if (timestamp.atZone(ZoneId.systemDefault()).toLocalDate().isAfter(cutoff)) {
                    takenEvents.add(item);
                }
            }
        }
        // Group the taken events by normalized medicine name
        LinkedHashMap eventsByName = new LinkedHashMap<>();
        int size = takenEvents.size();
        int colorIndex = 0;
        int index = 0;
        while (index < size) {
            Object item = takenEvents.get(index);
            index++;
            ReminderEvent event = (ReminderEvent) item;
            // Events whose names normalize to the same key share one group; the map keeps
            // first-seen order, which becomes the series order and therefore the order in which
            // palette colors are handed out.
            String key = StockFormatter.normalize(event.medicineName);
            Object group = eventsByName.get(key);
            if (group == null) {
                group = new ArrayList<>();
                eventsByName.put(key, group);
            }
            ((List) group).add(item);
        }
        // Count per name how many were taken each day, index 0 being today
        LinkedHashMap countsByName = new LinkedHashMap<>(MapsKt.mapCapacity(eventsByName.size()));
        for (Map.Entry entry : (Set<Map.Entry>) eventsByName.entrySet()) {
            Object key = entry.getKey();
            Iterable group = (List) entry.getValue();
            int[] counts = new int[dayCount];
            for (ReminderEvent event : (Iterable<ReminderEvent>) group) {
                LocalDate takenDate = event.remindedTimestamp.atZone(ZoneId.systemDefault()).toLocalDate();
                int daysAgo = (int) (LocalDate.now().toEpochDay() - takenDate.toEpochDay());
                // Events dated after today pass the filter but give a negative daysAgo, so they
                // are left out of the counts.
                if (daysAgo >= 0 && daysAgo < dayCount) {
                    counts[daysAgo]++;
                }
            }
            countsByName.put(key, counts);
        }
        long today = LocalDate.now().toEpochDay();
        int lastDay = dayCount - 1;
        // Oldest day first
        IntProgression dayRange = IntProgression.Companion.fromClosedRange(lastDay, 0, -1);
        ArrayList dayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayRange, 10));
        Iterator dayIterator = dayRange.iterator();
        while (dayIterator.hasNext()) {
            dayList.add(Long.valueOf(today - ((IntIterator) dayIterator).nextInt()));
        }
        ArrayList seriesList = new ArrayList<>(countsByName.size());
        for (Map.Entry entry : (Set<Map.Entry>) countsByName.entrySet()) {
            String key = (String) entry.getKey();
            int[] counts = (int[]) entry.getValue();
            IntProgression range = IntProgression.Companion.fromClosedRange(lastDay, 0, -1);
            ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator rangeIterator = range.iterator();
            while (rangeIterator.hasNext()) {
                int daysAgo = ((IntIterator) rangeIterator).nextInt();
                // Reading counts from daysAgo = lastDay down to 0 lines each value up with the
                // matching entry in dayList.
                values.add(Integer.valueOf(daysAgo >= 0 && daysAgo < counts.length ? counts[daysAgo] : 0));
            }
            seriesList.add(new MedicineSeries(key, values));
        }
        PerDayData chartData = new PerDayData(dayList, seriesList);
        // Both totals go through summarize with the full, unfiltered event list, once with the
        // window length and once with 0.
        final LongPair chartTotals = StatisticsRepository.summarize(dayCount, events);
        final LongPair todayTotals = StatisticsRepository.summarize(0, events);
        ArrayList coloredList = new ArrayList<>();
        for (Object item : medicines) {
            if (((Medicine) item).useColor) {
                coloredList.add(item);
            }
        }
        final Iterable iterable = CollectionsKt.toList(coloredList);
        final int n2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final LinkedHashMap linkedHashMap = new LinkedHashMap((n2 < 16) ? 16 : n2);
        for (final Medicine next3 : (Iterable<Medicine>) iterable) {
            // Keyed by the raw medicine name; a later colored medicine with the same name
            // overwrites an earlier one.
            linkedHashMap.put(next3.medicineName, new Integer(next3.color));
        }
        final StatisticsSource timeFormatter = this.timeFormatter;
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartData.series, 10));
        for (MedicineSeries series : (Iterable<MedicineSeries>) chartData.series) {
            names.add(series.name);
        }
        ArrayList colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        int nameCount = names.size();
        int nameIndex = 0;
        while (nameIndex < nameCount) {
            Object name = names.get(nameIndex);
            nameIndex++;
            // The lookup uses the series name, which is the normalized key, so a series gets its
            // own color only when that key equals a medicine name exactly.
            Integer color = (Integer) linkedHashMap.get((String) name);
            int colorValue;
            if (color != null) {
                colorValue = color;
            } else {
                // Medicines without an own color take the next palette color
                List palette = ChartColors.PALETTE;
                // colorIndex advances only for series without their own color, so with a palette
                // of 5 the sixth such series wraps back to palette entry 0.
                colorValue = (Integer) palette.get(colorIndex % palette.size());
                colorIndex++;
            }
            colors.add(Integer.valueOf(colorValue));
        }
        ArrayList dayLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartData.days, 10));
        for (Number day : (Iterable<Number>) chartData.days) {
            long epochDay = day.longValue();
            // Each epoch day is formatted in list order by the StatisticsSource's day formatter,
            // so labels stay aligned with chartData.days.
            dayLabels.add(timeFormatter.dayFormatter.format(epochDay));
        }
        final ChartsState fromTrackable5 = new ChartsState(chartData, ExtensionsKt.toImmutableList(dayLabels), ExtensionsKt.toImmutableList(colors), chartTotals.first, chartTotals.second, todayTotals.first, todayTotals.second, dayCount);
        return fromTrackable5;
    }
}
