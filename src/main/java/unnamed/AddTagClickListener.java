/*
 * Handles a click in the tags fragment according to its kind byte, either closing the fragment or
 * asking for a new tag name.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torterix.medtimer.R;

import java.util.Objects;

/**
 * Kind 0 closes the tags dialog. Any other value opens a name-input dialog
 * titled with the add_tag string.
 */
public final class AddTagClickListener implements View.OnClickListener {
    public final TagsFragment fragment;
    public final byte kind;

    public AddTagClickListener(TagsFragment tagListFragment, byte kind) {
        this.kind = kind;
        this.fragment = tagListFragment;
    }

    @Override
    public final void onClick(View it) {
        byte switching_field = this.kind;
        TagsFragment tagListFragment = this.fragment;
        switch (switching_field) {
            case 0:
                tagListFragment.dismiss();
                return;
            default:
                // requireContext throws if the fragment is no longer attached, so this branch must
                // run while the fragment is shown.
                Context requireContext = tagListFragment.requireContext();
                InputDialogBuilder builder = new InputDialogBuilder(Objects.requireNonNull(requireContext));
                String string = requireContext.getResources().getString(R.string.add_tag);
                builder.title = string;
                builder.hintRes = R.string.name;
                // The entered name goes to a TagInputCallback of kind 16 bound to this fragment.
                // The title is set as a resolved string, while the hint is set as a resource id.
                builder.onResult = new TagInputCallback(tagListFragment, (byte) 16);
                builder.show();
                return;
        }
    }
}
