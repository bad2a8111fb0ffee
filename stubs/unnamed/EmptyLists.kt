package unnamed

/** Stand-in for kotlin.collections' internal EmptyList object (emptyList()). */
object EmptyLists {
    @JvmField
    val EMPTY_LIST: List<Any?> = emptyList()

    /** The same list as TaggedLambda kind 14 names it. */
    @JvmField
    val EMPTY: List<Any?> = EMPTY_LIST
}
