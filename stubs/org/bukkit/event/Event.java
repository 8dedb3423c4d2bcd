// Stand-in for Bukkit's Event and Cancellable: an event the server fires, which a listener may cancel.
package org.bukkit.event;

public class Event
{
	private boolean cancelled;
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setCancelled(boolean sCancelled)
	{
		cancelled = sCancelled;
	}
}
