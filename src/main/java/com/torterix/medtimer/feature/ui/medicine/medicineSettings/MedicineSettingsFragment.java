package com.torterix.medtimer.feature.ui.medicine.medicineSettings;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.util.Collections;
import java.util.regex.Pattern;

import unnamed.ApplicationComponent;
import unnamed.BaseDataPreferenceFragment;
import unnamed.ContextUtils;
import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.EventSource;
import unnamed.ViewModelFactories;
import unnamed.FragmentComponent;
import unnamed.FullMedicine;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentManager;
import unnamed.GeneratedComponentOwner;
import unnamed.Key2;
import unnamed.Medicine;
import unnamed.MedicineSettingsFragment_GeneratedInjector;
import unnamed.PreferenceCallback;
import unnamed.Preconditions;
import unnamed.ScopeHolder2;
import kotlinx.coroutines.Dispatchers;
import unnamed.StockFormatter;
import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Preference screen for one Medicine. The layout comes from R.xml.medicine_settings. The component
 * fields follow the same lazy setup as the other injected fragments.
 */
public final class MedicineSettingsFragment extends BaseDataPreferenceFragment implements GeneratedComponentOwner {
  public FragmentContextWrapper componentManager;
  public boolean hasHiltContext;
  public volatile GeneratedComponentManager componentManagerBase;
  public final Object componentLock;
  public boolean injected;
  public NotificationManager notificationManager;

  public MedicineSettingsFragment() {
    // The base class gets the layout and a single entry keyed "color", which is the same key
    // updatePreferenceSummaries looks up.
    super(R.xml.medicine_settings, Collections.singletonMap("color", new Key2((byte)17)));
    this.hasHiltContext = false;
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is set before the wrapper is built from it.
    // Both onAttach overloads can run, and the flags make the repeat calls do nothing.
    super.onAttach(context);
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and hasHiltContext is false. Otherwise
    // callers always get the wrapper, never the raw context.
    if (super.getContext() == null && !this.hasHiltContext) {
      return null;
    } else {
      this.initComponentManager();
      return this.componentManager;
    }
  }

  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void acceptData(Object data) {
    // The passed medicine is not read here. These two preferences are used without a null check,
    // so both keys must be in the layout. The importance preference may be absent.
    EditTextPreference halfLifePreference = (EditTextPreference) this.findPreference("half_life_hours");
    halfLifePreference.setOnBindEditTextListener(new PreferenceCallback("", (byte)14));
    EditTextPreference timeToPeakPreference = (EditTextPreference) this.findPreference("time_to_peak_hours");
    timeToPeakPreference.setOnBindEditTextListener(new PreferenceCallback("", (byte)14));
    ListPreference importancePreference = (ListPreference)this.findPreference("notification_importance");
    if (importancePreference != null) {
      importancePreference.setOnPreferenceChangeListener(new PreferenceCallback(this, (byte)6));
    }

  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.componentManager;
    // A second attach is allowed only to the same activity the wrapper already resolves to.
    Preconditions.checkState(contextWrapper == null || GeneratedComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone makes views inflated for this fragment see the fragment-bound wrapper as their
    // context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void updatePreferenceSummaries(Object data) {
    super.updatePreferenceSummaries(data);
    // The screen's data is the medicine with its reminders and tags.
    Medicine medicine = ((FullMedicine) data).medicine;
    Preference colorPreference = this.findPreference("color");
    if (colorPreference != null) {
      Context preferenceContext = colorPreference.getContext();
      // The icon is loaded from its resource id only when none is stored yet and the id is
      // nonzero, and it is then stored back. With a zero id and no stored drawable, tinting is
      // skipped.
      if (medicine.useColor) {
        Drawable icon = colorPreference.getIcon();
        if (icon == null) {
          int iconResId = 0;
          if (iconResId != 0) {
            icon = AppCompatResources.getDrawable(preferenceContext, iconResId);
            colorPreference.setIcon(icon);
          }
        }

        if (icon != null) {
          icon.setTint(medicine.color);
        }
      } else {
        // The stored drawable is reused across calls, so an earlier tint has to be cleared here or
        // the previous color would stay.
        Drawable icon = colorPreference.getIcon();
        if (icon == null) {
          int iconResId = 0;
          if (iconResId != 0) {
            icon = AppCompatResources.getDrawable(preferenceContext, iconResId);
            colorPreference.setIcon(icon);
          }
        }

        if (icon != null) {
          icon.setTintList(null);
        }
      }
    }

    Preference importancePreference = this.findPreference("notification_importance");
    if (importancePreference != null) {
      String importanceSummary;
      // Ordinal 0 maps to the default text. Ordinal 1 maps to "high" or "high and alarm",
      // depending on alarmEnabled.
      switch (medicine.notificationImportance == NotificationManager.IMPORTANCE_HIGH ? 1 : 0) {
        case 0 -> importanceSummary = this.getString(R.string.default_);
        case 1 -> {
          if (medicine.showNotificationAsAlarm) {
            importanceSummary = this.getString(R.string.high_and_alarm);
          } else {
            importanceSummary = this.getString(R.string.high);
          }
        }
        // Any other ordinal returns from the whole method, so the half-life and time-to-peak
        // summaries below are not updated.
        default -> {
          throw new NoWhenBranchMatchedException();
        }
      }

      importancePreference.setSummary(importanceSummary);
    }

    EditTextPreference halfLifePreference = (EditTextPreference)this.findPreference("half_life_hours");
    if (halfLifePreference != null) {
      double halfLife = medicine.halfLifeHours;
      String halfLifeSummary;
      // Only positive values are formatted with the hours abbreviation. Zero, negative and NaN
      // values fall back to the placeholder summary.
      if (halfLife > 0.0) {
        Pattern pattern = StockFormatter.pattern;
        String hoursAbbreviation = this.getString(R.string.hours_abbr);
        halfLifeSummary = StockFormatter.formatAmount(halfLife, hoursAbbreviation);
      } else {
        halfLifeSummary = this.getString(R.string.half_life_summary);
      }

      halfLifePreference.setSummary(halfLifeSummary);
    }

    EditTextPreference timeToPeakPreference = (EditTextPreference)this.findPreference("time_to_peak_hours");
    if (timeToPeakPreference != null) {
      double timeToPeak = medicine.timeToPeakHours;
      String timeToPeakSummary;
      if (timeToPeak > 0.0) {
        Pattern pattern = StockFormatter.pattern;
        String hoursAbbreviation = this.getString(R.string.hours_abbr);
        timeToPeakSummary = StockFormatter.formatAmount(timeToPeak, hoursAbbreviation);
      } else {
        timeToPeakSummary = this.getString(R.string.time_to_peak_summary);
      }

      timeToPeakPreference.setSummary(timeToPeakSummary);
    }

  }

  /**
   * Only the first call creates the wrapper, so it stays bound to the context seen at first
   * attach.
   */
  public final void initComponentManager() {
    if (this.componentManager == null) {
      Context context = super.getContext();
      this.componentManager = new FragmentContextWrapper(context, this);
      // This result lets getContext keep returning the wrapper after the base context becomes
      // null.
      this.hasHiltContext = ContextUtils.isContextFixDisabled(super.getContext());
    }

  }

  public final void inject() {
    if (!this.injected) {
      // The flag is set before resolving dependencies, so the second onAttach overload does not
      // inject again.
      this.injected = true;
      FragmentComponent component = (FragmentComponent)((MedicineSettingsFragment_GeneratedInjector)this.generatedComponent());
      this.ioDispatcher = Dispatchers.getIO();
      this.defaultDispatcher = Dispatchers.getDefault();
      ApplicationComponent app = component.app;
      this.primaryDependency = (EventSource)app.eventSourceProvider.get();
      this.secondaryDependency = (ScopeHolder2)component.scopeHolder.instance;
      this.notificationManager = (NotificationManager)app.notificationManagerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking
    if (this.componentManagerBase == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManagerBase == null) {
          this.componentManagerBase = new GeneratedComponentManager(this);
        }
      }
    }
    return this.componentManagerBase.generatedComponent();
  }
}
