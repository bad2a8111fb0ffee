package com.torterix.medtimer.feature.ui.medicine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityOwnerLookup;
import unnamed.AppOptionsActions;
import unnamed.AppOptionsActionsFactory;
import unnamed.ApplicationComponent;
import unnamed.DoseRefresher;
import unnamed.EditActions;
import unnamed.EditMedicineContent;
import unnamed.ExportController;
import unnamed.FragmentComponent;
import unnamed.GeneratedComponentManager;
import unnamed.ReminderDraftState;
import unnamed.SettingsViewModel;
import unnamed.TagsFragmentFactory;
import unnamed.ViewModelFactories;

/**
 * The edit medicine screen (argument medicineId): its Compose content is EditMedicineContent over
 * the view model DoseRefresher (the medicine's name, notes and reminders) and the new reminder's
 * draft.
 */
public final class EditMedicineFragment extends Fragment {
    public AppOptionsActions appOptionsActions;
    /** For the app bar's menu (ComposableLambda2 kind 4, with the two delegates below). */
    public TagsFragmentFactory tagsFragmentFactory = new TagsFragmentFactory();
    public final ViewModelLazy exportController = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ExportController.class),
            () -> getViewModelStore(),
            () -> ViewModelFactories.getFragmentFactory(this, getDefaultViewModelProviderFactory()),
            () -> getDefaultViewModelCreationExtras());
    public final ViewModelLazy tagFilter = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ActivityOwnerLookup(this, (byte) 0),
            new ActivityOwnerLookup(this, (byte) 2),
            new ActivityOwnerLookup(this, (byte) 1));

    // Created on first read, like OverviewFragment's delegates; the view model reads medicineId
    // from the arguments (its SavedStateHandle).
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DoseRefresher.class),
            () -> getViewModelStore(),
            () -> ViewModelFactories.getFragmentFactory(this, getDefaultViewModelProviderFactory()),
            () -> getDefaultViewModelCreationExtras());

    /** The new reminder, made on first read. */
    public final Lazy draft = LazyKt.lazy(() -> new ReminderDraftState(getViewModel()));

    public final DoseRefresher getViewModel() {
        return (DoseRefresher) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent app = ((FragmentComponent) new GeneratedComponentManager(this).generatedComponent()).app;
        // Before the fragment is started: AppOptionsActions registers its launchers.
        this.appOptionsActions = ((AppOptionsActionsFactory) app.appOptionsActionsFactoryHolder.instance).create(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        EditActions actions = new EditActions(NavHostFragment.findNavController(this), getViewModel());
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1250373431, true,
                new EditMedicineContent(this, NavHostFragment.findNavController(this), actions, (byte) 0)));
        return composeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appOptionsActions.logger.unregister();
    }

    /**
     * The icon picker of the medicine (DialogTaskRunner case 10: the icon dialog library's dialog
     * with the medicine's icon selected). Not offered on the screen yet: the dialog needs an icon
     * pack, which no served package holds.
     */
    public final void openIconDialog() {
    }
}
