// Stand-in for Bukkit's ItemStack: equal when type, amount, durability, name and lore are.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta(null);
	
	public ItemStack(Material sType, int sAmount)
	{
		this(sType, sAmount, (short) 0);
	}
	
	public ItemStack(Material sType, int sAmount, short sDurability)
	{
		type = sType;
		amount = sAmount;
		durability = sDurability;
	}
	
	// A copy: changes show only once it is set back.
	public ItemMeta getItemMeta()
	{
		return new ItemMeta(meta);
	}
	
	public void setItemMeta(ItemMeta sMeta)
	{
		meta = new ItemMeta(sMeta);
	}
	
	public void setDurability(short sDurability)
	{
		durability = sDurability;
	}
	
	@Override
	public boolean equals(Object sOther)
	{
		if (!(sOther instanceof ItemStack)) return false;
		ItemStack other = (ItemStack) sOther;
		// Bukkit compares the whole item meta here, not only the name and lore.
		return type == other.type && amount == other.amount && durability == other.durability
				&& Objects.equals(meta.getDisplayName(), other.meta.getDisplayName()) && Objects.equals(meta.getLore(), other.meta.getLore());
	}
	
	@Override
	public String toString()
	{
		return type + " " + meta.getDisplayName() + " " + meta.getLore();
	}
}
