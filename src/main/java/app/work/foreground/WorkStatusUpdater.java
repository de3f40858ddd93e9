/*
 * Runnable that looks up a work definition by id through the dispatcher and, only when it exists
 * and has constraints, stores it and its constraint-tracking job in the dispatcher's r and s maps.
 */
package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import constraints.ConstraintTracking;

import keys.WorkKeys;

import model.WorkDefinition;

import tasks.BackgroundJob;

public final
class WorkStatusUpdater 
implements Runnable 
{
	public final
	SystemForegroundDispatcher owner;

	public final 
	String workSpecId;
	
	public WorkStatusUpdater(SystemForegroundDispatcher owner, String id)
	{
		this.owner = owner;
		this.workSpecId = id;
	}
	
	// Starts tracking the constraints of the running work, if it has any.
	@Override
	public final
	void run()
	{
		WorkDefinition workSpec = owner.m.f.c(workSpecId);
		if (workSpec == null || !workSpec.hasConstraints()) return;

		// Both puts use the same key under one lock on owner.o, so r and s receive the definition
		// and its job together.
		synchronized (owner.o)
		{
			owner.r.put(WorkKeys.keyOf(workSpec), workSpec);
			BackgroundJob job = ConstraintTracking.track(owner.t, workSpec,
				owner.n.a(), owner);

			owner.s.put(WorkKeys.keyOf(workSpec), job);
		}
	}
}
