/*
 * Turns a list of reminder events, a day count and a list of medicines into one StatisticsResult
 * for charting. Taken events are grouped by normalized medicine name, split into parsed dose
 * points and unparsed records, and summarized per group; medicines whose half-life and
 * time-to-peak are both positive get a DecayModel. Medicines whose group summary has more than one
 * series value are reported only as value lists, while the rest get sampled past and future effect
 * curves and per-intake percentage points. These share one time window, which spans the requested
 * days, reaches back to the earliest dose of the curve medicines but no more than 364 days, and
 * extends by up to 365 trailing days after today.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.Collections;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Five-argument suspend lambda: invoke copies the first three arguments into a fresh instance,
 * which then computes the whole result in a single pass of invokeSuspend.
 */
public final class DashboardStatsLoader extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Source of the ordering comparator, the taken-at times, the curve building and the day labels
     * used during the computation.
     */
    public final StatisticsSource dataSource;
    /**
     * Reminder events as passed in, of every status; only TAKEN ones are used.
     */
    public List takenEntries;
    /**
     * Requested day count; with 7 and no earlier dose, the window starts six days before today.
     */
    public int rangeDays;
    /**
     * Medicines whose half-life and time-to-peak decide which of them get decay curves.
     */
    public List measurements;

    /**
     * Arity 5 matches the four input values plus the continuation.
     */
    public DashboardStatsLoader(StatisticsSource statisticsSource, Continuation continuation) {
        super(5, continuation);
        this.dataSource = statisticsSource;
    }

    @Override
    public final Object invoke(Object entries, Object days, Object measurements, Object wakeTimes, Object continuation) {
        List p2 = (List) entries;
        int p3 = ((Number) days).intValue();
        List p4 = (List) measurements;
        Unit p5 = (Unit) wakeTimes;
        Continuation p6 = (Continuation) continuation;
        // A new instance per call keeps separate invocations from sharing the three input fields.
        DashboardStatsLoader coroutine = new DashboardStatsLoader(dataSource, p6);
        coroutine.takenEntries = p2;
        coroutine.rangeDays = p3;
        coroutine.measurements = p4;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List entries = this.takenEntries;
        int days = this.rangeDays;
        List measurements = this.measurements;
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        // now and the zone are captured once, so the window, the past/future split and the labels
        // all use the same instant.
        Instant now = Instant.now();
        ZoneId id = ZoneId.systemDefault();
        StatisticsSource dataSource = this.dataSource;
        LocalDate today = now.atZone(id).toLocalDate();

        List entries2 = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Only TAKEN events count; every other status is dropped here.
            if (((ReminderEvent) element).status == DoseStatus.TAKEN) {
                entries2.add(element);
            }
        }

        // The LinkedHashMap keeps groups in first-seen order, and events whose names normalize to
        // the same string share one group.
        LinkedHashMap groups = new LinkedHashMap();
        Iterator itE = entries2.iterator();
        while (itE.hasNext()) {
            Object e = itE.next();
            Pattern pattern = StockFormatter.pattern;
            String name = StockFormatter.normalize(((ReminderEvent) e).medicineName);
            Object bucket = groups.get(name);
            if (bucket == null) {
                bucket = new ArrayList();
                groups.put(name, bucket);
            }
            ((List) bucket).add(e);
        }

        int mapCapacity = MapsKt.mapCapacity(groups.size());
        LinkedHashMap dailyTakenRecords = new LinkedHashMap(mapCapacity);
        Iterator it2 = groups.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            // Each group is ordered with a DayMapper comparator before parsing, so the point list
            // and the unparsed list keep that order.
            dailyTakenRecords.put(entry.getKey(), CollectionsKt.sortedWith((List) entry.getValue(), new DayMapper(dataSource, (byte) 3)));
        }

        int mapCapacity2 = MapsKt.mapCapacity(dailyTakenRecords.size());
        LinkedHashMap dailySummaries2 = new LinkedHashMap(mapCapacity2);
        Iterator it3 = dailyTakenRecords.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it3.next();
            List recordsDayCopy = (List) entry2.getValue();

            ArrayList entries3 = new ArrayList();
            ArrayList recordsSeries = new ArrayList();
            Iterator itC = recordsDayCopy.iterator();
            // Amounts that DoseParser.parse accepts become a pair of (taken-at time with the
            // parsed value, trimmed amount text); the rest go to the unparsed list that is later
            // counted per window.
            while (itC.hasNext()) {
                Object c = itC.next();
                ReminderEvent rec = (ReminderEvent) c;
                Pattern palette = DoseParser.palette;
                ColorEntry colorEntry = DoseParser.parse(rec.amount);
                if (colorEntry != null) {
                    TimedValue point = new TimedValue(StatisticsSource.takenAt(rec), colorEntry.value);
                    String amount = StringsKt.trim(rec.amount).toString();
                    entries3.add(new Pair(point, amount));
                } else {
                    recordsSeries.add(rec);
                }
            }

            Pattern colorPalette = DoseParser.palette;
            List amounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(recordsDayCopy, 10));
            Iterator itA = recordsDayCopy.iterator();
            while (itA.hasNext()) {
                amounts.add(((ReminderEvent) itA.next()).amount);
            }

            // The series summary is built from every amount in the group, parsed or not.
            ChartSeries chartSeries = DoseParser.summarize(amounts);
            dailySummaries2.put(entry2.getKey(), new DaySummary(chartSeries, entries3, recordsSeries));
        }

        int mapCapacity3 = MapsKt.mapCapacity(dailySummaries2.size());
        LinkedHashMap dailySeries = new LinkedHashMap(mapCapacity3);
        Iterator it4 = dailySummaries2.entrySet().iterator();
        while (it4.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it4.next();
            ArrayList numericEntries = ((DaySummary) entry3.getValue()).points;

            List dailyPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(numericEntries, 10));
            Iterator itL = numericEntries.iterator();
            while (itL.hasNext()) {
                Object v = itL.next();
                dailyPoints.add((TimedValue) ((Pair) v).getFirst());
            }

            dailySeries.put(entry3.getKey(), dailyPoints);
        }

        List decayModels = new ArrayList();
        Iterator itM = measurements.iterator();
        while (itM.hasNext()) {
            Object m = itM.next();
            Medicine med = (Medicine) m;
            DecayModel decay = null;
            // Both parameters must be positive; a zero or negative half-life or time-to-peak
            // leaves the medicine without a curve.
            if (med.halfLifeHours > 0.0d && med.timeToPeakHours > 0.0d) {
                decay = new DecayModel(med.halfLifeHours, med.timeToPeakHours);
            }

            Pair medDecay = null;
            if (decay != null) {
                medDecay = new Pair(med, decay);
            }

            if (medDecay != null) {
                decayModels.add(medDecay);
            }
        }

        Set seenMedicineIds = new HashSet();
        List uniqueDecayModels = new ArrayList();
        Iterator itD = decayModels.iterator();
        while (itD.hasNext()) {
            Object decay = itD.next();
            Pair dwp = (Pair) decay;
            Medicine medModel = (Medicine) dwp.getFirst();
            // HashSet.add returns false for a name already seen, so only the first medicine with
            // each name keeps its decay model.
            if (seenMedicineIds.add(medModel.medicineName)) {
                uniqueDecayModels.add(decay);
            }
        }

        List conceptualDecayModels = new ArrayList();
        List multiDoseDecayModels = new ArrayList();
        Iterator itU = uniqueDecayModels.iterator();
        while (itU.hasNext()) {
            Object dwp = itU.next();
            Pair decayModel = (Pair) dwp;
            DaySummary daySummary = (DaySummary) dailySummaries2.get(((Medicine) decayModel.getFirst()).medicineName);
            // A medicine with no taken events has no summary and counts as single, so it still
            // gets a curve, built over an empty point list.
            boolean isMultiDose = daySummary != null && daySummary.series.values.size() > 1;
            if (isMultiDose) {
                multiDoseDecayModels.add(decayModel);
            } else {
                conceptualDecayModels.add(decayModel);
            }
        }

        List medStandardSeries = new ArrayList(CollectionsKt.collectionSizeOrDefault(multiDoseDecayModels, 10));
        Iterator itStd = multiDoseDecayModels.iterator();
        while (itStd.hasNext()) {
            Object wrapped = itStd.next();
            Pair decayModel = (Pair) wrapped;
            // getValue would throw on a missing key, but every entry here passed the non-null
            // summary check above.
            Object daySummary = MapsKt.getValue(dailySummaries2, ((Medicine) decayModel.getFirst()).medicineName);
            String id2 = ((Medicine) decayModel.getFirst()).medicineName;
            medStandardSeries.add(new Pair(daySummary, id2));
        }

        List dailySummaryModels = new ArrayList();
        Iterator itDs = medStandardSeries.iterator();
        while (itDs.hasNext()) {
            Object wrapped = itDs.next();
            Pair daySummary = (Pair) wrapped;
            boolean isMultiDose = ((DaySummary) daySummary.getFirst()).series.values.size() > 1;
            if (isMultiDose) {
                dailySummaryModels.add(daySummary);
            }
        }

        List medStatEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailySummaryModels, 10));
        Iterator itRes = dailySummaryModels.iterator();
        while (itRes.hasNext()) {
            Object wrapped = itRes.next();
            Pair ds = (Pair) wrapped;
            DaySummary summary = (DaySummary) ds.getFirst();
            String key = (String) ds.getSecond();
            // Each multi-value entry becomes (immutable series values, medicine name) for the
            // symptom-only output.
            ImmutableList pointStats = ExtensionsKt.toImmutableList(summary.series.values);
            medStatEntries.add(new Pair(pointStats, key));
        }

        Integer maxDecayHalfLives = null;
        Iterator itMh = conceptualDecayModels.iterator();
        if (itMh.hasNext()) {
            // Each curve medicine contributes getEffectiveRate() divided by 24 and rounded up; a
            // rate of 30 gives 1.25, hence 2, and the largest such value is kept.
            maxDecayHalfLives = (int) Math.ceil(((DecayModel) ((Pair) itMh.next()).getSecond()).getEffectiveRate() / 24.0d);
            while (itMh.hasNext()) {
                Integer hlValue = (int) Math.ceil(((DecayModel) ((Pair) itMh.next()).getSecond()).getEffectiveRate() / 24.0d);
                if (maxDecayHalfLives.compareTo(hlValue) < 0) maxDecayHalfLives = hlValue;
            }
        }
        // 0 when no medicine has a curve.
        int maxHalfLivesInt = maxDecayHalfLives != null ? maxDecayHalfLives : 0;

        // Trailing time is measured from the start of tomorrow in the system zone.
        Instant rangeStart = today.plusDays(1L).atStartOfDay(id).toInstant();

        List lastDecayEndTimes = new ArrayList();
        Iterator itMt = conceptualDecayModels.iterator();
        while (itMt.hasNext()) {
            Object wrapped = itMt.next();
            Pair decayModelPair = (Pair) wrapped;
            Medicine medModel = (Medicine) decayModelPair.getFirst();
            DecayModel decayMath = (DecayModel) decayModelPair.getSecond();
            List medDecayTimedPairs = (List) dailySeries.get(medModel.medicineName);

            Instant lastServiceEnd = null;
            if (medDecayTimedPairs != null) {
                Iterator itI = medDecayTimedPairs.iterator();
                Comparable maxIntakeInstant = null;
                if (itI.hasNext()) {
                    maxIntakeInstant = ((TimedValue) itI.next()).time;
                    while (itI.hasNext()) {
                        Object tv = itI.next();
                        Comparable intakeInstant = ((TimedValue) tv).time;
                        if (maxIntakeInstant.compareTo(intakeInstant) < 0) maxIntakeInstant = intakeInstant;
                    }
                }
                Instant latestIntakeStart = (Instant) maxIntakeInstant;
                if (latestIntakeStart != null) {
                    // The end of influence is the latest dose time plus getDurationLimit() hours,
                    // truncated to whole seconds.
                    lastServiceEnd = latestIntakeStart.plusSeconds((long) (decayMath.getDurationLimit() * 3600.0));
                }
            }

            if (lastServiceEnd != null) {
                lastDecayEndTimes.add(lastServiceEnd);
            }
        }

        // Latest end over all curve medicines; null when none of them has a dose.
        Instant recalculatedLastDecayEnd = (Instant) CollectionsKt.maxOrNull((Iterable<Instant>) lastDecayEndTimes);
        int trailingDaysNeeded = 0;
        if (recalculatedLastDecayEnd != null && recalculatedLastDecayEnd.isAfter(rangeStart)) {
            // Whole days past tomorrow's start, rounded up: an end 36 hours after it gives 1.5, so
            // 2 days; an end at or before it leaves 0.
            trailingDaysNeeded = (int) Math.ceil(Duration.between(rangeStart, recalculatedLastDecayEnd).toMillis() / 8.64E7d);
        }

        // The trailing span covers both estimates but never exceeds 365 days.
        int maxTrailingDays = Math.max(maxHalfLivesInt, trailingDaysNeeded);
        if (maxTrailingDays > 365) {
            maxTrailingDays = 365;
        }

        List allDecayEvents = new ArrayList();
        Iterator itAllDe = conceptualDecayModels.iterator();
        while (itAllDe.hasNext()) {
            Object wrapped = itAllDe.next();
            Pair decayModelPair = (Pair) wrapped;
            Medicine medModel = (Medicine) decayModelPair.getFirst();
            List medDecayTimedPairs = (List) dailySeries.get(medModel.medicineName);
            if (medDecayTimedPairs == null) medDecayTimedPairs = Collections.emptyList();
            CollectionsKt.addAll((Collection) allDecayEvents, (Iterable) medDecayTimedPairs);
        }

        Comparable minOfDecayStart = null;
        Iterator itOde = allDecayEvents.iterator();
        if (itOde.hasNext()) {
            minOfDecayStart = ((TimedValue) itOde.next()).time;
            while (itOde.hasNext()) {
                Object tvAll = itOde.next();
                Comparable peerInstant = ((TimedValue) tvAll).time;
                if (minOfDecayStart.compareTo(peerInstant) > 0) minOfDecayStart = peerInstant;
            }
        }
        // Earliest dose time among the curve medicines, turned into its local date, or null when
        // they have no doses.
        Instant globalEarliestInstant = (Instant) minOfDecayStart;
        LocalDate globalEarliestDate = null;
        if (globalEarliestInstant != null) {
            ZonedDateTime earliestZoned = globalEarliestInstant.atZone(id);
            if (earliestZoned != null) {
                globalEarliestDate = earliestZoned.toLocalDate();
            }
        }
        // The candidate starts are that earliest dose date and the first of the requested days;
        // nulls are dropped before the earlier one is taken.
        Iterable climateBounds = ArraysKt.filterNotNull(new LocalDate[]{globalEarliestDate, today.minusDays(days - 1L)});
        Iterator itCl = climateBounds.iterator();
        if (!itCl.hasNext()) {
            CollectionsKt.first(climateBounds);
            return null;
        }
        Comparable minSpan = (Comparable) itCl.next();
        while (itCl.hasNext()) {
            Object nextBound = itCl.next();
            Comparable b = (Comparable) nextBound;
            if (minSpan.compareTo(b) > 0) minSpan = b;
        }
        LocalDate candidateStart = (LocalDate) minSpan;
        // The start is clamped to no earlier than 364 days before today, so the visible span is at
        // most 365 days.
        LocalDate maxSpan = today.minusDays(364L);
        Comparable desired = maxSpan;
        Comparable actual = candidateStart;
        if (actual.compareTo(desired) < 0) actual = desired;
        LocalDate windowStartDate = (LocalDate) actual;
        // Inclusive day count: a start six days before today gives 7; with days 7 and a dose 500
        // days ago, the start clamps and the span is 365.
        int visualSpan = (int) ChronoUnit.DAYS.between(windowStartDate, today) + 1;
        LocalDateTime windowStartDT = windowStartDate.atStartOfDay();
        // Window end is the start plus visualSpan plus maxTrailingDays days, at local midnight.
        LocalDateTime windowTotalEndDT = windowStartDT.plusDays((long) visualSpan + maxTrailingDays);

        // The sampling divisor uses the requested days, not the visual span, plus the decay-day
        // estimate; days 7 and an estimate of 1 give 192 hours.
        double totalIntegrationHours = (days + maxHalfLivesInt) * 24.0;
        int totalIntakesInWindow = 0;
        Iterator itTi = conceptualDecayModels.iterator();
        while (itTi.hasNext()) {
            Object wrapped = itTi.next();
            Pair decayModelPair = (Pair) wrapped;
            Medicine medModel = (Medicine) decayModelPair.getFirst();
            DaySummary summer = (DaySummary) dailySummaries2.get(medModel.medicineName);
            Collection localIntakes = (summer != null) ? summer.unparsed : null;
            if (localIntakes == null) localIntakes = Collections.emptyList();

            int containedIntakes = 0;
            if (!localIntakes.isEmpty()) {
                Iterator itWi = localIntakes.iterator();
                while (itWi.hasNext()) {
                    Object wi = itWi.next();
                    LocalDateTime dt = StatisticsSource.takenAt((ReminderEvent) wi).atZone(id).toLocalDateTime();
                    // Counts unparsed records taken inside the half-open window [start, end),
                    // compared in local date-time.
                    if (!dt.isBefore(windowStartDT) && dt.isBefore(windowTotalEndDT)) {
                        containedIntakes++;
                        // A count that wraps negative signals int overflow and raises an error.
                        if (containedIntakes < 0) CollectionsKt.throwCountOverflow();
                    }
                }
            }
            totalIntakesInWindow += containedIntakes;
        }

        List medIntegrationData = new ArrayList(CollectionsKt.collectionSizeOrDefault(conceptualDecayModels, 10));
        Iterator itIm = conceptualDecayModels.iterator();
        while (itIm.hasNext()) {
            Object wrapped = itIm.next();
            Pair decayModelPair = (Pair) wrapped;
            Medicine medModel = (Medicine) decayModelPair.getFirst();
            DecayModel decayMath = (DecayModel) decayModelPair.getSecond();

            // Window bounds as instants in the system zone, used for filtering and sampling.
            Instant currentDayStartInstant = windowStartDT.atZone(id).toInstant();
            Instant currentDayEndInstant = windowTotalEndDT.atZone(id).toInstant();
            List medDecayTimedPairs = (List) dailySeries.get(medModel.medicineName);
            if (medDecayTimedPairs == null) medDecayTimedPairs = Collections.emptyList();

            // Points from up to getDurationLimit() hours before the window start are kept too, so
            // earlier doses still reach sampleDoses and the per-intake sums; points after the
            // window end are dropped.
            Instant extendedStart = currentDayStartInstant.minusSeconds((long) (decayMath.getDurationLimit() * 3600.0));
            List filteredDecayPoints = new ArrayList();
            Iterator itMtPoints = medDecayTimedPairs.iterator();
            while (itMtPoints.hasNext()) {
                Object tp = itMtPoints.next();
                TimedValue valPoint = (TimedValue) tp;
                if (!valPoint.time.isBefore(extendedStart) && !valPoint.time.isAfter(currentDayEndInstant)) {
                    filteredDecayPoints.add(tp);
                }
            }

            Duration pastDuration = Duration.between(currentDayStartInstant, now);
            double pastHours = pastDuration.toMillis() / 3.6e6d;
            double pastSamples = pastHours * 300.0;
            // Sample count is past hours times 300 divided by totalIntegrationHours, rounded up
            // and clamped to 2..5000: 168 past hours over 192 gives 262.5, hence 263; a negative
            // span, when now precedes the start, becomes 2.
            int numbersToPastIntegr = (int) Math.ceil(pastSamples / totalIntegrationHours);
            int n1 = RangesKt.coerceIn(numbersToPastIntegr, 2, 5000);
            List pastCurve = decayMath.sampleDoses(filteredDecayPoints, currentDayStartInstant, now, n1);

            Duration futureDuration = Duration.between(now, currentDayEndInstant);
            double futureHours = futureDuration.toMillis() / 3.6e6d;
            double futureSamples = futureHours * 300.0;
            int numbersToFutureIntegr = (int) Math.ceil(futureSamples / totalIntegrationHours);
            int n2 = RangesKt.coerceIn(numbersToFutureIntegr, 2, 5000);
            // The future curve runs from now to the window end and is sized the same way, so the
            // two curves meet at now.
            List futureCurve = decayMath.sampleDoses(filteredDecayPoints, now, currentDayEndInstant, n2);

            List combinedValues = CollectionsKt.plus(pastCurve, futureCurve);
            Double globalBioMax = null;
            Iterator itGbm = combinedValues.iterator();
            if (itGbm.hasNext()) {
                Object f1 = itGbm.next();
                double maxValue = ((Number) ((Pair) f1).getSecond()).doubleValue();
                while (itGbm.hasNext()) {
                    Object nextF = itGbm.next();
                    maxValue = Math.max(maxValue, ((Number) ((Pair) nextF).getSecond()).doubleValue());
                }
                globalBioMax = maxValue;
            }
            // Peak over both curves, or 0 when both are empty; it scales the points and both
            // curves alike.
            double biologMax = (globalBioMax != null) ? globalBioMax : 0.0;

            DaySummary dds = (DaySummary) dailySummaries2.get(medModel.medicineName);
            List localRawIntakes = dds != null ? dds.points : null;
            if (localRawIntakes == null) localRawIntakes = Collections.emptyList();

            List intakesInsideWindow = new ArrayList();
            Iterator itIiw = localRawIntakes.iterator();
            while (itIiw.hasNext()) {
                Object wInw = itIiw.next();
                Pair dayIdTimed = (Pair) wInw;
                TimedValue p = (TimedValue) dayIdTimed.getFirst();
                // Intakes shown as points must fall inside the window, with both ends included.
                if (!p.time.isBefore(currentDayStartInstant) && !p.time.isAfter(currentDayEndInstant)) {
                    intakesInsideWindow.add(wInw);
                }
            }

            List chartDataStats = new ArrayList(CollectionsKt.collectionSizeOrDefault(intakesInsideWindow, 10));
            Iterator itCds = intakesInsideWindow.iterator();
            while (itCds.hasNext()) {
                Object wInw = itCds.next();
                Pair dayIdTimed = (Pair) wInw;
                TimedValue phyP = (TimedValue) dayIdTimed.getFirst();
                String symptomKey = (String) dayIdTimed.getSecond();

                double phyValue = 0.0;
                Instant pinst = phyP.time;
                Iterator itPd = filteredDecayPoints.iterator();
                while (itPd.hasNext()) {
                    Object df = itPd.next();
                    TimedValue dp = (TimedValue) df;
                    // The effect at an intake time is the sum of computeEffect over all kept
                    // doses, each given the hours from that dose to the intake; doses after the
                    // intake give negative hours.
                    phyValue += decayMath.computeEffect(dp.value, Duration.between(dp.time, pinst).toMillis() / 3.6e6d);
                }

                Instant timePointInstKey = phyP.time;
                Duration diffWnd = Duration.between(windowStartDT, timePointInstKey.atZone(id).toLocalDateTime());
                // Offset from the window start in local date-time, as milliseconds divided by
                // 3,600,000.
                double timeRelDays = diffWnd.toMillis() / 3.6e6d;

                // Percent of the curve peak: an effect of 3 with a peak of 12 gives 25; a peak of
                // 0 gives 0 instead of dividing.
                double displayVal = biologMax > 0.0 ? (phyValue / biologMax) * 100.0 : 0.0;
                String eid = StockFormatter.unitOf(medModel);
                // When the medicine has a non-blank unit and the label's parsed unit is empty, the
                // trimmed unit is appended: a label "2" with an empty parsed unit and unit "mg"
                // becomes "2 mg".
                if (!StringsKt.isBlank(eid)) {
                    Pattern colorPaletteEmoji = DoseParser.palette;
                    ColorEntry sm1 = DoseParser.parse(symptomKey);
                    if (sm1 != null) {
                        String emojies = sm1.unit;
                        if (emojies != null && emojies.length() == 0) {
                            symptomKey = symptomKey + " " + StringsKt.trim(eid).toString();
                        }
                    }
                }

                chartDataStats.add(new StatisticsPoint(timeRelDays, displayVal, symptomKey));
            }

            String id2 = medModel.medicineName;
            Integer confidentDays = medModel.color;
            // The color is passed on only when useColor is set; otherwise null is passed.
            Integer typedConfDays = medModel.useColor ? confidentDays : null;
            // Both curves share the same peak and window start, so they line up on one scale.
            DoubleArrayPair pastChartData = StatisticsSource.buildCurve(pastCurve, biologMax, windowStartDT, id);
            DoubleArrayPair futureChartData = StatisticsSource.buildCurve(futureCurve, biologMax, windowStartDT, id);
            ImmutableList pointStats = ExtensionsKt.toImmutableList(chartDataStats);
            Object newModel = new MedicineStats(id2, typedConfDays, pastChartData, futureChartData, pointStats);
            medIntegrationData.add(newModel);
        }

        ImmutableList globalIntakesSeries = ExtensionsKt.toImmutableList(medIntegrationData);

        int finalHalfLives = maxHalfLivesInt;
        // Lower only when the 365-day cap cut maxTrailingDays: an estimate of 400 is reported as
        // 365.
        if (maxHalfLivesInt > maxTrailingDays) {
            finalHalfLives = maxTrailingDays;
        }

        ImmutableList symptomOnlyData = ExtensionsKt.toImmutableList(medStatEntries);
        // Position of now relative to the window start, in the same units as the point offsets.
        double nowRelDaysToWindowStart = Duration.between(windowStartDT, now.atZone(id).toLocalDateTime()).toMillis() / 3.6e6d;

        Object emptyRange = IntRange.Companion.getEMPTY();
        // IntRange is inclusive, so a visualSpan of 7 with 2 trailing days yields 10 labels, one
        // per local date from the window start.
        IntProgression plotRangeProj = new IntRange(0, visualSpan + maxTrailingDays);
        List dayIdsProj = new ArrayList(CollectionsKt.collectionSizeOrDefault(plotRangeProj, 10));
        Iterator itDsProj = plotRangeProj.iterator();
        while (itDsProj.hasNext()) {
            LocalDate calcDay = windowStartDate.plusDays(((IntIterator) itDsProj).nextInt());
            long epochDays = calcDay.toEpochDay();
            dayIdsProj.add(dataSource.epochDayLabels.labelFor(epochDays));
        }

        ImmutableList dayIdsChartData = ExtensionsKt.toImmutableList(dayIdsProj);
        // Carries the curves, the requested days, the visual span, the trailing days, the capped
        // estimate, the intake count, the symptom-only series, the offset of now and the day
        // labels.
        StatisticsResult resultStats = new StatisticsResult(globalIntakesSeries, days, visualSpan, maxTrailingDays, finalHalfLives, totalIntakesInWindow, symptomOnlyData, nowRelDaysToWindowStart, dayIdsChartData);
        return resultStats;
    }
}
