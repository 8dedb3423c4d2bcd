// Stand-in for Bukkit's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta
{
	private String displayName;
	private List<String> lore;
	
	// A copy of the given meta, or an empty one for null.
	public ItemMeta(ItemMeta sMeta)
	{
		if (sMeta == null) return;
		displayName = sMeta.displayName;
		lore = sMeta.lore == null ? null : new ArrayList<String>(sMeta.lore);
	}
	
	public String getDisplayName()
	{
		return displayName;
	}
	
	public void setDisplayName(String sName)
	{
		displayName = sName;
	}
	
	public List<String> getLore()
	{
		return lore;
	}
	
	public void setLore(List<String> sLore)
	{
		lore = sLore;
	}
}
