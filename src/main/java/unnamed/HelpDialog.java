package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.torterix.medtimer.R;

/** The help dialog of AppOptionsActions.showHelp; its "topic" argument names the help anchor. */
public final class HelpDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String topic = requireArguments().getString("topic");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.help)
                .setMessage(topic != null ? topic : "")
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
