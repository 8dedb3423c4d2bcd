// Stand-in for Bukkit's PlayerItemConsumeEvent: a player eats or drinks an item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends Event
{
	private final Player player;
	private final ItemStack item;
	
	public PlayerItemConsumeEvent(Player sPlayer, ItemStack sItem)
	{
		player = sPlayer;
		item = sItem;
	}
	
	public Player getPlayer()
	{
		return player;
	}
	
	public ItemStack getItem()
	{
		return item;
	}
}
