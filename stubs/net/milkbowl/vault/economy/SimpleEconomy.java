// Stand-in for an economy plug-in that Vault would serve: a balance for each player, by name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class SimpleEconomy implements Economy
{
	private final Map<String, Double> balances = new HashMap<String, Double>();
	
	@Override
	public double getBalance(Player player)
	{
		Double balance = balances.get(player.getName());
		return balance == null ? 0 : balance;
	}
	
	@Override
	public void depositPlayer(Player player, double amount)
	{
		balances.put(player.getName(), getBalance(player) + amount);
	}
	
	@Override
	public void withdrawPlayer(Player player, double amount)
	{
		depositPlayer(player, -amount);
	}
}
