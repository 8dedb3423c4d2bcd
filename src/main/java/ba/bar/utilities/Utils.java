/*
 * Static helpers shared by the commands and listeners: building chat messages from config.yml
 * templates, building drink items, rolling reward chances, running console commands and calling
 * the Vault economy. The plugin reference is static and set only by the constructor, so an
 * instance must be created before any method that reads the config is called.
 */
package ba.bar.utilities;

import ba.bar.Main;
import ba.bar.logger.CustomLogger;
import ba.bar.models.Drink;
import ba.bar.models.Reward;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils implements Listener
{
	private static Main plugin;
	
	public Utils(Main pl)
	{
		plugin = pl;
	}
	
	public static String getPurchaseSuccessMsg(Drink sDrink)
	{
		String message = plugin.getConfig().getString("Messages.PurchaseSuccess");
		message = message.replace("%DRINK%", sDrink.name);
		message = convertColorCodes(message);
		
		return message;
	}
	
	public static String getPurchaseFailureMsg(Drink sDrink)
	{
		String message = plugin.getConfig().getString("Messages.PurchaseFailure");
		message = message.replace("%DRINK%", sDrink.name);
		message = convertColorCodes(message);
		
		return message;
	}
	
	/**
	 * For a reward whose wonText is "a cookie" on a drink priced 5, %WON_TEXT% becomes "a cookie"
	 * and %LOSING_AMOUNT% becomes "5.0" because price is a double; a null wonText prints as
	 * "null".
	 */
	public static String getWinMessage(Drink sDrink, Reward sReward)
	{
		String message = plugin.getConfig().getString("Messages.WinMessage");
		message = message.replace("%WON_TEXT%", String.valueOf(sReward.wonText));
		message = message.replace("%LOSING_AMOUNT%", String.valueOf(sDrink.price));
		message = convertColorCodes(message);
		
		return message;
	}
	
	public static String getLoseMessage(Drink sDrink)
	{
		String message = plugin.getConfig().getString("Messages.LoseMessage");
		message = message.replace("%LOSS_TEXT%", String.valueOf(sDrink.lossText));
		message = message.replace("%LOSING_AMOUNT%", String.valueOf(sDrink.price));
		message = convertColorCodes(message);
		
		return message;
	}
	
	public static String getPrefix()
	{
		return convertColorCodes(plugin.getConfig().getString("Options.Prefix"));
	}
	
	//Item creation
	public static ItemStack createItem(Material mat, int amt, int durability, String name)
	{
		ItemStack item = new ItemStack(mat, amt);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);
		item.setDurability((short)durability);

		item.setItemMeta(meta);
		return item;
	}
	
	public static void insufficientPermissions(CommandSender sSender, String sCommand)
	{
		String message = getPrefix() + " &cInsufficient permissions! &bYou do not have access to " + sCommand;
		sSender.sendMessage(Utils.convertColorCodes(message));
	}
	
	/**
	 * nextInt(100) gives 0 to 99, so value runs from 1 to 100 and the win chance is sChance
	 * percent: 25 wins on values 1 to 25, 0 never wins and 100 or more always wins.
	 */
	public static boolean checkWin(double sChance)
	{
		Random rand = new Random();
		int randomMin = 1;
		int randomMax = 100;
		int value = randomMin + rand.nextInt(randomMax);
		
		if (value <= sChance) return true;
		return false;
	}
	
	public static ItemStack createDrink(Drink drink)
	{
		//Build item
		ItemStack drinkItem = new ItemStack(Material.POTION, 1, (short) 0);
	    // Built the same way on each call, so InventoryClick can find the clicked drink by
	    // comparing a freshly built item for equality; any change here changes which items match.
	    ItemMeta meta = drinkItem.getItemMeta();
	    
	    //Set name and lore
	    meta.setDisplayName(convertColorCodes(drink.name));
	    // Lore is set as stored, already colour-converted by loadDrinks, while the name is
	    // converted here because the Drink keeps it raw.
	    meta.setLore(drink.lore);
	    
	    //Set meta
	    drinkItem.setItemMeta(meta);
	    return drinkItem;
	}
	
	/*
	 * General utilities
	 */
	public static String convertColorCodes(String sString) 
	{
	    return ChatColor.translateAlternateColorCodes('&', sString);
	}
	
	public static void runCommands(Player player, String command)
	{
		command = command.replace("%PLAYER%", player.getName());
		// Runs as the console, so the command is not limited by the player's permissions; %PLAYER%
		// is the only placeholder filled in.
		Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
	}
	
	/*
	 * Vault
	 */
	public static boolean addFundsToPlayer(Player player, double amount)
	{
		try
		{
			// If no Economy provider is registered, getRegistration yields null and the resulting
			// exception lands in the catch below. The deposit's response is not read, so true
			// means only that no exception was thrown.
			Economy eco = Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
			eco.depositPlayer(player, amount);
			return true;
		}catch (Exception e)
		{
			CustomLogger.sendError(Utils.convertColorCodes(Utils.getPrefix() + "Failed to load vault. Ensure you have it installed and loads correctly."));
			CustomLogger.sendError(e);
		}
		
		return false;
	}
	
	public static double getBalance(Player player)
	{
		try
		{
			Economy eco = Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
			return eco.getBalance(player);
		}catch (Exception e)
		{
			CustomLogger.sendError(Utils.convertColorCodes(Utils.getPrefix() + "Failed to load vault. Ensure you have it installed and loads correctly."));
			CustomLogger.sendError(e);
		}
		
		// -1.0 marks a failed lookup; InventoryClick treats it as no balance and skips the
		// purchase.
		return -1.0;
	}
	
	public static boolean withdrawFundsFromPlayer(Player player, double amount)
	{
		try
		{
			Economy eco = Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
			eco.withdrawPlayer(player, amount);
			return true;
		}catch (Exception e)
		{
			CustomLogger.sendError(Utils.convertColorCodes(Utils.getPrefix() + "Failed to load vault. Ensure you have it installed and loads correctly."));
			CustomLogger.sendError(e);
		}
		
		return false;
	}
}
