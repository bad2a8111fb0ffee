package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Opens the tags dialogs for a screen: held by the medicine list, the overview, the statistics
 * and the edit-medicine screen, handed to their app bar actions (MultiContentLambda kinds 6, 9,
 * 11): showTags opens the tags of one medicine (TagsFragment), showFilter the tag filter
 * (TagsDialog, through TaggedLambda kind 5).
 */
public final class TagsFragmentFactory {
    /** Opens the tags of the medicine medicineId over host. */
    public final TagsFragment showTags(Fragment host, int medicineId) {
        TagsFragment fragment = new TagsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TagsFragment.MEDICINE_ID, medicineId);
        fragment.setArguments(arguments);
        fragment.show(host.getChildFragmentManager(), "tags");
        return fragment;
    }

    /** Opens the tag filter over host (shared by the screens of host's activity): TaggedLambda kind 5. */
    public final void showFilter(Fragment host) {
        new TaggedLambda(null, host, (byte) 5).invoke();
    }
}
