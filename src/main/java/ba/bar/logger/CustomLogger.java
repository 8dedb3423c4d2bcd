package ba.bar.logger;

import org.bukkit.Bukkit;

/**
 * Writes errors to the server's log.
 */
public class CustomLogger
{
	public static void sendError(String sMessage)
	{
		Bukkit.getLogger().severe(sMessage);
	}
	
	public static void sendError(Exception sException)
	{
		Bukkit.getLogger().severe(sException.toString());
	}
}
