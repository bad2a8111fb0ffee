/*
 * Checks under Robolectric that the application's component is the root reached from fragment
 * code. A plain fragment added to a launched MainActivity gets a FragmentComponent whose app field
 * is the very object ReminderApplication hands out, and whose providers yield shared instances.
 * The second test registers a creator for SampleViewModel in the component's viewModelCreators map
 * before adding an InjectedFragment. That fragment's ViewModelLazy, with the factory from
 * getDefaultViewModelProviderFactory, then builds its model from that creator.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.ReminderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The DI root: an attached fragment's component reads the application's singletons. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {
  @Test
  public void fragmentComponentReachesApplicationComponent() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Fragment fragment = new Fragment();
    // commitNow attaches the fragment synchronously, so it already has its host when the component
    // manager below reads it; a plain commit would leave the add pending.
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "t").commitNow();

    FragmentComponent component = (FragmentComponent) new GeneratedComponentManager(fragment).generatedComponent();
    ReminderApplication application = (ReminderApplication) activity.getApplication();
    // Compared by identity: the fragment's component must hold the application's own component
    // instance.
    assertSame(application.generatedComponent(), component.app);
    assertTrue(component.app.notificationManagerProvider.get() instanceof NotificationManager);
    // Two calls return one object, so the coroutine scope is a single instance shared by all
    // users.
    assertSame(component.app.coroutineScopeProvider.get(), component.app.coroutineScopeProvider.get());
    // The repository's database and the alarm holder's preferences are the same objects the
    // providers return, so dependents share one instance each.
    assertSame(component.app.databaseProvider.get(), ((MedicineRepository) component.app.medicineRepositoryProvider.get()).database);
    assertSame(component.app.prefsHolderProvider.get(), ((AlarmHolder) component.app.alarmHolderProvider.get()).preferences);
    assertSame(activity.getSupportFragmentManager(), component.fragmentManager.get());

    // findActivity must unwrap the wrapper down to the activity, and the inflater the wrapper
    // serves must be bound to the wrapper itself, so views inflated through it see it as their
    // context.
    FragmentContextWrapper wrapper = new FragmentContextWrapper(activity, fragment);
    assertSame(activity, GeneratedComponentManager.findActivity(wrapper));
    assertSame(wrapper, ((LayoutInflater) wrapper.getSystemService("layout_inflater")).getContext());
  }

  /** A view model of the app, created by its creator in the ApplicationComponent. */
  public static final class SampleViewModel extends ViewModel {
    /**
     * The component the registered creator passed in; the second test checks it by identity.
     */
    final ApplicationComponent app;

    SampleViewModel(ApplicationComponent app) {
      this.app = app;
    }
  }

  /** An injected fragment's view-model delegate, built as OverviewFragment builds its own. */
  public static final class InjectedFragment extends Fragment {
    /**
     * LazyThreadSafetyMode.NONE computes the value once on first use without locking, so it must
     * only be read from one thread, here the main thread.
     */
    final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(new FragmentLambda(this, (byte) 4), (byte) 16));
    /**
     * ViewModelLazy takes the model class, then the store producer, factory producer and extras
     * producer in that order; the model is built on the first getValue and cached afterwards.
     */
    final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SampleViewModel.class),
        new FactoryLambda(owner, (byte) 19), new ViewModelLambda(this, owner, (byte) 2), new FactoryLambda(owner, (byte) 20));

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass's default factory is handed to ViewModelFactories.getFragmentFactory, and
      // its result is what this fragment reports as its default.
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
  }

  @Test
  public void injectedFragmentGetsItsViewModelFromTheComponent() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((ReminderApplication) activity.getApplication()).generatedComponent();
    // Registered before the fragment exists and before the model is first read; extras are ignored
    // and the component is cast back to ApplicationComponent.
    app.viewModelCreators.put(SampleViewModel.class, (Function2) (component, extras) -> new SampleViewModel((ApplicationComponent) component));
    InjectedFragment fragment = new InjectedFragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "vm").commitNow();

    // The first read builds the model through the creator registered above, so its app is that
    // same component.
    SampleViewModel viewModel = (SampleViewModel) fragment.viewModel.getValue();
    assertSame(app, viewModel.app);
    // A second read returns the cached instance rather than calling the creator again.
    assertSame(viewModel, fragment.viewModel.getValue());
  }
}
