package com.torterix.medtimer.feature.ui.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torterix.medtimer.R;

import java.time.LocalDate;
import java.util.Objects;

import kotlin.LazyKt;
import unnamed.AppOptionsActions;
import unnamed.AppOptionsActionsFactory;
import unnamed.ApplicationComponent;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import unnamed.BufferedChannelHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ComposeView;
import unnamed.ComposeLambda2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DayRequest;
import unnamed.DoseReminderService;
import unnamed.Emitter;
import unnamed.EditEventDialog;
import unnamed.EventLog;
import unnamed.EventScheduler;
import unnamed.EventSource;
import unnamed.ExportController;
import unnamed.ExtrasLambda;
import unnamed.FactoryLambda;
import unnamed.ViewModelFactories;
import unnamed.FragmentComponent;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentLambda;
import unnamed.GeneratedComponentManager;
import unnamed.GeneratedComponentOwner;
import unnamed.IntakeEditViewModel;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.LifecycleObserverImpl;
import unnamed.ManualDoseResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OverviewDayRequestsFactory;
import unnamed.OverviewFragment_GeneratedInjector;
import unnamed.Preconditions;
import unnamed.ProducerLambda;
import unnamed.ReminderEvent;
import unnamed.ReminderNotificationController;
import unnamed.ReminderRepository;
import unnamed.ScheduledReminderEvents;
import unnamed.SettingsViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.ContextUtils;
import kotlin.reflect.KClass;
import unnamed.OverviewState;
import unnamed.TagsFragmentFactory;

/**
 * Overview screen built with Compose. It holds four view-model delegates, an activity-lifecycle
 * observer and injected controllers and factories.
 */
public final class OverviewFragment extends Fragment implements GeneratedComponentOwner {
  public FragmentContextWrapper componentManager;
  public boolean hasHiltContext;
  public volatile GeneratedComponentManager componentManagerBase;
  public final Object componentLock;
  public boolean injected;
  public AppOptionsActions appOptionsActions;
  public ReminderNotificationController overviewController;
  public AppOptionsActionsFactory appOptionsActionsFactory;
  public OverviewDayRequestsFactory overviewDayRequestsFactory;
  public BufferedChannelHolder overviewDayRequests;
  /** The tags entry of the app bar (MultiContentLambda kind 9). */
  public TagsFragmentFactory tagsFragmentFactory;
  public final ViewModelLazy actionsViewModelDelegate;
  public final ViewModelLazy settingsViewModelDelegate;
  public final ViewModelLazy overviewViewModelDelegate;
  public final ViewModelLazy dayViewModelDelegate;
  public final LifecycleObserverImpl lifecycleObserver;

  public OverviewFragment() {
    this.hasHiltContext = false;
    this.componentLock = new Object();
    this.injected = false;
    FragmentLambda ownerProducer = new FragmentLambda(this, (byte)4);

    // The store is computed once, on first access, so the owner producer runs only when this view
    // model is first read.
    Lazy iLazyStore = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(ownerProducer, (byte)16));

    KClass actionsViewModelClass = Reflection.getOrCreateKotlinClass(ExportController.class);
    FactoryLambda actionsStoreProducer = new FactoryLambda(iLazyStore, (byte)19);
    FactoryLambda actionsCreationExtrasProducer = new FactoryLambda(iLazyStore, (byte)20);
    ViewModelLambda actionsFactoryProducer = new ViewModelLambda(this, iLazyStore, (byte)2);


    // This delegate yields ExportController.
    this.actionsViewModelDelegate = new ViewModelLazy(actionsViewModelClass, actionsStoreProducer, actionsFactoryProducer, actionsCreationExtrasProducer);

    KClass settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
    FragmentLambda settingsStoreProducer = new FragmentLambda(this, (byte)0);
    FragmentLambda settingsFactoryProducer = new FragmentLambda(this, (byte)2);
    FragmentLambda settingsCreationExtrasProducer = new FragmentLambda(this, (byte)1);

    // This delegate yields SettingsViewModel. Unlike the other three, it takes its producers
    // directly instead of through a lazy store.
    this.settingsViewModelDelegate = new ViewModelLazy(settingsViewModelClass, settingsStoreProducer, settingsFactoryProducer, settingsCreationExtrasProducer);


    ExtrasLambda extrasProducer = new ExtrasLambda(this, (byte)1);
    FragmentLambda storeProducer = new FragmentLambda(this, (byte)5);

    Lazy overviewStore = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(storeProducer, (byte)17));

    KClass overviewViewModelClass = Reflection.getOrCreateKotlinClass(Emitter.class);
    FactoryLambda ownerProducer_ = new FactoryLambda(overviewStore, (byte)21);
    ProducerLambda extrasProducer_ = new ProducerLambda(extrasProducer, overviewStore, (byte)18);
    ViewModelLambda factoryProducer = new ViewModelLambda(this, overviewStore, (byte)0);

    // Despite its name, dayViewModelDelegate yields Emitter, and getOverviewViewModel reads it.
    this.dayViewModelDelegate = new ViewModelLazy(overviewViewModelClass, ownerProducer_, factoryProducer, extrasProducer_);

    FragmentLambda storeProducer_ = new FragmentLambda(this, (byte)3);

    Lazy overviewViewModelStore = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(storeProducer_, (byte)15));

    KClass medicineEditViewModels = Reflection.getOrCreateKotlinClass(IntakeEditViewModel.class);
    FactoryLambda storeProducerLambda = new FactoryLambda(overviewViewModelStore, (byte)17);
    FactoryLambda extrasProducerLambda = new FactoryLambda(overviewViewModelStore, (byte)18);
    ViewModelLambda factoryProducerLambda = new ViewModelLambda(this, overviewViewModelStore, (byte)1);

    // Despite its name, overviewViewModelDelegate yields IntakeEditViewModel, and
    // getActionsViewModel reads it.
    this.overviewViewModelDelegate = new ViewModelLazy(medicineEditViewModels, storeProducerLambda, factoryProducerLambda, extrasProducerLambda);

    // A single instance is kept because onDestroy must pass the same object back to the activity
    // lifecycle.
    this.lifecycleObserver = new LifecycleObserverImpl(this);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.componentManager;
    Preconditions.checkState(contextWrapper == null || GeneratedComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // The factory is set by inject during onAttach, which runs before onCreate. Reaching here
    // without it ends in throwUninitializedProperty.
    if (appOptionsActionsFactory != null) {
      appOptionsActions = this.appOptionsActionsFactory.create(this);
      // The observer goes to the activity's lifecycle, not the fragment's. onDestroy hands the
      // same observer to that lifecycle again.
      this.requireActivity().getLifecycle().addObserver(this.lifecycleObserver);
      // A past event saved in its edit dialog (EditEventDialog): the shown day loads again.
      this.getParentFragmentManager().setFragmentResultListener(EditEventDialog.RESULT_KEY, this, (key, result) -> getOverviewViewModel().load());
    } else {
      Intrinsics.throwUninitializedProperty("appOptionsActionsFactory");
      // This line is never reached after the call above. It only ends the branch for the compiler.
      throw null;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = Objects.requireNonNull(this.requireContext());
    ComposeView composeView = new ComposeView(context);
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    // A new Compose host is created on every onCreateView. The numeric key passed to ContentSlot
    // is kept as is.
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-701944813, true, new ComposeLambda2(this, (byte)27)));
    return composeView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // requireActivity throws if the fragment is no longer attached. appOptionsActions must have
    // been created in onCreate.
    this.requireActivity().getLifecycle().removeObserver(this.lifecycleObserver);
    if (this.appOptionsActions != null) {
      this.appOptionsActions.logger.unregister();
    } else {
      Intrinsics.throwUninitializedProperty("appOptionsActions");
      throw null;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.hasHiltContext) {
      return null;
    } else {
      this.initComponentManager();
      return this.componentManager;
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

  /**
   * Reads overviewViewModelDelegate, not actionsViewModelDelegate.
   */
  public final IntakeEditViewModel getActionsViewModel() {
    Object value = this.overviewViewModelDelegate.getValue();

    return (IntakeEditViewModel) value;
  }

  public final Emitter getOverviewViewModel() {
    Object value = this.dayViewModelDelegate.getValue();

    return (Emitter) value;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // load runs on every resume, and the day is reset only when the date changed.
    getOverviewViewModel().load();
    // Reset and reload the overview when the date changed since it was last shown
    if (!Intrinsics.areEqual(getOverviewViewModel().lastDate, LocalDate.now())) {
      Emitter overviewViewModel = getOverviewViewModel();
      LocalDate now = LocalDate.now();
      // The loaded flag and state are cleared before loadDay, so the previous day's entries are
      // not shown while the new day loads.
      overviewViewModel.loaded = false;
      ((MutableStateFlow) overviewViewModel.state.backing).setValue(OverviewState.EMPTY);
      overviewViewModel.loadDay(now);

      LocalDate now1 = LocalDate.now();
      // The date is stored only after the reload has been started.
      getOverviewViewModel().lastDate = now1;
    }
  }

  public final void onManualDoseResult(ManualDoseResult state, Function0 onDismiss) {
    // The dialog is dismissed first, whatever the outcome.
    onDismiss.invoke();

    // A null event means logging failed. Only a toast is shown, and no day request is sent.
    if (state.event == null) {
      String errorText = this.getString(R.string.manual_dose_log_failed);

      Toast.makeText(this.requireContext(), errorText, Toast.LENGTH_SHORT).show();
    } else {
      String successText = this.getString(R.string.manual_dose_logged);
      Toast.makeText(this.requireContext(), successText, Toast.LENGTH_SHORT).show();
      BufferedChannelHolder dayRequests = this.overviewDayRequests;
      if (dayRequests != null) {
        LocalDate date = state.date;
        ReminderEvent event = state.event;
        // Requests the logged event's date and time from the overview through the shared channel.
        dayRequests.buffer.offer(new DayRequest(date, ContextUtils.toEventTime(event)));
      } else {
        Intrinsics.throwUninitializedProperty("overviewDayRequests");
        throw null;
      }
    }
  }

  public final void initComponentManager() {
    if (this.componentManager == null) {
      Context context = super.getContext();
      this.componentManager = new FragmentContextWrapper(context, this);
      this.hasHiltContext = ContextUtils.isContextFixDisabled(super.getContext());
    }

  }

  public final void inject() {
    if (!this.injected) {
      this.injected = true;
      // The controller is rebuilt per fragment from application providers plus the fragment-scoped
      // manager. The day-request channel comes from the application component.
      FragmentComponent component = (FragmentComponent)((OverviewFragment_GeneratedInjector)this.generatedComponent());

      ApplicationComponent app = component.app;
      this.overviewController = new ReminderNotificationController(
        (EventScheduler) app.eventSchedulerProvider.get(),
        (EventSource) app.eventSourceProvider.get(),
        (ReminderRepository) app.reminderRepositoryProvider.get(),
        (EventLog) app.eventLogProvider.get(),
        (FragmentManager) component.fragmentManager.get(),
        (ScheduledReminderEvents) app.scheduledReminderEventsProvider.get(),
        app.provideBidiContext(),
        (DoseReminderService) app.doseReminderServiceProvider.get(),
        (CoroutineScope) app.coroutineScopeProvider.get());
      this.appOptionsActionsFactory = (AppOptionsActionsFactory)app.appOptionsActionsFactoryHolder.instance;
      this.overviewDayRequestsFactory = (OverviewDayRequestsFactory)component.overviewDayRequestsFactoryHolder.instance;
      this.overviewDayRequests = (BufferedChannelHolder) app.overviewDayRequestsProvider.get();
      this.tagsFragmentFactory = new TagsFragmentFactory();
    }
  }
}
