// Stand-in for Bukkit's Inventory: a titled row of slots.
package org.bukkit.inventory;

public class Inventory
{
	private final String title;
	private final ItemStack[] items;
	
	public Inventory(String sTitle, int sSize)
	{
		title = sTitle;
		items = new ItemStack[sSize];
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public int getSize()
	{
		return items.length;
	}
	
	public ItemStack getItem(int sSlot)
	{
		return items[sSlot];
	}
	
	public void setItem(int sSlot, ItemStack sItem)
	{
		items[sSlot] = sItem;
	}
	
	// -1 when every slot is filled.
	public int firstEmpty()
	{
		for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
		return -1;
	}
	
	// Each item goes to the first empty slot; what finds none is dropped.
	public void addItem(ItemStack... sItems)
	{
		for (ItemStack item : sItems)
		{
			int slot = firstEmpty();
			if (slot != -1) items[slot] = item;
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)");
		for (int i = 0; i < items.length; i++) if (items[i] != null) text.append("\n  ").append(i).append(": ").append(items[i]);
		return text.toString();
	}
}
