/*
 * Handles three actions of the tags screen, chosen by the kind byte. Kind 0 receives a
 * checked-state change for a tag and starts a repository coroutine. Kind 1 asks for confirmation
 * before deleting a tag, and any other kind shows a new tag list in the adapter. The coroutines
 * run in the repository's own scope, so invoke returns without waiting for them.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.torterix.medtimer.R;

import java.util.List;

public final class TagDeleteLambda implements Function1 {
    public final TagsFragment fragment;
    public final byte kind;

    public TagDeleteLambda(TagsFragment tagsFragment, byte kind) {
        this.kind = kind;
        this.fragment = tagsFragment;
    }

    @Override
    // unnamed.ListenerKey
    public final Object invoke(Object ignored) {
        byte switching_field = this.kind;
        Unit accept = Unit.INSTANCE;
        TagsFragment tagsFragment = this.fragment;
        switch (switching_field) {
            case 0:
                final int requireArguments = tagsFragment.ownerId;
                final ReminderChange reminderS = (ReminderChange) ignored;
                reminderS.getClass();
                final Tag deleteReminderS2 = reminderS.step;
                boolean deleteReminder = reminderS.checked;
                TagRepository tagRepository = tagsFragment.tagRepository;
                // A checked change launches DeleteReminderCoroutine with kind 0 and an unchecked
                // one with kind 1. Both get the fragment's ownerId and the tag's id.
                if (deleteReminder) {
                    final int tagId2 = deleteReminderS2.id;
                    tagRepository.getClass();
                    BuildersKt.launch(tagRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteReminderCoroutine(tagRepository, requireArguments, tagId2, null, (byte) 0));
                } else {
                    final int tagId3 = deleteReminderS2.id;
                    tagRepository.getClass();
                    BuildersKt.launch(tagRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteReminderCoroutine(tagRepository, requireArguments, tagId3, null, (byte) 1));
                }
                return accept;
            case 1:
                ReminderChange onRowClick = (ReminderChange) ignored;
                onRowClick.getClass();
                // The dialog uses the host's context, and requireContext throws if the host is not
                // attached.
                Context context = tagsFragment.host.requireContext();
                context.getClass();
                DeleteTagAction confirmAction = new DeleteTagAction(tagsFragment, onRowClick, (byte) 11);
                // The same DismissAction object backs both the Cancel button and the dialog's
                // dismiss listener.
                DismissAction cancelAction = new DismissAction((byte) 8);
                MaterialAlertDialogBuilder materialDialog = new MaterialAlertDialogBuilder(context);
                materialDialog.setTitle(R.string.confirm);
                materialDialog.setMessage(R.string.are_you_sure_delete_tag);
                materialDialog.setPositiveButton(R.string.yes, new ClickAdapter(confirmAction, (byte) 0));
                materialDialog.setNegativeButton(R.string.cancel, new ClickAdapter(cancelAction, (byte) 1));
                DismissAdapter dismissListener = new DismissAdapter(cancelAction);
                materialDialog.setOnDismissListener(dismissListener);
                materialDialog.show();
                return accept;
            default:
                List list = (List) ignored;
                // A null list fails here, before the adapter is touched.
                list.getClass();
                tagsFragment.adapter.submitList(list);
                return accept;
        }
    }
}
