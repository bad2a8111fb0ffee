package com.torterix.medtimer;

import android.app.Application;

import com.torterix.medtimer.database.MedicineRoomDatabase;
import com.torterix.medtimer.feature.reminders.ReminderSchedulerService;
import com.torterix.medtimer.feature.reminders.widgets.LatestRemindersWidgetProvider;
import com.torterix.medtimer.feature.reminders.widgets.NextRemindersWidgetProvider;
import com.torterix.medtimer.feature.reminders.widgets.RemindersWidget;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ApplicationComponent;
import unnamed.FutureRemindersRepository;
import unnamed.GeneratedComponentOwner;
import unnamed.TimeFormatter;
import unnamed.WidgetLinesKt;
import unnamed.WidgetUpdatesKt;

/**
 * The application: holds the ApplicationComponent that the injected fragments read.
 */
public final class ReminderApplication extends Application implements GeneratedComponentOwner {
  private volatile ApplicationComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    // The latest-reminders widget reads its lines from the app's database.
    ApplicationComponent app = (ApplicationComponent) generatedComponent();
    LatestRemindersWidgetProvider.setLines((context, continuation) -> WidgetLinesKt.latestReminderLines(
        (MedicineRoomDatabase) app.databaseProvider.get(), (TimeFormatter) app.timeFormatterProvider.get(),
        (Continuation) continuation));
    // The next-reminders widget lists the next doses of the future-reminders simulation, a line each.
    NextRemindersWidgetProvider.setLines((context, continuation) -> WidgetLinesKt.nextReminderLines(
        (FutureRemindersRepository) app.futureRemindersRepositoryProvider.get(), (TimeFormatter) app.timeFormatterProvider.get(),
        RemindersWidget.Companion.getLINE_IDS().size()));
    // Both widgets follow the app's data (WidgetUpdateReceiver after each change).
    WidgetUpdatesKt.refreshWidgetsOnChange(this, (MedicineRoomDatabase) app.databaseProvider.get(),
        (FutureRemindersRepository) app.futureRemindersRepositoryProvider.get(), (CoroutineScope) app.coroutineScopeProvider.get());
    // The reminder alarms follow the medicines from the start: schedules the next reminders now
    // and after every change (job 5).
    ((ReminderSchedulerService) app.reminderSchedulerServiceProvider.get()).start();
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          component = new ApplicationComponent(getApplicationContext());
        }
      }
    }
    return component;
  }
}
