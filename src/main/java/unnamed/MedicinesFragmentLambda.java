package unnamed;

import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

/**
 * caseId 0 forwards an Integer to handleAction, and 1 builds a repository from the update state's
 * providers. Any other value launches a coroutine in the fragment's lifecycle scope carrying the
 * Integer.
 */
public final class MedicinesFragmentLambda implements ContentLambda3 {
    public final byte caseId;
    public final MedicinesFragment fragment;

    public MedicinesFragmentLambda(MedicinesFragment medicinesFragment, byte b) {
        this.caseId = b;
        this.fragment = medicinesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        MedicinesFragment medicinesFragment = this.fragment;
        switch (b) {
            case 0:
                medicinesFragment.handleAction((Integer) obj);
                return unit;
            case 1:
                UpdateState updateState = (UpdateState) obj;
                updateState.getClass();
                // The state holder value and all four provider instances are read when this runs,
                // not when the lambda is created.
                RetryState2 retryState2 = (RetryState2) medicinesFragment.stateHolder.getValue();
                ProviderHolder providerHolder = updateState.providers;
                EventSourceStore eventSourceStore = (EventSourceStore) ((InstanceProvider) providerHolder.storeProvider).get();
                Context2 context2 = (Context2) ((InstanceProvider) providerHolder.contextProvider).get();
                Provider3 provider3 = (Provider3) ((InstanceProvider) providerHolder.calculatorProvider).get();
                PendingSources pendingSources = (PendingSources) ((InstanceProvider) providerHolder.sourcesProvider).get();
                WorkDispatcher dispatcher = SharedSchedulers.dispatcher();
                return new ReminderRepository2(eventSourceStore, retryState2, context2, provider3, pendingSources, dispatcher);
            default:
                int intValue = ((Integer) obj).intValue();
                Coroutines.launch(Coroutines.lifecycleScope(medicinesFragment), null, new CoroutineStarter(medicinesFragment, intValue, null, (byte) 1), 3);
                return unit;
        }
    }
}
