package unnamed;

import java.util.List;

/**
 * The actions that the overview offers on one of its items (ActionQueue): the card's icon opens
 * them.
 */
public interface ReminderActionSet {
    List getActions();
}
