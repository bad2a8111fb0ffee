/*
 * Moves the value in valueHolder by one tick along the slider's axis. The tick goes into the x or
 * y part, passes through applyDirection, the animator and applyDirection again, and the result
 * replaces only that axis part.
 */
package unnamed

internal suspend fun runSliderAnimation(
    sliderInput: DurationSource,
    valueHolder: ValueHolder,
    tickFraction: Long,
    event: SliderEvent,
) {
    val slider = sliderInput
    val state = SliderInput(sliderInput = sliderInput, event = event)
    val animate = slider.animator
    // The offset is read before the suspending animateBy, so the other axis part written back is
    // its value from the start.
    val offset = valueHolder.value
    val isHorizontal = slider.orientation == Orientation.Horizontal
    val px = (if (isHorizontal) {
        Duration2.x(tickFraction)
    } else {
        Duration2.y(tickFraction)
    })
    val tickSize = slider.applyDirection(px)
    val target = animate.animateBy(state, tickSize)
    val tickPosition = slider.applyDirection(target)
    valueHolder.value = (if (slider.orientation == Orientation.Horizontal) {
        Duration2.copy(offset, x = tickPosition)
    } else {
        Duration2.copy(offset, y = tickPosition)
    })
}
