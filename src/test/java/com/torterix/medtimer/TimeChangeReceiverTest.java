/*
 * Registers a TimeChangeReceiver wired to a counting CommandBus, sends one time-zone-changed
 * broadcast and expects exactly one rescheduling run to reach the bus's handler.
 */
package com.torterix.medtimer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CommandBus;

@RunWith(RobolectricTestRunner.class)
public class TimeChangeReceiverTest {
  @Test
  public void aTimeZoneChangeReschedules() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    AtomicInteger reschedules = new AtomicInteger();
    // Each command the bus processes runs this block, so the counter is the number of rescheduling
    // runs.
    CommandBus bus = new CommandBus(continuation -> {
      reschedules.incrementAndGet();
      return Unit.INSTANCE;
    });
    // processCommands drains the bus in its own coroutine on the default dispatcher; the job is
    // cancelled only after the count has been read.
    Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
        Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> bus.processCommands(continuation));
    TimeChangeReceiver receiver = new TimeChangeReceiver();
    receiver.commandBus = bus;
    context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED), Context.RECEIVER_NOT_EXPORTED);

    context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
    // Robolectric delivers broadcasts on the main looper, so it is idled every 20 ms until the
    // first run arrives or 5 s pass.
    long deadline = System.currentTimeMillis() + 5000;
    while (reschedules.get() == 0 && System.currentTimeMillis() < deadline) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    job.cancel(null);
    assertEquals(1, reschedules.get());
  }
}
