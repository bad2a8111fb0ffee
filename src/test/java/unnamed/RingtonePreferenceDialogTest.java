/*
 * Shows RingtonePreferenceDialog over MainActivity with notification-sound arguments whose stored
 * URI is the default one. The test picks the silent entry and confirms it, then reads the URI
 * delivered to a fragment result listener registered under RESULT_KEY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.torterix.medtimer.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RingtonePreferenceDialogTest {
  @Test
  public void offersDefaultAndSilentAndReturnsTheChosenSound() {
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    AtomicReference<String> chosen = new AtomicReference<>("none");
    // Starts as "none", so a null afterwards shows that the listener ran and received no uri
    // string.
    activity.getSupportFragmentManager().setFragmentResultListener(RingtoneDialogClickListener.RESULT_KEY, activity,
        (key, result) -> chosen.set(result.getString("uri")));
    String defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
    Bundle args = new Bundle();
    args.putInt("type", RingtoneManager.TYPE_NOTIFICATION);
    args.putBoolean("show_default", true);
    args.putBoolean("show_silent", true);
    args.putString("uri", defaultUri);
    args.putCharSequence("title", "Notification sound");
    RingtonePreferenceDialog dialog = new RingtonePreferenceDialog();
    dialog.setArguments(args);
    dialog.show(activity.getSupportFragmentManager(), "ringtone");
    // Runs the pending show transaction so the dialog exists before getDialog is read.
    ShadowLooper.idleMainLooper();

    AlertDialog alert = (AlertDialog) dialog.getDialog();
    ListView list = alert.getListView();
    // The stored URI is the default entry, listed first; silent is second.
    assertEquals(0, dialog.selectedIndex);
    assertEquals(2, list.getAdapter().getCount());
    // Selects position 1, the silent entry, before the positive button confirms the choice.
    list.performItemClick(list.getChildAt(1), 1, 1);
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // Silent comes back as a null uri.
    assertEquals(null, chosen.get());
  }
}
