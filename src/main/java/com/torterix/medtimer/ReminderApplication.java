package com.torterix.medtimer;

import android.app.Application;

import com.torterix.medtimer.database.MedicineRoomDatabase;
import com.torterix.medtimer.feature.reminders.ReminderSchedulerService;
import com.torterix.medtimer.feature.reminders.widgets.LatestRemindersWidgetProvider;
import com.torterix.medtimer.feature.reminders.widgets.NextRemindersWidgetProvider;

import kotlin.coroutines.Continuation;

import unnamed.ApplicationComponent;
import unnamed.EventScheduler;
import unnamed.EventSource;
import unnamed.GeneratedComponentOwner;
import unnamed.PrefsHolder;
import unnamed.ReminderSelector;
import unnamed.SettingsReader;
import unnamed.TimeFormatter;
import unnamed.WidgetLinesKt;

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
    // The next-reminders widget reads its lines from the reminder selector over the same database.
    NextRemindersWidgetProvider.setLines((context, continuation) -> WidgetLinesKt.nextReminderLines(
        (EventSource) app.eventSourceProvider.get(), (EventScheduler) app.eventSchedulerProvider.get(),
        new ReminderSelector(SettingsReader.SYSTEM, (PrefsHolder) app.prefsHolderProvider.get()),
        (TimeFormatter) app.timeFormatterProvider.get(), (Continuation) continuation));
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
