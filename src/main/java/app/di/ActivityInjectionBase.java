package app.di;

import app.appointment.receiver.AppointmentClickReceiverInjector;
import app.appointment.receiver.ReminderReceiverInjector;
import app.appointment.receiver.VideoconferenceReceiverInjector;

import app.appointment.reminder.AppointmentReminderInjector;

import app.privavex.receiver.PrivaVexReminderReceiverInjector;

import app.notifications.receiver.AlarmReceiverChangedInjector;
import app.notifications.receiver.BootReceiverInjector;

import app.professional.notification.ReceiverInjector;

import app.receiver.CreateMealReminderReceiverInjector;
import app.receiver.MealReminderActionClickReceiverInjector;

import notification.NotificationInjector;

import waterintake.notification.WaterIntakeActionInjector;
import waterintake.notification.WaterIntakeNotificationInjector;

/**
 * Despite its name, the interfaces here cover Application, broadcast receivers and notification
 * handlers rather than activities; the activity injectors are in BaseActivityInjection. A
 * receiver's injector must be listed here to be reachable through a cast.
 */
public abstract class ActivityInjectionBase implements
        ApplicationInjector, AppointmentClickReceiverInjector, ReminderReceiverInjector,
        VideoconferenceReceiverInjector, PrivaVexReminderReceiverInjector,
        CreateMealReminderReceiverInjector, MealReminderActionClickReceiverInjector,
        AlarmReceiverChangedInjector, BootReceiverInjector, ReceiverInjector,
        AppointmentReminderInjector, NotificationInjector, WaterIntakeNotificationInjector,
        WaterIntakeActionInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
