/*
 * Builds the list of reminder actions offered for one notification and, when applied, hands that
 * notification's data to a ReminderNotificationController. Each constructor fixes the mode, the
 * source and the action list. Mode 1 comes from a ScheduleNotification and mode 0 from an
 * ItemVariantA. apply and getActions later read these fields without changing them.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class ActionQueue implements ReminderActionSet {
  /**
   * 1 when built from a ScheduleNotification, 0 when built from an ItemVariantA; apply treats
   * every value other than 0 as the schedule case.
   */
  public final byte mode;
  public final ItemKey source;
  public final ArrayList actions;

  public ActionQueue(ScheduleNotification action) {
    this.mode = 1;
    this.source = action;
    this.actions = new ArrayList();
    // Acknowledge-only schedules get ACKNOWLEDGED then RESCHEDULE. Every other schedule gets
    // TAKEN, an optional SKIPPED, then RESCHEDULE.
    if (action.schedule.kind.isAcknowledgeOnly()) {
      actions.add(ReminderAction.ACKNOWLEDGED);
      actions.add(ReminderAction.RESCHEDULE);
    } else {
      actions.add(ReminderAction.TAKEN);
      // SKIPPED needs skipping enabled in settings and a skippable event. Settings are read once,
      // here, so a later settings change does not alter this list.
      if (!((SettingsState) action.session.settings.state.getValue()).skippingDisabled
          && !action.schedule.event.notSkippable) {
        actions.add(ReminderAction.SKIPPED);
      }
      actions.add(ReminderAction.RESCHEDULE);
    }
  }

  @Override
  public final Object apply(ReminderNotificationController goAsync, Continuation continuation) {
    byte mode = this.mode;
    Unit unit = Unit.INSTANCE;
    ItemKey source = this.source;
    // The cast in each branch relies on mode matching the constructor that stored source; both
    // branches return Unit.INSTANCE.
    switch (mode) {
      case 0:
        ItemVariantA reminderNotification = (ItemVariantA) source;
        ((ArrayList) goAsync.pendingItems).add(reminderNotification);
        return unit;
      default:
        ReminderSchedule schedule = ((ScheduleNotification) source).schedule;
        ((ArrayList) goAsync.reminderStore).add(schedule);
        return unit;
    }
  }

  @Override
  public final List getActions() {
    byte mode = this.mode;
    ArrayList actions = this.actions;
    return actions;
  }

  public ActionQueue(ItemVariantA reminderNotification) {
    this.mode = 0;
    this.source = reminderNotification;
    ReminderType[] stockTypes = new ReminderType[3];
    stockTypes[0] = ReminderType.OUT_OF_STOCK;
    stockTypes[1] = ReminderType.EXPIRATION_DATE;
    stockTypes[2] = ReminderType.REFILL;
    // Out-of-stock, expiration-date and refill reminders get exactly one action, chosen below.
    boolean isStockReminder = ArraysKt.asList(stockTypes).contains(reminderNotification.reminder.reminderType);
    this.actions = new ArrayList();
    if (isStockReminder) {
      // A RAISED stock reminder gets ACKNOWLEDGED; a stock reminder in any other state gets
      // DELETE.
      if (reminderNotification.currentState() != EventState.RAISED) {
        actions.add(ReminderAction.DELETE);
      } else {
        actions.add(ReminderAction.ACKNOWLEDGED);
      }
    } else {
      ReminderEvent reminder = reminderNotification.reminder;
      // TAKEN and SKIPPED are each left out when the reminder is already in that state.
      if (reminderNotification.currentState() != EventState.TAKEN) {
        actions.add(ReminderAction.TAKEN);
      }
      if (reminderNotification.currentState() != EventState.SKIPPED
          && !((SettingsState) reminderNotification.session.settings.state.getValue()).skippingDisabled) {
        if (!reminder.cannotBeSkipped) {
          actions.add(ReminderAction.SKIPPED);
        }
      }
      // Example: a reminder in the TAKEN state that may be skipped ends with SKIPPED, RERAISE,
      // DELETE, while a PENDING one gets TAKEN, SKIPPED, RESCHEDULE.
      if (reminderNotification.currentState() == EventState.RAISED || reminderNotification.currentState() == EventState.PENDING) {
        actions.add(ReminderAction.RESCHEDULE);
      } else {
        actions.add(ReminderAction.RERAISE);
        actions.add(ReminderAction.DELETE);
      }
      // With reminderId -1, RERAISE is dropped. For RAISED or PENDING reminders the list holds no
      // RERAISE, so remove does nothing.
      if (reminder.reminderId == -1) {
        actions.remove(ReminderAction.RERAISE);
      }
    }
  }
}
