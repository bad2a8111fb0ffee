package com.torterix.medtimer.feature.ui.medicine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.torterix.medtimer.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppOptionsActions;
import unnamed.AppOptionsActionsFactory;
import unnamed.ApplicationComponent;
import unnamed.EventSource;
import unnamed.ExportController;
import unnamed.GeneratedComponentOwner;
import unnamed.MedicinesFragmentLambda;
import unnamed.MedicinesScreen;
import unnamed.MedicinesViewModel;
import unnamed.MedicinesViewModelFactoryProvider;
import unnamed.ReminderRepository;
import unnamed.ScopeLauncher;
import unnamed.SettingsViewModel;
import unnamed.TagsFragmentFactory;
import unnamed.ViewModelFactories;

/**
 * The Medicines tab: the list of the medicines with their reminder summaries (MedicinesScreen), its
 * app bar (MultiContentLambda kind 6 reads the sort menu's launcher, the app options, the export
 * controller (own store), the settings view model shared with the activity and the tags factory),
 * and the way to a medicine's edit screen.
 */
public final class MedicinesFragment extends Fragment {
    public ScopeLauncher medicinesMenu;
    public AppOptionsActions appOptionsActions;
    public TagsFragmentFactory tagsFragmentFactory;
    public MedicinesViewModel viewModel;

    // Created on first read, like OverviewFragment's delegates.
    public final ViewModelLazy actionsViewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ExportController.class),
            () -> getViewModelStore(),
            () -> ViewModelFactories.getFragmentFactory(this, getDefaultViewModelProviderFactory()),
            () -> getDefaultViewModelCreationExtras());
    public final ViewModelLazy settingsViewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    /** The list view model's assisted argument: the activity's tag filter. */
    public final ViewModelLazy stateHolder = this.settingsViewModelDelegate;
    /**
     * The list's view model: its factory is the owner's default one (MedicinesViewModelFactoryProvider),
     * its creation callback MedicinesFragmentLambda kind 1.
     */
    public final ViewModelLazy medicinesViewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MedicinesViewModel.class),
            () -> getViewModelStore(),
            new MedicinesViewModelFactoryProvider(this, LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this), (byte) 0),
            () -> ViewModelFactories.withCreationCallback(getDefaultViewModelCreationExtras(), new MedicinesFragmentLambda(this, (byte) 1)));

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) requireActivity().getApplication()).generatedComponent();
        this.medicinesMenu = new ScopeLauncher((EventSource) app.eventSourceProvider.get(),
                (ReminderRepository) app.reminderRepositoryProvider.get(),
                (CoroutineScope) app.coroutineScopeProvider.get(), Dispatchers.getIO());
        // AppOptionsActions registers its launchers: before the fragment is started.
        this.appOptionsActions = ((AppOptionsActionsFactory) app.appOptionsActionsFactoryHolder.instance).create(this);
        this.tagsFragmentFactory = new TagsFragmentFactory();
        this.viewModel = (MedicinesViewModel) this.medicinesViewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(requireContext());
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        MedicinesScreen.setContent(composeView, this);
        return composeView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.appOptionsActions != null) {
            this.appOptionsActions.logger.unregister();
        }
    }

    /** Opens the medicine's edit screen (MedicinesFragmentLambda kind 0: a tapped medicine; CoroutineStarter: one just created). */
    public final void handleAction(Integer medicineId) {
        Bundle arguments = new Bundle();
        arguments.putInt("medicineId", medicineId);
        NavHostFragment.findNavController(this).navigate(R.id.action_medicinesFragment_to_editMedicineFragment, arguments);
    }
}
