package unnamed

/** Stand-in for the throw helpers that compiled Kotlin calls (kotlin.jvm.internal.Intrinsics, a `when` without a branch). */
object CoroutineErrors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun logUnreachable(): Nothing = throw NoWhenBranchMatchedException()
}
