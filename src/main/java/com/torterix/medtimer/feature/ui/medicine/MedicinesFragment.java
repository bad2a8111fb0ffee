package com.torterix.medtimer.feature.ui.medicine;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AppOptionsActions;
import unnamed.ExportController;
import unnamed.ScopeLauncher;
import unnamed.SettingsViewModel;
import unnamed.TagsFragmentFactory;
import unnamed.ViewModelFactories;

/**
 * The medicine list screen, so far only with what its app bar (MultiContentLambda kind 6) reads:
 * the sort menu's launcher, the app options, the export controller (own store), the settings view
 * model shared with the activity, and the tags factory. The list itself is not written yet.
 */
public final class MedicinesFragment extends Fragment {
    public ScopeLauncher medicinesMenu;
    public AppOptionsActions appOptionsActions;
    public TagsFragmentFactory tagsFragmentFactory;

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
}
