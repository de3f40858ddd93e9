/*
 * Runnable that, when run, calls cancel with its stored id on the service's q field, so the cancel
 * can be queued and run later.
 */
package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final
class NotificationCanceler 
implements Runnable
{
	public final
	SystemForegroundService service;

	public final 
	int mId;
	
	public NotificationCanceler(SystemForegroundService service, int id)
	{
		this.service = service;
		this.mId = id;
	}
	
	@Override
	public final
	void run() { service.q.cancel(this.mId); }
}
