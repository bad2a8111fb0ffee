package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The actions that the overview offers on one of its items (ActionQueue): the card's icon opens
 * them; apply puts the item in the actions session's lists (SuspendBlock kind 6), which the chosen
 * action then runs on.
 */
public interface ReminderActionSet {
    List getActions();

    Object apply(ReminderNotificationController visitor, Continuation continuation);
}
