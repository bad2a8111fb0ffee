package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.torterix.medtimer.R;
import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.ApplicationComponent;
import unnamed.BaseDataPreferenceFragment;
import unnamed.DataStoreProviders;
import unnamed.FragmentComponent;
import unnamed.GeneratedComponentManager;
import unnamed.Reminder;
import unnamed.ReminderDataStoreFactory;
import unnamed.ReminderRepository;
import unnamed.ScreenDependencies;
import unnamed.ScreenStore;

/**
 * Settings of an out-of-stock or expiration reminder (argument reminderId): the out-of-stock
 * threshold and a link to the medicine's stock settings. screenDependencies serve the screen's
 * menu (duplicate / delete the reminder).
 */
public final class AdvancedReminderPreferencesStockFragment extends BaseDataPreferenceFragment {
    public ApplicationComponent app;
    public final Lazy screenDependencies = LazyKt.lazy(() -> new ScreenDependencies(this,
            new ScreenStore((MedicineRoomDatabase) this.app.databaseProvider.get()),
            (ReminderRepository) this.app.reminderRepositoryProvider.get(),
            (CoroutineScope) this.app.coroutineScopeProvider.get(), Dispatchers.getIO(), Dispatchers.getMain()));

    public AdvancedReminderPreferencesStockFragment() {
        super(R.xml.advanced_reminder_preferences_stock, Collections.emptyMap(), Collections.singletonList("out_of_stock_threshold"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.app = ((FragmentComponent) new GeneratedComponentManager(this).generatedComponent()).app;
        setIoDispatcher(Dispatchers.getIO());
        setDefaultDispatcher(Dispatchers.getDefault());
        this.primaryDependency = new ReminderDataStoreFactory(new DataStoreProviders(this.app));
        this.secondaryDependency = this.app.reminderRepositoryProvider.get();
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        ((ScreenDependencies) this.screenDependencies.getValue()).reminder = reminder;
        // The link opens the stock settings of the reminder's medicine (ComposeLambda2 kind 3 is
        // this handler; it takes over once ComposeLambda2 is in the build).
        Preference stockSettings = findPreference("stock_settings");
        stockSettings.setOnPreferenceClickListener(preference -> {
            Bundle bundle = new Bundle();
            bundle.putInt("medicineId", ((Reminder) getDataStore().getEntity()).medicineRelId);
            NavHostFragment.findNavController(this).navigate(R.id.action_advancedReminderPreferencesStockExpirationFragment_to_stockSettingsFragment, bundle, null);
            return true;
        });
    }
}
