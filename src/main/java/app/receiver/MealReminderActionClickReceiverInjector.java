/*
 * Gives the action-click receiver base one injection method to call on its generated Hilt
 * component.
 */
package app.receiver;

import co.torravel.mivemex.meal.receiver.MealReminderNotificationActionClickReceiver;

public interface MealReminderActionClickReceiverInjector {
    void inject(MealReminderNotificationActionClickReceiver receiver);
}
