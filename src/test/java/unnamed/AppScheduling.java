package unnamed;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Ends the app's background work (the reminder scheduling that the app starts) and waits for it,
 * for tests that set and read the reminder alarms themselves.
 */
final class AppScheduling {
  private AppScheduling() {
  }

  static void stop(Context context) {
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) context.getApplicationContext()).generatedComponent();
    Job job = (Job) ((CoroutineScope) app.coroutineScopeProvider.get()).getCoroutineContext().get(Job.Key);
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> JobKt.cancelAndJoin(job, continuation));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}
