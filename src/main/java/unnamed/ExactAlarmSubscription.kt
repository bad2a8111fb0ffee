package unnamed

import android.app.Activity
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The exact-alarm permission (denied by default from Android 14, API 34), SuspendTask2 kind 0:
 * while [view] (the activity's content) is attached, a change of that permission has the next
 * reminders scheduled again, so that AlarmHolder sets them exact once it is granted.
 */
fun subscribeToAlarm(activity: Activity, view: View) {
    val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            (app.coroutineScopeProvider.get() as CoroutineScope).launch { (app.commandBusProvider.get() as CommandBus).notifyChange() }
        }
    }
    ContextCompat.registerReceiver(activity, receiver, IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
        ContextCompat.RECEIVER_NOT_EXPORTED)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            activity.unregisterReceiver(receiver)
        }
    })
}
