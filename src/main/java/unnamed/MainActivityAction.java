/*
 * No-argument callback bound to a MainActivity whose kind picks one of three actions: launch the
 * startup coroutine, finish the activity, or switch off the show_notification preference.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torterix.medtimer.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityAction implements Function0 {
    public final byte kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            MainActivity mainActivity = this.activity;
            int i = MainActivity.stability;
            // Launched in the activity's lifecycle scope, so the coroutine is cancelled when that
            // lifecycle is destroyed; DEFAULT start schedules it right away.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupSuspendLambda(mainActivity, null, (byte) 0));
            return Unit.INSTANCE;
            case 1:
            MainActivity mainActivity2 = this.activity;
            int i2 = MainActivity.stability;
            mainActivity2.finish();
            return Unit.INSTANCE;
            // Every kind other than 0 or 1 ends up here.
            default:
            MainActivity mainActivity3 = this.activity;
            int i3 = MainActivity.stability;
            PersistentDataSource reminderState = mainActivity3.persistentDataDataSource;
            // The data source is a late-initialized property, so if it was never set this throws
            // UninitializedPropertyAccessException naming it instead of writing.
            if (reminderState != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) reminderState.value).edit();
                editor.putBoolean("show_notification", false);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background without reporting failures.
                editor.apply();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("persistentDataDataSource");
            // Never reached, because the call above always throws; the statement only ends the
            // branch for flow analysis.
            throw null;
        }
    }
}
