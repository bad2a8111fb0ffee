package unnamed

/*
 * The key and content-type lambdas of the manual-dose lists (SwitchedContent: kind 0 the amounts,
 * kind 1 the medicine entries) that the first commit names but no file holds.
 */

/** What a row's key is made of: kind 29 an amount (its text), kind 28 a medicine entry (its medicine's id, else its label). */
class Lambda1(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? =
        if (kind.toInt() == 28) (entry as ManualDoseMedicineEntry).let { it.medicine?.medicine?.medicineId ?: it.label } else entry
}

/**
 * Kind 0 (made with a Lambda1): a row's key (its entry's key and its position, so that equal
 * entries stay apart); kinds 1 / 2: a row's content type (an amount row, a medicine row).
 */
class Lambda2 private constructor(private val key: Lambda1?, private val source: List<*>, private val kind: Byte) : (Int) -> Any? {
    constructor(key: Lambda1, source: List<*>) : this(key, source, 0)
    constructor(source: List<*>, kind: Byte) : this(null, source, kind)

    override fun invoke(index: Int): Any? = when (kind.toInt()) {
        0 -> "${key!!(source[index])}#$index"
        1 -> "amount"
        else -> "medicine"
    }
}

/** A medicine row's key (kind 8): its entry's key and its position, as a pair, so that it never meets an amount row's text key. */
class Lambda3(private val key: Lambda1, private val source: List<*>, private val kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(source[index]) to index
}
