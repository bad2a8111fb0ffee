package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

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
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "t").commitNow();

    FragmentComponent component = (FragmentComponent) new GeneratedComponentManager(fragment).generatedComponent();
    ReminderApplication application = (ReminderApplication) activity.getApplication();
    assertSame(application.generatedComponent(), component.app);
    assertTrue(component.app.notificationManagerProvider.get() instanceof NotificationManager);
    assertSame(component.app.coroutineScopeProvider.get(), component.app.coroutineScopeProvider.get());
    assertSame(activity.getSupportFragmentManager(), component.fragmentManager.get());

    FragmentContextWrapper wrapper = new FragmentContextWrapper(activity, fragment);
    assertSame(activity, GeneratedComponentManager.findActivity(wrapper));
    assertSame(wrapper, ((LayoutInflater) wrapper.getSystemService("layout_inflater")).getContext());
  }
}
