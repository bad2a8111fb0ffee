/*
 * Wraps one untyped value and a kind byte behind several platform and app interfaces. Each
 * constructor decides which object value holds, and each method casts value to the type it needs.
 * A method therefore only works on an instance built with a matching value; any other throws
 * ClassCastException. Across the file, the uses include creating a notification channel, flinging
 * a NestedScrollView, logging profile-installer results, exporting and restoring settings as JSON
 * through Gson, writing packed text units to a Parcel, keeping named tag nodes, computing list
 * viewport offsets, packing Magnifier sizes, and merging pointer changes with their remembered
 * previous state.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Region
import android.os.Parcel
import android.util.Log
import android.widget.Magnifier
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import com.torterix.medtimer.R
import com.torterix.medtimer.core.domain.backup.SettingsBackup
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Objects
import androidx.collection.set
import androidx.compose.ui.unit.IntRect
import androidx.core.view.DifferentialMotionFlingTarget
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.bind.JsonTreeWriter
import java.nio.IntBuffer
import androidx.collection.LongSparseArray
import unnamed.ViewWrapperParts.ActionRunner
import unnamed.ViewWrapperParts.ApplyResult
import unnamed.ViewWrapperParts.ChangeCollectorState
import unnamed.ViewWrapperParts.ChangeCollectorView
import unnamed.ViewWrapperParts.ChangeResult
import unnamed.ViewWrapperParts.ContentOptions
import unnamed.ViewWrapperParts.ContentSource
import unnamed.ViewWrapperParts.Entry
import unnamed.ViewWrapperParts.FocusableView
import unnamed.ViewWrapperParts.Item
import unnamed.ViewWrapperParts.LazyState
import unnamed.ViewWrapperParts.ListState
import unnamed.ViewWrapperParts.ManagedValuesStore
import unnamed.ViewWrapperParts.Merged
import unnamed.ViewWrapperParts.PackedTextUnit
import unnamed.ViewWrapperParts.PackedUnitType
import unnamed.ViewWrapperParts.PixelOffset
import unnamed.ViewWrapperParts.SliderAnimator
import unnamed.ViewWrapperParts.Stored
import unnamed.ViewWrapperParts.Subscription
import unnamed.ViewWrapperParts.SubscriptionState
import unnamed.ViewWrapperParts.TagHolder
import unnamed.ViewWrapperParts.TagNode
import unnamed.ViewWrapperParts.TextWriter
import unnamed.ViewWrapperParts.VisibleItem
import unnamed.ViewWrapperParts.reportIllegalState
import unnamed.Errors.throwIllegalState
import unnamed.ViewWrapperParts.throwWithDetail

private typealias StateProvider = androidx.compose.runtime.State<*>

/**
 * value is whatever the chosen constructor stored and can be reassigned. Here kind is read only by
 * toString.
 */
open class ViewWrapper(@JvmField var value: Any?, @JvmField val kind: Byte) : DifferentialMotionFlingTarget,
    SettingsRestorer, SettingsExporter, TextWriter, ResultCallback {

    // Reuses the channel with id d.id if the manager already has one. Name, description,
    // importance and DND bypass are therefore only set when the channel is first created. In both
    // cases value ends up holding that channel.
    constructor(context: Context, notificationManager: NotificationManager, d: NotificationPriority, notification: Int) : this(
        null,
        24
    ) {
        var channel = notificationManager.getNotificationChannel(d.id)

        if (channel == null) {
            channel = NotificationChannel(
                d.id,
                context.getString(notification),
                d.importance
            )
            channel.description = context.getString(R.string.notification_title)
            channel.setBypassDnd(true)
            notificationManager.createNotificationChannel(channel)
        }

        this.value = channel
    }

    constructor(prefs: PrefsHolder) : this(prefs, 9)

    constructor(view: TextView) : this(ChangeCollectorView(view), 0)

    constructor(kind: Byte, noValue: Boolean) : this(null, kind)

    constructor(source: ContentSource, options: ContentOptions) : this(source, 26)

    constructor(provider: StateProvider) : this(provider, 19)

    // Wraps a new zero-filled Int array of the given length; a negative size makes IntArray throw.
    constructor(size: Int) : this(IntBuffer.wrap(IntArray(size)), 17)

    // Only kinds 21 and 27 get a specific value. Every other kind gets a new ManagedValuesStore
    // that is entered right away.
    constructor(kind: Byte) : this(null, kind) {
        when (kind.toInt()) {
            21 -> value = LongSparseArray<Any>()
            27 -> value = Region()
            else -> {
                val store = ManagedValuesStore()
                value = store
                // A released store is left untouched. Otherwise onEnter runs, and entered is set
                // afterwards, so a second enter would hit the report.
                if (!store.released) {
                    if (store.entered) {
                        reportIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnter()
                    store.entered = true
                }
            }
        }
    }

    // A velocity of exactly zero is refused with false. Otherwise any running fling is stopped
    // first, and the velocity is truncated toward zero. For example, 2.9f flings with 2, and 0.4f
    // flings with 0 and still returns true.
    final override fun startDifferentialMotionFling(f: Float): Boolean {
        if (f == 0f) {
            return false
        } else {
            stopDifferentialMotionFling()
            (value as NestedScrollView).fling(f.toInt())
            return true
        }
    }

    final override fun apply(): ApplyResult {
        return value as ApplyResult
    }

    final override fun onResult(
        resultCode: Int,
        diagnosticCode: Serializable?
    ) {
        // Unknown codes, including 9, map to an empty message but are still logged and forwarded.
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with diagnosticCode as the throwable, so for these
        // codes it must be a Throwable or null. All other codes are logged at debug level.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultName, diagnosticCode as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    final override fun onDone() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    final override fun getScaledScrollFactor(): Float {
        return -(value as NestedScrollView).verticalScrollFactorCompat
    }

    final override fun stopDifferentialMotionFling() {
        (value as NestedScrollView).mScroller.abortAnimation()
    }

    // Parses the JSON into a SettingsBackup and applies it to the PrefsHolder in value. JSON parse
    // failures, IllegalArgumentException and NullPointerException during parsing or applying are
    // only logged. JSON that parses to null changes nothing.
    fun restoreSettings(json: String) {
        try {
            val backup = Gson().fromJson(json, TypeToken.get(SettingsBackup::class.java)) as SettingsBackup?
            if (backup != null) {
                backup.applyTo(value as PrefsHolder)
                return
            }
        } catch (ml: JsonParseException) {
            Log.e("BackupDebug", "Settings backup restore failed: ${ml.message}")
        } catch (e: IllegalArgumentException) {
            Log.e("BackupDebug", "Settings backup restore failed: ${e.message}")
        } catch (e: NullPointerException) {
            Log.e("BackupDebug", "Settings backup restore failed: ${e.message}")
        }
    }

    // Marks the subscription cleared before taking it out of the map and clearing its store. An
    // unknown key does nothing.
    fun removeSubscription(key: String) {
        val handler =
            (((value as TagHolder).state as LazyState).value as SubscriptionState)
        val subscription = handler.entries.get(key) as Subscription?
        if (subscription != null) {
            subscription.cleared = true
            val removed = handler.entries.remove(key) as Subscription?
            if (removed != null) {
                removed.store.clear()
            }
        }
    }

    suspend fun sendValue(state: ChangeCollectorState): Nothing {
        (value as ActionRunner).emit(state)
    }

    // Copies every settings field into a SettingsBackup. Enums become their names, URIs become
    // strings or null, and the optional location becomes three nullable numbers. The backup is
    // then serialized to a JSON tree with field names kept exactly as declared.
    fun toSettingsBackup(): JsonElement? {
        val model = (value as PrefsHolder).state.value as SettingsState
        val location = model.location
        val backup = SettingsBackup(
            model.weekendStartTime, model.weekendTime, model.dayFilterEnabled,
            model.activeDays, model.repeatReminders, model.snoozeEnabled, model.repeatCount,
            model.repeatDelay,
            model.snoozeDuration, model.exactReminders,
            model.stickyNotifications, model.theme.name, model.hideMedicineName, model.overrideDnd,
            model.relativeDates, model.combineNotifications, model.bigFonts, model.systemLocale,
            model.use24HourFormat, model.showTakenTime, model.dateFormat.name, model.vibrate,
            model.lockScreenVisible, model.silentReminders, model.customSound, model.soundUri?.toString(),
            model.autoBackup, model.encryptBackup, model.backupInterval.name, model.backupUri?.toString(),
            model.locationEnabled, location?.latitude, location?.longitude, location?.radius
        )
        val builder = GsonBuilder()
        val naming = FieldNamingPolicy.IDENTITY
        Objects.requireNonNull(naming)
        builder.setFieldNamingPolicy(naming)
        val mapper = builder.create()
        val writer = JsonTreeWriter()
        mapper.toJson(backup, SettingsBackup::class.java, writer)
        val stack = writer.stack
        // A complete tree leaves the writer's stack empty with exactly one product. A non-empty
        // stack is passed to throwWithDetail.
        if (stack.isEmpty()) {
            return writer.product
        }
        throwWithDetail(stack, "Expected one JSON element but was ")
        return null
    }

    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (value as Parcel).writeFloat(f)
    }

    fun writeTextUnit(packed: Long) {
        // Unit type is stored as a byte: 0 unspecified, 1 and 2 for the two known units
        writeByte2(
            when {
                PackedUnitType.isEqual(PackedTextUnit.raw(packed), 0L) -> 0
                PackedUnitType.isEqual(PackedTextUnit.raw(packed), 4294967296L) -> 1
                PackedUnitType.isEqual(PackedTextUnit.raw(packed), 8589934592L) -> 2
                else -> 0
            }.toByte()
        )
        // The float follows the byte whenever the raw unit type is not 0L, so a reader must read
        // the byte first.
        if (!PackedUnitType.isEqual(PackedTextUnit.raw(packed), 0L)) {
            writeFloat2(PackedTextUnit.value(packed))
        }
    }

    // Returns the node already stored under name, or creates, stores and returns a new one.
    // Repeated calls with the same name therefore share one node.
    fun getOrCreateNode(name: String): TagNode {
        val map = value as HashMap<String, TagNode>
        if (map.containsKey(name)) {
            return map.getValue(name)
        }
        val node = TagNode(name)
        map[name] = node
        return node
    }

    fun toPixelOffset(padding: ScrollPadding): PixelOffset? {
        val start = padding.start
        val end = padding.end
        val state = value as ListState
        // Takes the viewport extent along the list's orientation from the packed size: ordinal 0
        // uses the low 32 bits and ordinal 1 the high 32 bits. Any other ordinal goes to
        // throwIllegalState.
        val lastState: Long = when (state.orientation.ordinal) {
            0 -> state.viewportSize() and 4294967295L
            1 -> state.viewportSize() shr 32
            else -> {
                throwIllegalState()
                return null
            }
        }
        // The offset runs from start to the extent minus end. For example, an extent of 800 with
        // start 16 and end 24 gives PixelOffset(16, 776).
        return PixelOffset(start, lastState.toInt() - end)
    }

    fun getSize(): Long {
        val magnifier = value as Magnifier
        // Width goes into the high 32 bits and height into the low 32 bits. Height is masked so a
        // negative value cannot spill into the width bits. For example, 200 by 100 gives
        // 858993459300.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }

    fun toItemList(): ArrayList<Item> {
        val state = value as ListState
        val items = state.visibleItems as Iterable<VisibleItem>
        // The list is presized when visibleItems is a Collection, with capacity 10 otherwise. The
        // orientation is read again for each item.
        val arrayList = ArrayList<Item>(if (items is Collection<*>) items.size else 10)
        for (item in items) {
            val orientation = state.orientation
            arrayList.add(Item(item, orientation))
        }
        return arrayList
    }

    // For each incoming change, looks up the previous state kept in value under its id. With no
    // stored state, the change's own time and position act as the previous ones and previous-down
    // is false. With stored state, its time and down flag are used, and its screen position is
    // mapped to local coordinates through j.
    fun mergeTemplates(wj: SliderAnimator, j: FocusableView): ChangeResult {
        val previous = value as LongSparseArray<Any>
        val entries = wj.changes as ArrayList<Entry>
        val merged = LongSparseArray<Any>(entries.size)
        for (index in 0 until entries.size) {
            val entry = entries[index]
            val id = entry.id
            val stored = previous.get(id) as Stored?
            val uptime: Long
            val position: Long
            val down: Boolean
            if (stored == null) {
                uptime = entry.uptime
                position = entry.position
                down = false
            } else {
                uptime = stored.uptime
                down = stored.down
                position = j.toLocal(stored.screenPosition)
            }
            merged.set(
                entry.id,
                Merged(
                    entry.id, entry.uptime, entry.position, entry.down, entry.pressure, uptime, position, down,
                    entry.type, entry.historical, entry.scrollDelta, entry.scaleFactor, entry.panOffset,
                    entry.originalPosition
                )
            )
            // value keeps only pointers that are still down, so a lifted pointer starts with no
            // previous state the next time its id appears.
            if (entry.down) {
                previous.set(id, Stored(entry.uptime, entry.screenPosition, entry.down))
            } else {
                previous.remove(id)
            }
        }
        return ChangeResult(merged, wj)
    }

    fun setRect(rect: IntRect) {
        (value as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    // l carries two floats as raw bits: the high 32 bits hold x and the low 32 bits hold y. Both
    // are passed to Magnifier.show.
    open fun show2(l: Long, l1: Long, f: Float) {
        (value as Magnifier).show(
            Float.intBitsToFloat((l shr 32).toInt()),
            Float.intBitsToFloat((l and 4294967295L).toInt())
        )
    }

    override fun toString(): String {
        // Only kind 15 gets custom text; every other kind falls back to the default Any.toString.
        return when (kind) {
            15.toByte() -> "NavControllerViewModel(provider=${value as TagHolder})"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ViewWrapper? = null
    }
}
