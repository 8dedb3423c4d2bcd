// Stand-in for Bukkit's CommandSender. As itself it is the console, which has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	// Every message received, in order, so a test can read it.
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	
	public CommandSender(String sName)
	{
		name = sName;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean hasPermission(String sPermission)
	{
		return true;
	}
	
	public void sendMessage(String sMessage)
	{
		messages.add(sMessage);
		System.out.println("[to " + name + "] " + sMessage);
	}
}
