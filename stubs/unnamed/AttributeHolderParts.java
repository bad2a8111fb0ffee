package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Stand-ins for library internals that ScheduledAttributeHolder's library roles use and that the
 * served packages keep private or internal: compose-runtime's snapshot thread-local map and main
 * thread id (ThreadMap, ThreadIds), AppCompat's TwilightManager state (LocationState) and drawable
 * manager (DrawableCache), ResourcesCompat's private font loading (ThreadLocalSupport), navigation's
 * NavControllerViewModel provider lambda (ProviderFactoryLambda), kotlin's internal EmptySet
 * (EmptySetHolder) and a scope chain node (ChainNode).
 */
final class AttributeHolderParts {
    private AttributeHolderParts() {
    }
}

/** compose-runtime's ThreadMap: values by thread id, keys kept sorted. */
final class ThreadMap {
    static final ThreadMap EMPTY = new ThreadMap(new long[0], new Object[0]);
    final long[] keys;
    final Object[] values;

    ThreadMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    int indexOf(long key) {
        return Arrays.binarySearch(keys, key);
    }

    /** A copy with the key added (it must not be in the map yet). */
    ThreadMap with(long key, Object value) {
        int at = -indexOf(key) - 1;
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[values.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, at);
        System.arraycopy(values, 0, newValues, 0, at);
        newKeys[at] = key;
        newValues[at] = value;
        System.arraycopy(keys, at, newKeys, at + 1, keys.length - at);
        System.arraycopy(values, at, newValues, at + 1, values.length - at);
        return new ThreadMap(newKeys, newValues);
    }
}

/** compose-runtime's main thread id. */
final class ThreadIds {
    static final long MAIN = Looper.getMainLooper().getThread().getId();
}

/** AppCompat TwilightManager's TwilightState. */
final class LocationState {
}

/** A node of a chain whose current value may change. */
final class ChainNode {
    Object current;
}

/** AppCompat's drawable manager, locked while it loads. */
final class DrawableCache {
    private static final DrawableCache INSTANCE = new DrawableCache();
    final Manager manager = new Manager();

    static DrawableCache get() {
        return INSTANCE;
    }

    static final class Manager {
        Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
            return ResourceManagerInternal.get().getDrawable(context, id);
        }
    }
}

/** ResourcesCompat's private font loading. */
final class ThreadLocalSupport {
    static final ThreadLocal TYPED_VALUES = new ThreadLocal();

    static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}

/** navigation's lazy provider of its NavControllerViewModel on the holder's store owner. */
final class ProviderFactoryLambda implements Function0 {
    private final ScheduledAttributeHolder holder;

    ProviderFactoryLambda(ScheduledAttributeHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider((ViewModelStoreOwner) holder.primary, new ViewModelProvider.NewInstanceFactory());
    }
}

/** kotlin's internal EmptySet. */
final class EmptySetHolder {
    static final Set INSTANCE = Collections.emptySet();
}
