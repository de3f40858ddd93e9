/*
 * Gives the receiver base one injection method to call on its generated Hilt component.
 */
package app.receiver;

import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver;

public interface CreateMealReminderReceiverInjector {
    void inject(CreateMealReminderNotificationReceiver receiver);
}
