/*
 * Gathers the application injector, many broadcast-receiver and notification injectors, and the
 * Hilt entry points for the fragment context fix and for building activity-retained and service
 * components into one abstract generated-component type. Code that holds a component of this type
 * can cast it to any listed interface, such as ApplicationInjector, and call its inject method.
 */
package app.di;

import app.appointment.receiver.AppointmentClickReceiverInjector;
import app.appointment.receiver.ReminderReceiverInjector;
import app.appointment.receiver.VideoconferenceReceiverInjector;


import app.privavex.receiver.PrivaVexReminderReceiverInjector;

import app.notifications.receiver.AlarmReceiverChangedInjector;
import app.notifications.receiver.BootReceiverInjector;

import app.professional.notification.ReceiverInjector;

import app.receiver.CreateMealReminderReceiverInjector;
import app.receiver.MealReminderActionClickReceiverInjector;
import app.receiver.SelfUpdateReceiverInjector;

import notification.NotificationInjector;

import reminders.BaseReminderReceiverInjector;

import waterintake.notification.CreateWaterIntakeNotificationReceiverInjector;
import waterintake.notification.WaterIntakeNotificationActionClickReceiverInjector;

/**
 * A concrete class extending this must implement every method of every listed interface, so adding
 * an interface here adds its inject method to each concrete component. Casting such a component to
 * an interface not listed throws ClassCastException.
 */
public abstract class ActivityInjectionBase implements
        ApplicationInjector, AppointmentClickReceiverInjector, ReminderReceiverInjector,
        VideoconferenceReceiverInjector, PrivaVexReminderReceiverInjector,
        CreateMealReminderReceiverInjector, MealReminderActionClickReceiverInjector,
        AlarmReceiverChangedInjector, BootReceiverInjector, SelfUpdateReceiverInjector, ReceiverInjector,
        BaseReminderReceiverInjector, NotificationInjector, CreateWaterIntakeNotificationReceiverInjector,
        WaterIntakeNotificationActionClickReceiverInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
