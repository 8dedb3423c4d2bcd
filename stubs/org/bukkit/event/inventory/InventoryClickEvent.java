// Stand-in for Bukkit's InventoryClickEvent: a player's click on a slot of the open inventory or its own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	private final Player whoClicked;
	private final Inventory inventory;
	private final Inventory clickedInventory;
	/**
	 * Final here, whereas Bukkit's event lets a listener replace this item through setCurrentItem.
	 */
	private final ItemStack currentItem;
	
	public InventoryClickEvent(Player sWhoClicked, Inventory sInventory, Inventory sClickedInventory, ItemStack sCurrentItem)
	{
		whoClicked = sWhoClicked;
		inventory = sInventory;
		clickedInventory = sClickedInventory;
		currentItem = sCurrentItem;
	}
	
	public Player getWhoClicked()
	{
		return whoClicked;
	}
	
	public Inventory getInventory()
	{
		return inventory;
	}
	
	public Inventory getClickedInventory()
	{
		return clickedInventory;
	}
	
	public ItemStack getCurrentItem()
	{
		return currentItem;
	}
}
