// Stand-in for Bukkit's Material, with the materials the plug-in uses.
package org.bukkit;

public enum Material
{
	POTION
}
