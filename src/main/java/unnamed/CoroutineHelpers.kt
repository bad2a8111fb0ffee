/*
 * Provides static helpers for scrolling and shared dispatchers. One wraps a modifier with a
 * scroll-binding element built from the given state, axis, flags, fling control and interaction
 * sink. Another runs a single scroll and turns the amount consumed into an offset. The companion
 * object also holds one shared instance each of a scheduler provider, a main dispatcher provider
 * and an IO dispatcher provider.
 */
package unnamed

abstract class CoroutineHelpers {

    companion object {
        /**
         * Appends the binding element after whatever the given modifier already chains, and passes
         * every argument through unchanged.
         */
        @JvmStatic
        fun launchBinding(
            modifier: UiModifier,
            scrollableState: ScrollStateHolder,
            orientation: ScrollAxis,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingControl: FlingControl? = null,
            interactionSink: InteractionSink
        ): UiModifier =
            modifier.chain(
                ScrollBindingElement(
                    scrollableState, orientation, enabled, reverseDirection,
                    flingControl, interactionSink
                )
            )

        /**
         * Scrolls by credit inside one Default-priority scroll block, then converts the amount
         * that scrollBy reported as consumed.
         */
        @JvmStatic
        suspend fun delayUntilTime(associatedWindow: ScrollTarget, credit: Long): ScrollOffset {
            // progress made inside the scroll block, read back once it completes
            var consumed = 0f
            associatedWindow.scroll(ScrollPriority.Default) {
                consumed = scrollBy(credit)
            }
            // If the block never runs scrollBy, consumed stays 0f, so the result is the offset for
            // zero.
            return associatedWindow.toOffset(consumed)
        }

        @JvmField
        val defaultScheduler = DefaultSchedulerProvider()

        @JvmField
        val mainDispatcher = MainDispatcherProvider(1.toByte())

        @JvmField
        val ioDispatcher = IoDispatcherProvider(1.toByte())
    }
}
