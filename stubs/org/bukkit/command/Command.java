// Stand-in for Bukkit's Command and PluginCommand: a command from plugin.yml and its executor.
package org.bukkit.command;

public class Command
{
	private final String name;
	private CommandExecutor executor;
	
	public Command(String sName)
	{
		name = sName;
	}
	
	public String getName()
	{
		return name;
	}
	
	public CommandExecutor getExecutor()
	{
		return executor;
	}
	
	public void setExecutor(CommandExecutor sExecutor)
	{
		executor = sExecutor;
	}
}
