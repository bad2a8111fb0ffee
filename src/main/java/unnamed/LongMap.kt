package unnamed

import androidx.collection.LongSparseArray

/** The id-keyed map that Room's relation fetch fills: medicine id to its list of related rows. */
typealias LongMap = LongSparseArray<Any?>
