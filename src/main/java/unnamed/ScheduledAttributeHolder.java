/*
 * Holder with three untyped slots whose meaning depends on which constructor filled them. Each
 * method casts the slots to the types it needs, so a method only works on an instance built by the
 * matching constructor; otherwise the casts fail with ClassCastException. Those roles are:
 * shifting a clock reading, publishing tag selections, storing values per thread, resolving styled
 * attributes, walking a chain of snapshots, tracking window layouts per activity, and saving
 * filter tags. Some methods replace slot contents, for example the cached TypedValue, the current
 * value on the main thread and the saved tag set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScheduledAttributeHolder implements InstantProvider {

    public static ScheduledAttributeHolder instance;
    public final Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Fills only the callback slot. publishItems returns early until secondary holds a tag list
     * and tertiary holds a medicine.
     */
    public ScheduledAttributeHolder(TagDeleteLambda alarmScheduler) {
        this.primary = alarmScheduler;
    }

    /**
     * Slot setup for adjustedNow: the clock, the zone source and the settings holder. Only the
     * last two are null-checked here.
     */
    public ScheduledAttributeHolder(SettingsReader clockSource, SettingsReader timeZoneResolver, PrefsHolder configRepository) {
        timeZoneResolver.getClass();
        configRepository.getClass();
        this.primary = clockSource;
        this.secondary = timeZoneResolver;
        this.tertiary = configRepository;
    }

    public ScheduledAttributeHolder(byte type) {
        // Type 7 makes three weak-keyed maps. Any other byte makes a per-thread map in an
        // AtomicReference plus a lock object, which currentValue and setCurrentValue use.
        switch (type) {
            case 7:
                this.tertiary = new WeakHashMap();
                this.primary = new WeakHashMap();
                this.secondary = new WeakHashMap();
                break;
            default:
                this.primary = new AtomicReference(ThreadMap.EMPTY);
                this.secondary = new Object();
                break;
        }
    }

    /**
     * Pairs a context with a styled TypedArray for the resolve methods, and recycle releases the
     * array.
     */
    public ScheduledAttributeHolder(Context context, TypedArray typedArray) {
        this.primary = context;
        this.secondary = typedArray;
    }

    public ScheduledAttributeHolder(Context context, LocationManager locationManager) {
        tertiary = new LocationState();
        primary = context;
        secondary = locationManager;
    }

    public ScheduledAttributeHolder(ChainNode owner, ScheduledAttributeHolder scheduledAttributeHolder) {
        this.primary = owner;
        this.secondary = scheduledAttributeHolder;
        // Takes a snapshot of the owner's current value at construction, which isChainActive
        // compares against later.
        tertiary = owner.current;
    }

    public ScheduledAttributeHolder(ViewModelStoreOwner navControllerViewModel) {
        MapsKt.mapOf(Arrays.copyOf(new Pair[0], 0));
        CreationExtras.Empty.INSTANCE.getClass();
        this.primary = navControllerViewModel;
        this.secondary = "androidx.navigation.NavControllerViewModel";
        ProviderFactoryLambda factory = new ProviderFactoryLambda(this, (byte) 7);
        // Secondary holds a fixed key string, and tertiary is a lazy value built on first access
        // by a ProviderFactoryLambda that gets this holder.
        tertiary = LazyKt.lazy(factory);
    }

    public ScheduledAttributeHolder(SidecarWindowBackend delegate) {
        this.primary = delegate;
        ReentrantLock reentrantLock = new ReentrantLock();
        // The lock guards only the weak map of the last layout info for each activity.
        this.secondary = reentrantLock;
        this.tertiary = new WeakHashMap();
    }

    public ScheduledAttributeHolder(ReminderState medicineRepository, MutableStateFlow medicineDatabase) {
        medicineRepository.getClass();
        this.primary = medicineRepository;
        this.secondary = medicineDatabase;
        // Reads the tag list from the repository's current filter settings and maps each item
        // through MappingLambda into a set.
        Stream stream = ((FilterSettings) ((LazySettings) medicineRepository.state).values.getValue()).tags.stream();
        Set set;
        if (stream != null) {
            MappingLambda medicineIdMapper = new MappingLambda((byte) 27);
            Stream map = stream.map(medicineIdMapper::invoke);
            if (map != null) {
                set = (Set) map.collect(Collectors.toSet());
                // A null stream, mapping or collected set each falls back to
                // EmptySetHolder.INSTANCE, so tertiary and the flow always get a set.
                if (set == null) {
                    set = EmptySetHolder.INSTANCE;
                }
            } else {
                set = EmptySetHolder.INSTANCE;
            }
        } else {
            set = EmptySetHolder.INSTANCE;
        }
        this.tertiary = set;
        medicineDatabase.setValue(set);
    }

    public static ScheduledAttributeHolder createFromAttributes(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        // The returned holder owns the TypedArray, so callers must call recycle when they are
        // finished.
        return new ScheduledAttributeHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    @Override
    public final Instant adjustedNow() {
        SettingsReader clockSource = (SettingsReader) this.primary;
        Instant now = clockSource.now();
        if (now != null) {
            PrefsHolder scheduleSettings = (PrefsHolder) this.tertiary;
            PrefsHolder scheduleScheduler = scheduleSettings;
            SettingsState settingsState = (SettingsState) scheduleScheduler.state.getValue();
            settingsState.getClass();
            if (settingsState.dayFilterEnabled) {
                SettingsReader settingsReader = (SettingsReader) this.secondary;
                ZonedDateTime zoned = now.atZone(settingsReader.zone());
                DayOfWeek dayOfWeek = zoned.getDayOfWeek();
                Set<DayOfWeek> set = settingsState.activeDays;
                int value = dayOfWeek.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append(value);
                if (set.contains(dayOfWeek)) {
                    int secondOfDay = zoned.toLocalTime().toSecondOfDay();
                    // Start and end are minutes of the day, turned here into seconds. A start that
                    // is not below the end gives an empty window, because the window never wraps
                    // past midnight.
                    int startSecond = settingsState.weekendStartTime * 60;
                    int endSecond = settingsState.weekendTime * 60;
                    // Inside the quiet window the time is pushed to its end.
                    if (startSecond <= secondOfDay && secondOfDay < endSecond) {
                        // Example: a window from 60 to 480 minutes (3600 to 28800 s) and a reading
                        // at 25200 s are shifted by 3600 s to 08:00.
                        Instant shifted = now.plusSeconds(endSecond - secondOfDay);
                        shifted.getClass();
                        return shifted;
                    }
                }
            }
        }
        // A null reading, an inactive day or a time outside the window returns the reading
        // unchanged.
        return now;
    }

    public final void publishItems() {
        List<Tag> list = (List) this.secondary;
        FullMedicine medicine = (FullMedicine) this.tertiary;
        if (list == null || medicine == null) {
            return;
        }
        TagDeleteLambda tagDeleteLambda = (TagDeleteLambda) this.primary;
        // Since the list is a collection, its exact size is used as the capacity.
        int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList arrayList = new ArrayList(capacity);
        for (Tag medicineItem : list) {
            FullMedicine scheduledMedicine = (FullMedicine) this.tertiary;
            scheduledMedicine.getClass();
            // Each tag is marked selected when the medicine's own tags contain it. The callback
            // gets the results in list order.
            boolean selected = scheduledMedicine.tags.contains(medicineItem);
            arrayList.add(new ReminderChange(medicineItem, selected));
        }
        tagDeleteLambda.invoke(arrayList);
    }

    public final Object currentValue() {
        long threadId = Thread.currentThread().getId();
        // On the main thread the value lives directly in tertiary, with no lock.
        if (threadId == ThreadIds.MAIN) {
            return this.tertiary;
        }
        ThreadMap versions = (ThreadMap) ((AtomicReference) this.primary).get();
        // Other threads look up their id in the current map snapshot. A thread that never stored a
        // value gets null.
        int index = versions.indexOf(threadId);
        if (index >= 0) {
            return versions.values[index];
        }
        return null;
    }

    public final ColorStateList resolveColorStateList(int index) {
        TypedArray wrapped = (TypedArray) this.secondary;
        // Resolves through AppCompatResources when the attribute has a non-zero resource id, and
        // falls back to the TypedArray when that gives null or there is no id.
        if (wrapped.hasValue(index)) {
            int id = wrapped.getResourceId(index, 0);
            if (id != 0) {
                Context context = (Context) this.primary;
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, id);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return wrapped.getColorStateList(index);
    }

    public final Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                Context context = (Context) this.primary;
                // Unlike the colour case, a non-zero id returns the AppCompat result as it is,
                // even when that result is null.
                return AppCompatResources.getDrawable(context, id);
            }
        }
        return typedArray.getDrawable(index);
    }

    public final Drawable resolveCachedDrawable(int index) {
        // Returns null when the attribute is missing or has no resource id. Otherwise loads
        // through the shared DrawableCache while holding its monitor.
        if (!((TypedArray) this.secondary).hasValue(index)) {
            return null;
        }
        int id = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (id == 0) {
            return null;
        }
        Context context = (Context) this.primary;
        DrawableCache drawableCache = DrawableCache.get();
        synchronized (drawableCache) {
            return drawableCache.manager.getDrawable(context, id, true);
        }
    }

    public final Typeface resolveFont(int id, int style, ResourcesCompat.FontCallback callback) {
        int resId = ((TypedArray) this.secondary).getResourceId(id, 0);
        if (resId == 0) {
            return null;
        }
        // One TypedValue is created on first use and kept in tertiary, to be reused by later font
        // lookups.
        TypedValue typedValue = (TypedValue) this.tertiary;
        if (typedValue == null) {
            typedValue = new TypedValue();
            this.tertiary = typedValue;
        }
        Context context = (Context) this.primary;
        ThreadLocal threadLocal = ThreadLocalSupport.TYPED_VALUES;
        // A restricted context gives null without trying to load.
        if (context.isRestricted()) {
            return null;
        }
        return ThreadLocalSupport.loadFont(context, resId, typedValue, style, callback, true, false);
    }

    public final boolean isChainActive() {
        ChainNode chainNode = (ChainNode) this.primary;
        // The chain counts as active once any link's owner has moved on from its snapshot. When
        // every link is unchanged up to a null parent, the result is false.
        if (chainNode.current == this.tertiary) {
            ScheduledAttributeHolder scheduledAttributeHolder = (ScheduledAttributeHolder) this.secondary;
            return scheduledAttributeHolder != null && scheduledAttributeHolder.isChainActive();
        }
        return true;
    }

    public final void updateActivityState(Activity activity, WindowLayoutInfo layoutInfo) {
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        activity.getClass();
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            // Returns early, without notifying anyone, when the new info equals the stored info.
            // Otherwise stores it before the lock is released.
            WindowLayoutInfo previous = (WindowLayoutInfo) weakHashMap.get(activity);
            if (layoutInfo.equals(previous)) {
                return;
            }
            weakHashMap.put(activity, layoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        SidecarWindowBackend viewWrapper = (SidecarWindowBackend) this.primary;
        SidecarWindowBackend registry = viewWrapper;
        // Callbacks run after the lock is released. Only those registered for this activity record
        // the new info and receive it.
        Iterator it = registry.getWindowLayoutChangeCallbacks().iterator();
        it.getClass();
        while (it.hasNext()) {
            SidecarWindowBackend.WindowLayoutChangeCallbackWrapper callback = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) it.next();
            if (callback.getActivity().equals(activity)) {
                callback.setLastInfo(layoutInfo);
                callback.getCallback().accept(layoutInfo);
            }
        }
    }

    public final void recycle() {
        ((TypedArray) this.secondary).recycle();
    }

    public final void setCurrentValue(Object value) {
        long threadId = Thread.currentThread().getId();
        if (threadId != ThreadIds.MAIN) {
            Object lock = this.secondary;
            // Other threads write under the lock. An existing entry is overwritten in its values
            // slot, and a new thread gets an extended map set into the AtomicReference.
            synchronized (lock) {
                ThreadMap versions = (ThreadMap) ((AtomicReference) this.primary).get();
                int index = versions.indexOf(threadId);
                if (index < 0) {
                    ((AtomicReference) this.primary).set(versions.with(threadId, value));
                    return;
                } else {
                    versions.values[index] = value;
                    return;
                }
            }
        }
        // The main thread writes tertiary directly, matching the way currentValue reads it.
        this.tertiary = value;
    }

    public final void saveFilterTags(Set tagIds) {
        ReminderState repository = (ReminderState) this.primary;
        Iterable tags = tagIds;
        ArrayList strings = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (Number tag : (Iterable<Number>) tags) {
            int intValue = tag.intValue();
            // Each id is stored as its decimal string, so ids {3, 12} become {"3", "12"}.
            strings.add(String.valueOf(intValue));
        }
        Set<String> items = CollectionsKt.toSet(strings);
        repository.getClass();
        SharedPreferences.Editor editor = ((SharedPreferences) repository.cache).edit();
        editor.getClass();
        editor.putStringSet("filterTags", items);
        // apply stores the set under "filterTags" in memory and writes it to disk in the
        // background. The in-memory copy and the flow are updated after that.
        editor.apply();
        this.tertiary = tagIds;
        ((MutableStateFlow) this.secondary).setValue(tagIds);
    }
}
