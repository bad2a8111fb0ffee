/*
 * Pushes a new text value into one of seven edit fields of an event editor, chosen by a fixed
 * index, as a two-argument suspend lambda. invoke copies the lambda through p, gives the copy the
 * text and runs its body at once with Unit, so each call carries its own text and the stored
 * instance is left untouched. The body picks the EditText by index, writes only when its content
 * differs, and fails if the chosen view was never assigned.
 */
package unnamed;

import android.widget.EditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EditEventFieldUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventEditViews views;
    public Object text;
    public final byte fieldIndex;

    public EditEventFieldUpdate(EventEditViews views, Continuation continuation, byte fieldIndex) {
        super(2, continuation);
        this.fieldIndex = fieldIndex;
        this.views = views;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        final EditEventFieldUpdate create = (EditEventFieldUpdate) this.p((Continuation) object2, (String) object1);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Continuation p(Continuation continuation, Object object) {
        EditEventFieldUpdate continuing = new EditEventFieldUpdate(this.views, continuation, this.fieldIndex);
        continuing.text = object;
        return continuing;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        String totext = (String) this.text;
        EditText field;
        String propertyName;
        // Indexes 0 to 5 map to one field each, and any other value, including 6, falls through to
        // the notes field.
        switch (this.fieldIndex) {
            case 0:
                field = this.views.editEventRemindedTimestamp;
                propertyName = "editEventRemindedTimestamp";
                break;
            case 1:
                field = this.views.editEventRemindedDate;
                propertyName = "editEventRemindedDate";
                break;
            case 2:
                field = this.views.editEventTakenTimestamp;
                propertyName = "editEventTakenTimestamp";
                break;
            case 3:
                field = this.views.editEventTakenDate;
                propertyName = "editEventTakenDate";
                break;
            case 4:
                field = this.views.editEventName;
                propertyName = "editEventName";
                break;
            case 5:
                field = this.views.editEventAmount;
                propertyName = "editEventAmount";
                break;
            default:
                field = this.views.editEventNotes;
                propertyName = "editEventNotes";
                break;
        }
        if (field != null) {
            // Only write when the text differs
            if (Intrinsics.areEqual(field.getText().toString(), totext)) {
                return unit;
            }
            // setText fires text watchers and resets the cursor, so skipping equal text keeps an
            // update from echoing back or moving the caret.
            field.setText(totext);
            return unit;
        }
        // A null field means the view property was never assigned; this call throws with the
        // property's name, and the throw below only gives Java a terminating statement for the
        // path.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        throw null;
    }
}
