/*
 * Runnable that, when run, calls notify on the service's q field with the id and notification
 * fixed at construction, so one prepared notification can be queued and run later.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final
class NotificationPoster
implements Runnable
{
	public final
	SystemForegroundService service;

	public final
	int notificationId;

	public final 
	Notification notification;
	
	public NotificationPoster(SystemForegroundService service, int id, Notification notification)
	{
		this.service = service;
		this.notificationId = id;
		this.notification = notification;
	}
	
	@Override
	public final
	void run() { service.q.notify(this.notificationId, this.notification); }
}
