// Stand-in for Bukkit's static entry point, for the server under stubs/.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;

public final class Bukkit
{
	static Server server;
	
	public static Server getServer()
	{
		return server;
	}
	
	public static Logger getLogger()
	{
		return Logger.getLogger("Server");
	}
	
	// The owner is not kept; the plug-in passes null.
	public static Inventory createInventory(Object sOwner, int sSize, String sTitle)
	{
		return new Inventory(sTitle, sSize);
	}
}
