package com.torterix.medtimer;

import android.app.Application;

import unnamed.ApplicationComponent;
import unnamed.GeneratedComponentOwner;

/**
 * The application: holds the ApplicationComponent that the injected fragments read.
 */
public final class ReminderApplication extends Application implements GeneratedComponentOwner {
  private volatile ApplicationComponent component;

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
