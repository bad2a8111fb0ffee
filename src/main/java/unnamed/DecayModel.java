/*
 * Models the effect of a dose over time. Without a time to peak it is a single exponential decay;
 * with one it is a two-rate Bateman curve. The constructor derives the decay rate from the
 * half-life and solves for a second rate that puts the curve's maximum at the requested time.
 * computeEffect evaluates one dose at one elapsed time. sampleDoses sums many timed doses at
 * evenly spaced instants plus instants tied to each dose, using getDurationLimit to skip doses too
 * old to count.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import java.util.Collections;

public final class DecayModel {
    public final double rate;
    /**
     * Second rate of the two-rate curve, or null for plain exponential decay.
     */
    public final Double tailRate;

    public DecayModel(double halfLife, double initialTime) {
        Double peakRate;
        // A NaN or non-positive half-life fails this check and throws "Half-life must be
        // positive"; a NaN time to peak throws the other message.
        if (halfLife > 0.0d) {
            if (!Double.isNaN(initialTime)) {
                this.rate = 0.6931471805599453d / halfLife;
                // A time to peak of zero or less means an immediate peak, so no second rate is
                // used.
                if (initialTime <= 0.0d) {
                    peakRate = null;
                } else {
                    // With k = tailRate / rate, the curve peaks where ln(k)/(k−1) equals ratio, so
                    // k is solved from ratio.
                    double ratio = this.rate * initialTime;
                    // The two bounds equal ln(k)/(k−1) at the search limits k = 1e9 and k = 1e-9.
                    // Outside them, the result is null for a near-instant peak or 1e-9·rate for a
                    // very late one.
                    if (ratio <= 2.0723265857669677E-8d) {
                        peakRate = null;
                    } else if (ratio >= 20.723265857669677d) {
                        peakRate = Double.valueOf(this.rate * 1.0E-9d);
                    } else if (ratio <= 1.0000005000003334d && 0.9999995000003333d <= ratio) {
                        peakRate = Double.valueOf(this.rate);
                    } else {
                        // Bisection on the log scale for the matching rate factor.
                        double low = Math.log(ratio < 1.0d ? 1.000001d : 1.0E-9d);
                        double high = Math.log(ratio < 1.0d ? 1.0E9d : 0.999999d);
                        // ln(k)/(k−1) decreases as k grows, so a value above ratio means k is too
                        // small and the low end moves up. For example, half-life 1 and time to
                        // peak 1 give ratio ≈ 0.693, k converges to 2, and tailRate ≈ 1.386.
                        for (int i = 0; i < 100; i++) {
                            double mid = (low + high) / 2.0d;
                            double candidate = Math.exp(mid);
                            if (Math.log(candidate) / (candidate - 1.0d) > ratio) {
                                low = mid;
                            } else {
                                high = mid;
                            }
                        }
                        peakRate = Double.valueOf(Math.exp((low + high) / 2.0d) * this.rate);
                    }
                }
                this.tailRate = peakRate;
                return;
            }
            throw new IllegalArgumentException("Time to peak must be a number");
        }
        throw new IllegalArgumentException("Half-life must be positive");
    }

    public final double computeEffect(double amount, double hours) {
        double result;
        // Negative elapsed time, meaning a sample before the dose, contributes nothing.
        if (hours < 0.0d) {
            return 0.0d;
        }
        double baseRate = this.rate;
        Double tail = this.tailRate;
        if (tail != null) {
            double tailValue = tail.doubleValue();
            // Equal rates use the limit form amount·k·t·e^(−kt), because the general form would
            // divide by a zero gap.
            if (tailValue == baseRate) {
                return Math.exp((-baseRate) * hours) * (amount * baseRate * hours);
            }
            double minRate = Math.min(tailValue, baseRate);
            double rateGap = Math.max(tailValue, baseRate) - minRate;
            // This evaluates amount·tail/gap·(e^(−min·t) − e^(−max·t)), factored so that expm1
            // keeps precision when the rates are close. For example, amount 100, rates 0.693 and
            // 1.386, and t = 1 give 0.5·200·0.5 = 50.
            result = Math.exp((-minRate) * hours) * ((amount * tailValue) / rateGap) * (-Math.expm1((-rateGap) * hours));
        } else {
            result = Math.exp((-baseRate) * hours) * amount;
        }
        return result;
    }

    public final double getDurationLimit() {
        double slowRate;
        double baseRate = this.rate;
        Double tail = this.tailRate;
        if (tail != null) {
            slowRate = tail.doubleValue();
        } else {
            slowRate = baseRate;
        }
        // Ten half-lives of the slower rate plus the peak time, capped at 1e6. For example, rates
        // 0.693 and 1.386 give 10 + 1 = 11.
        double tenHalfLives = 6.931471805599453d / Math.min(slowRate, baseRate);
        double effectiveRate = getEffectiveRate();
        return tenHalfLives + effectiveRate > 1000000.0d ? 1000000.0d : tenHalfLives + effectiveRate;
    }

    /**
     * Returns the time at which the two-rate curve peaks, ln(tail/rate)/(tail−rate), or 1/rate
     * when the rates are equal, and 0 for plain decay. For example, rates 1.386 and 0.693 give
     * 1.0, the time to peak given to the constructor.
     */
    public final double getEffectiveRate() {
        Double tail = this.tailRate;
        if (tail != null) {
            double tailValue = tail.doubleValue();
            double baseRate = this.rate;
            return tailValue == baseRate ? 1.0d / tailValue : Math.log(tailValue / baseRate) / (tailValue - baseRate);
        }
        return 0.0d;
    }

    public final List sampleDoses(List doses, Instant start, Instant end, int count) {
        // A count below 2 throws; an end not after start returns an empty list.
        if (count >= 2) {
            int lower = 0;
            if (!end.isAfter(start)) {
                return Collections.emptyList();
            }
            // The step is truncated to whole milliseconds, so end is added on its own. For
            // example, 10 hours with count 3 gives samples at 0, 5 and 10 hours.
            long step = Duration.between(start, end).toMillis() / (count - 1);
            TreeSet sampleTimes = new TreeSet();
            int intervals = count - 1;
            for (int index = 0; index < intervals; index++) {
                sampleTimes.add(start.plusMillis(index * step));
            }
            sampleTimes.add(end);
            // The peak time in hours is converted to milliseconds. Each dose then adds samples one
            // second before, at, and at its peak when they fall within [start, end]; the TreeSet
            // sorts them and drops duplicates.
            long peakOffset = (long) (getEffectiveRate() * 3600000.0d);
            for (Object obj : doses) {
                TimedValue dose = (TimedValue) obj;
                for (Object candidate : CollectionsKt.listOf(new Instant[]{dose.time.minusSeconds(1L), dose.time, dose.time.plusMillis(peakOffset)})) {
                    Instant candidateTime = (Instant) candidate;
                    if (!candidateTime.isBefore(start) && !candidateTime.isAfter(end)) {
                        sampleTimes.add(candidateTime);
                    }
                }
            }
            // The two-index scan below assumes sortedDoses is in ascending time order.
            List sortedDoses = CollectionsKt.sortedWith(doses, new KeyedComparator((byte) 20));
            long lookback = (long) (getDurationLimit() * 3600000.0d);
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(sampleTimes, 10));
            int upper = 0;
            // Sample times ascend, so lower and upper only move forward. [lower, upper) holds the
            // doses from windowStart, getDurationLimit hours back, up to and including sampleTime.
            for (Instant sampleTime : (TreeSet<Instant>) sampleTimes) {
                Instant windowStart = sampleTime.minusMillis(lookback);
                while (lower < sortedDoses.size() && ((TimedValue) sortedDoses.get(lower)).time.isBefore(windowStart)) {
                    lower++;
                }
                while (upper < sortedDoses.size() && !((TimedValue) sortedDoses.get(upper)).time.isAfter(sampleTime)) {
                    upper++;
                }
                Iterator it = RangesKt.until(lower, upper).iterator();
                double total = 0.0d;
                while (it.hasNext()) {
                    int doseIndex = ((IntIterator) it).nextInt();
                    // Hours elapsed come from whole milliseconds. A dose exactly at sampleTime
                    // adds its full amount under plain decay and 0 under a two-rate curve.
                    total += computeEffect(((TimedValue) sortedDoses.get(doseIndex)).value, Duration.between(((TimedValue) sortedDoses.get(doseIndex)).time, sampleTime).toMillis() / 3600000.0d);
                }
                results.add(new Pair(sampleTime, Double.valueOf(total)));
            }
            return results;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
