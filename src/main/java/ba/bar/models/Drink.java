/*
 * Holds one drink read from drinks.yml: its shop slot, display name and lore, price, loss text and
 * the rewards it can roll, all as public fields.
 */
package ba.bar.models;

import java.util.ArrayList;
import java.util.List;

public class Drink 
{
	public int slot;
	public String name;
	public List<String> lore;
	public double price;
	public boolean winMultiple = false;
	public ArrayList<Reward> rewards = new ArrayList<Reward>();
	public String lossText;
	
	public Drink(int sSlot, String sName, List<String> sLore, double sPrice, boolean sWinMultiple, ArrayList<Reward> sRewards, String sLossText)
	{
		slot = sSlot;
		name = sName;
		lore = sLore;
		price = sPrice;
		winMultiple = sWinMultiple;
		rewards = sRewards;
		lossText = sLossText;
	}
}
