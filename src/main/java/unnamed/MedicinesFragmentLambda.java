/*
 * A Function1 bound to one medicines fragment, where caseId picks one of three actions on the
 * argument. Case 0 forwards an integer action to the fragment. Case 1 builds a MedicinesViewModel
 * from providers carried by the argument plus the fragment's state holder. Any other case launches
 * a coroutine in the fragment's lifecycle scope with the integer argument.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torterix.medtimer.database.MedicineRoomDatabase;
import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MedicinesFragmentLambda implements Function1 {
    public final byte caseId;
    public final MedicinesFragment fragment;

    public MedicinesFragmentLambda(MedicinesFragment medicinesFragment, byte b) {
        this.caseId = b;
        this.fragment = medicinesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.caseId;
        Unit unit = Unit.INSTANCE;
        MedicinesFragment medicinesFragment = this.fragment;
        switch (b) {
            case 0:
                // The argument is passed as a boxed Integer, not unboxed.
                medicinesFragment.handleAction((Integer) obj);
                return unit;
            case 1:
                UpdateState updateState = (UpdateState) obj;
                updateState.getClass();
                // The settings model comes from the fragment's state holder, while the other four
                // dependencies come from the argument's providers.
                SettingsViewModel retryState2 = (SettingsViewModel) medicinesFragment.stateHolder.getValue();
                ProviderHolder providerHolder = updateState.providers;
                MedicineRoomDatabase eventSourceStore = (MedicineRoomDatabase) ((InstanceProvider) providerHolder.storeProvider).get();
                IconRenderer context2 = (IconRenderer) ((InstanceProvider) providerHolder.contextProvider).get();
                ReminderContext provider3 = (ReminderContext) ((InstanceProvider) providerHolder.calculatorProvider).get();
                MedicineFilter pendingSources = (MedicineFilter) ((InstanceProvider) providerHolder.sourcesProvider).get();
                // The view model gets the default dispatcher, the shared background pool meant for
                // CPU-bound work.
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                return new MedicinesViewModel(eventSourceStore, retryState2, context2, provider3, pendingSources, dispatcher);
            default:
                int intValue = ((Integer) obj).intValue();
                // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; DEFAULT start schedules it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(medicinesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStarter(medicinesFragment, intValue, null, (byte) 1));
                return unit;
        }
    }
}
