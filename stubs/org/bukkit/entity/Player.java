// Stand-in for Bukkit's Player: a command sender with its own permissions, a 36-slot inventory and
// the inventory it has open.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender
{
	private final Set<String> permissions = new HashSet<String>();
	private final Inventory inventory = new Inventory("Inventory", 36);
	private Inventory openInventory;
	
	public Player(String sName, String... sPermissions)
	{
		super(sName);
		for (String permission : sPermissions) permissions.add(permission.toLowerCase());
	}
	
	@Override
	public boolean hasPermission(String sPermission)
	{
		return permissions.contains(sPermission.toLowerCase());
	}
	
	public Inventory getInventory()
	{
		return inventory;
	}
	
	// With nothing else open, the player's own inventory is what a click lands in.
	public Inventory getOpenInventory()
	{
		return openInventory == null ? inventory : openInventory;
	}
	
	public void openInventory(Inventory sInventory)
	{
		openInventory = sInventory;
		System.out.println("[" + getName() + " opens] " + sInventory);
	}
	
	public void closeInventory()
	{
		openInventory = null;
		System.out.println("[" + getName() + " closes the inventory]");
	}
}
