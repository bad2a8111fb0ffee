package unnamed

import android.content.Context

/*
 * The factories of the reminder notification builders that NotificationScheduler picks from (what
 * Hilt's assisted factories hold): each keeps the providers of the builder's dependencies.
 */

/** The dependencies of the standard and the big reminder notification. */
class ReminderNotificationDependencies(
    @JvmField val context: Context,
    @JvmField val repositoryProvider: Provider,
    @JvmField val managerProvider: Provider,
    @JvmField val params: NotificationParams,
    @JvmField val preferencesProvider: Provider,
    @JvmField val formatterProvider: Provider,
)

/** The dependencies of the out-of-stock and expiration notifications. */
class AlertNotificationDependencies(
    @JvmField val context: Context,
    @JvmField val repositoryProvider: Provider,
    @JvmField val managerProvider: Provider,
    @JvmField val settingsProvider: Provider,
    @JvmField val formatterProvider: Provider,
)

class ReminderNotificationFactory(@JvmField val dependencies: ReminderNotificationDependencies)

class BigReminderNotificationFactory(@JvmField val dependencies: ReminderNotificationDependencies)

class OutOfStockNotificationFactory(@JvmField val dependencies: AlertNotificationDependencies)

class ExpirationDateNotificationFactory(@JvmField val dependencies: AlertNotificationDependencies)

/** Compose state values for NotificationScheduler's state-holder role (Java can't box Offset / Color). */
object ComposeStates {
    @JvmStatic
    fun of(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun floatOf(value: Float): androidx.compose.runtime.MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(value)

    @JvmStatic
    fun zeroOffset(): Any = androidx.compose.ui.geometry.Offset.Zero

    @JvmStatic
    fun unspecifiedColor(): Any = androidx.compose.ui.graphics.Color.Unspecified
}
