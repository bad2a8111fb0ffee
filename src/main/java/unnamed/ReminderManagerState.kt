package unnamed

/*
 * Names of ReminderManager's state-holder role (its no-arg constructor: observable date,
 * selection and filter). Nothing in the build builds that role yet; ReminderManager imports these
 * under the names it uses (Selection, SelectionAction), which other files give to other classes.
 */

/** The selection held by ReminderManager's state-holder role. */
interface ManagerSelection

/** Nothing selected. */
object NoSelection : ManagerSelection

/** The filter that lets everything through. */
object EmptyFilter

/** The selection action of the state-holder role, by kind. */
class ManagerSelectionAction(@JvmField val kind: Int)
