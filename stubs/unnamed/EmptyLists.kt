package unnamed

/** Stand-in for kotlin.collections' internal EmptyList object (emptyList()). */
object EmptyLists {
    @JvmField
    val EMPTY_LIST: List<Any?> = emptyList()
}
