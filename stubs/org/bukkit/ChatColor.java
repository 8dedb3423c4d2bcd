// Stand-in for Bukkit's ChatColor: each colour prints as BungeeCord's chat colour of the same name.
package org.bukkit;

public enum ChatColor
{
	GREEN;
	
	@Override
	public String toString()
	{
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}
}
