/*
 * Reads any of 29 saved-state types, plus a fallback, out of a Parcel through a single
 * Parcelable.Creator, where the kind byte picks the type each instance handles. createFromParcel
 * either passes the parcel to the type's own parcel constructor or reads the fields itself. Those
 * reads must follow the exact order in which the fields were written, or every later value is
 * misread. newArray uses the same kind-to-type table to allocate an array of the matching element
 * class. Any kind outside 0 to 28 maps to FallbackParcel in both methods.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.FragmentState
import androidx.versionedparcelable.ParcelImpl

/**
 * kind is fixed for the life of the creator, so one instance only ever reads and allocates one
 * type.
 */
class ParcelableArray(val kind: Byte) : Parcelable.Creator<Any> {
    /**
     * The parameter named out is the parcel being read from; each branch consumes exactly the
     * values that its type wrote.
     */
    override fun createFromParcel(out: Parcel): Any? {
        return when (kind) {
            0.toByte() -> SavedStateParcel(out)
            // The FlagParcel constructor reads its own part first, and then one more byte is read
            // here; any nonzero byte means true.
            1.toByte() -> FlagParcel(out).apply {
                enabled = out.readByte().toInt() != 0
            }
            2.toByte() -> BackStackRecordState(out)
            3.toByte() -> TagFilterParcel(out)
            4.toByte() -> {
                // All three dimensions are stored before the LongParcel, which the constructor takes third
                val first = out.readParcelable<Dimension>(Dimension::class.java.classLoader)
                val second = out.readParcelable<Dimension>(Dimension::class.java.classLoader)
                val third = out.readParcelable<Dimension>(Dimension::class.java.classLoader)
                // A Dimension or LongParcel read here can be null if null was written, and it is
                // passed on unchanged.
                val limit = out.readParcelable<LongParcel>(LongParcel::class.java.classLoader)
                DimensionGroup(
                    first,
                    second,
                    limit,
                    third,
                    out.readInt()
                )
            }
            5.toByte() -> LongParcel(out.readLong())
            6.toByte() -> IconSearchFilter().apply {
                val bundle =
                    out.readBundle(IconSearchFilter::class.java.classLoader)!!
                // termSplitPattern stays null when the key is absent. The two booleans read as
                // false when their keys are absent.
                termSplitPattern = bundle.getString("termSplitPattern")?.let { ColorPalette(it) }
                queryNormalized = bundle.getBoolean("queryNormalized")
                idSearchEnabled = bundle.getBoolean("idSearchEnabled")
            }
            7.toByte() -> IndexParcel(out.readInt())
            8.toByte() -> SavedLabel(out)
            // The width and height given to the constructor are overwritten by the last two reads
            // below.
            9.toByte() -> FlexLayoutParams(-2, -2).apply {
                flexGrow = out.readFloat()
                flexShrink = out.readFloat()
                alignSelf = out.readInt()
                flexBasisPercent = out.readFloat()
                minWidth = out.readInt()
                minHeight = out.readInt()
                maxWidth = out.readInt()
                maxHeight = out.readInt()
                // wrapBefore was stored as a byte, so it is read with readByte rather than
                // readInt.
                wrapBefore = out.readByte().toInt() != 0
                bottomMargin = out.readInt()
                leftMargin = out.readInt()
                rightMargin = out.readInt()
                topMargin = out.readInt()
                height = out.readInt()
                width = out.readInt()
            }
            10.toByte() -> IntPairParcel().apply {
                first = out.readInt()
                second =
                    out.readInt()
            }
            11.toByte() -> NamedCount().apply {
                name = out.readString()
                count = out.readInt()
            }
            // The three fields set to defaults here are overwritten by the reads below, so their
            // final values come from the parcel.
            12.toByte() -> FragmentManagerState().apply {
                focusedFragment = null
                retainedFragmentNames = java.util.ArrayList()
                savedStates = java.util.ArrayList()
                activeFragmentNames = out.createStringArrayList()
                addedFragmentNames = out.createStringArrayList()
                // The back stack entries are read as an array, while the lists below are read as
                // ArrayLists.
                backStackEntries = out.createTypedArray(BackStackRecordState.CREATOR)
                backStackIndex = out.readInt()
                focusedFragment = out.readString()
                retainedFragmentNames = out.createStringArrayList()
                // savedStates elements are built with TagFilterParcel's creator, and
                // fragmentStates elements with NamedCount's creator.
                savedStates = out.createTypedArrayList(TagFilterParcel.CREATOR)
                fragmentStates = out.createTypedArrayList(NamedCount.CREATOR)
            }
            13.toByte() -> FragmentState(out)
            // run returns the IconDialogParams built at the end, so the builder only holds values
            // in between.
            14.toByte() -> IconDialogParams.Builder().run {
                val bundle =
                    out.readBundle(IconDialogParams::class.java.classLoader)!!
                // A missing iconFilter, or a missing visibility value, makes the !! or the cast to
                // a non-null type throw.
                iconFilter = bundle.getParcelable("iconFilter")!!
                searchVisibility =
                    bundle.getSerializable("searchVisibility") as IconDialog.SearchVisibility
                headersVisibility =
                    bundle.getSerializable("headersVisibility") as IconDialog.HeadersVisibility
                titleVisibility =
                    bundle.getSerializable("titleVisibility") as IconDialog.TitleVisibility
                // getInt returns 0 when the key is absent, so a missing dialogTitle or
                // maxSelection becomes 0.
                dialogTitle = bundle.getInt("dialogTitle")
                maxSelection = bundle.getInt("maxSelection")
                showMaxSelectionMessage = bundle.getBoolean("showMaxSelectionMessage")
                showSelectBtn = bundle.getBoolean("showSelectBtn")
                showClearBtn = bundle.getBoolean("showClearBtn")
                IconDialogParams(
                    iconFilter,
                    searchVisibility,
                    headersVisibility,
                    titleVisibility,
                    dialogTitle,
                    maxSelection,
                    showMaxSelectionMessage,
                    showSelectBtn,
                    showClearBtn
                )
            }
            // The IntentSender must be present, but the Intent may be null; the two ints that
            // follow are passed in read order.
            15.toByte() -> PendingIntentAction(
                out.readParcelable(IntentSender::class.java.classLoader)!!,
                out.readParcelable(Intent::class.java.classLoader),
                out.readInt(),
                out.readInt()
            )
            16.toByte() -> RangeState().apply {
                start = out.readInt()
                end = out.readInt()
                // Only an int of exactly 1 gives true; 0, 2 or -1 all give false.
                enabled = out.readInt() == 1
            }
            17.toByte() -> SavedTitle(out)
            18.toByte() -> OptionalIntParcel(out).apply {
                // readValue gives back a boxed value or null, and the cast fails if a non-Int
                // value was written.
                value = out.readValue(OptionalIntParcel::class.java.classLoader) as Int?
            }
            // Kotlin evaluates arguments left to right, so the first int read becomes the first
            // argument of Dimension.of.
            19.toByte() -> Dimension.of(out.readInt(), out.readInt())
            20.toByte() -> SavedEntry(out)
            21.toByte() -> ParcelableIndex(out).apply {
                index = out.readInt()
            }
            22.toByte() -> ParcelImpl(out)
            23.toByte() -> DoubleParcel(out.readDouble())
            24.toByte() -> FloatParcel(out.readFloat())
            25.toByte() -> ProgressCallback(out.readInt())
            26.toByte() -> TimeParcel(out.readLong())
            27.toByte() -> SavedSelection(out)
            28.toByte() -> ViewSavedState(out)
            else -> FallbackParcel(out)
        }
    }

    // Each creator hands out an array typed with its own element class
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // This table must list the same types as createFromParcel for each kind, or the returned
        // array would not accept the objects read. JVM arrays are covariant, so the cast succeeds,
        // but storing an element of another class throws ArrayStoreException.
        return when (kind) {
            0.toByte() -> arrayOfNulls<SavedStateParcel>(size)
            1.toByte() -> arrayOfNulls<FlagParcel>(size)
            2.toByte() -> arrayOfNulls<BackStackRecordState>(size)
            3.toByte() -> arrayOfNulls<TagFilterParcel>(size)
            4.toByte() -> arrayOfNulls<DimensionGroup>(size)
            5.toByte() -> arrayOfNulls<LongParcel>(size)
            6.toByte() -> arrayOfNulls<IconSearchFilter>(size)
            7.toByte() -> arrayOfNulls<IndexParcel>(size)
            8.toByte() -> arrayOfNulls<SavedLabel>(size)
            9.toByte() -> arrayOfNulls<FlexLayoutParams>(size)
            10.toByte() -> arrayOfNulls<IntPairParcel>(size)
            11.toByte() -> arrayOfNulls<NamedCount>(size)
            12.toByte() -> arrayOfNulls<FragmentManagerState>(size)
            13.toByte() -> arrayOfNulls<FragmentState>(size)
            14.toByte() -> arrayOfNulls<IconDialogParams>(size)
            15.toByte() -> arrayOfNulls<PendingIntentAction>(size)
            16.toByte() -> arrayOfNulls<RangeState>(size)
            17.toByte() -> arrayOfNulls<SavedTitle>(size)
            18.toByte() -> arrayOfNulls<OptionalIntParcel>(size)
            19.toByte() -> arrayOfNulls<Dimension>(size)
            20.toByte() -> arrayOfNulls<SavedEntry>(size)
            21.toByte() -> arrayOfNulls<ParcelableIndex>(size)
            22.toByte() -> arrayOfNulls<ParcelImpl>(size)
            23.toByte() -> arrayOfNulls<DoubleParcel>(size)
            24.toByte() -> arrayOfNulls<FloatParcel>(size)
            25.toByte() -> arrayOfNulls<ProgressCallback>(size)
            26.toByte() -> arrayOfNulls<TimeParcel>(size)
            27.toByte() -> arrayOfNulls<SavedSelection>(size)
            28.toByte() -> arrayOfNulls<ViewSavedState>(size)
            else -> arrayOfNulls<FallbackParcel>(size)
        } as Array<Any?>
    }
}
