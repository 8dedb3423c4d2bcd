/*
 * Loads drink definitions from drinks.yml in the plugin folder into Drink and Reward objects and
 * builds the shop inventory from them. reload creates the file from the bundled copy when it is
 * absent, loads it with the bundled copy as defaults, then calls loadDrinks, which refills the
 * list in place. getDrinks hands out that same list, which the click and consume listeners
 * iterate, and openBarStore puts one item per drink at its configured slot.
 */
package ba.bar.controllers;

import ba.bar.Main;
import ba.bar.models.Drink;
import ba.bar.models.Reward;
import ba.bar.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class DrinkController 
{
	private ConfigController configController = Main.getConfigController();
	private Main plugin;
	private ArrayList<Drink> drinks = new ArrayList<Drink>();
	private String path = "";
	/**
	 * Static, so every instance shares the last loaded file; reload must run before loadDrinks,
	 * which reads this config.
	 */
	private static FileConfiguration drinksConfig = null;
	private static File drinksFile = null;
	
	public DrinkController(Main pl)
	{
		plugin = pl;
		// Relative to the server's working directory, so the file read is plugins/<plugin
		// name>/drinks.yml.
		path = "plugins/" + plugin.getName() + "/";
	}
	
	public void reload()
	{
		drinksFile = new File(path + "drinks.yml");
		if (!drinksFile.exists())
		{
	        try
	        {
	        	FileUtils.copyInputStreamToFile(plugin.getResource("resources/drinks.yml"), new File(path + "drinks.yml"));
	        }catch(IOException e) {
	            e.printStackTrace();
	        }
	    }
		drinksConfig = YamlConfiguration.loadConfiguration(drinksFile);
		
	    if (drinksFile != null)
	    {
	    	YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource("resources/drinks.yml"), StandardCharsets.UTF_8));
    	    // With defaults set, a key missing from the user's file is read from the bundled
    	    // drinks.yml at the same path instead of falling back to 0 or null.
    	    drinksConfig.setDefaults(defConfig);
	    }
	    
	    loadDrinks();
	}
	
	public void loadDrinks()
	{
		// Cleared and refilled rather than replaced, so callers already holding the list from
		// getDrinks see the reloaded drinks.
		drinks.clear();
		for (String drinkKey : drinksConfig.getConfigurationSection("Drinks").getKeys(false))
		{
			int slot = drinksConfig.getInt("Drinks." + drinkKey + ".Slot");
			String name = drinksConfig.getString("Drinks." + drinkKey + ".Name");
			List<String> loreRaw = drinksConfig.getStringList("Drinks." + drinkKey + ".Lore");
			int price = drinksConfig.getInt("Drinks." + drinkKey + ".Price");
			List<String> lore = new ArrayList<String>();
			for (String sLore : loreRaw)
			{
				lore.add(Utils.convertColorCodes(sLore));
			}
			boolean winMultiple = drinksConfig.getBoolean("Drinks." + drinkKey + ".WinMultiple");
			ArrayList<Reward> rewards = new ArrayList<Reward>();
			// A drink with no Rewards section keeps an empty reward list, so drinking it always
			// produces the lose message.
			if (drinksConfig.getConfigurationSection("Drinks." + drinkKey + ".Rewards") != null)
			for (String rewardKey : drinksConfig.getConfigurationSection("Drinks." + drinkKey + ".Rewards").getKeys(false))
			{
				int chance = drinksConfig.getInt("Drinks." + drinkKey + ".Rewards." + rewardKey + ".Chance");
				ArrayList<String> commands = (ArrayList<String>) drinksConfig.getStringList("Drinks." + drinkKey + ".Rewards." + rewardKey + ".Commands");
				String wonText = drinksConfig.getString("Drinks." + drinkKey + ".Rewards." + rewardKey + ".WonText");
				rewards.add(new Reward(rewardKey, commands, chance, wonText));
			}
			// RewardText is passed as the Drink's lossText, which is what the lose message shows.
			String rewardText = drinksConfig.getString("Drinks." + drinkKey + ".RewardText");
			Drink drink = new Drink(slot, name, lore, price, winMultiple, rewards, rewardText);
			drinks.add(drink);
		}
	}
	
	public ArrayList<Drink> getDrinks()
	{
		return drinks;
	}
	
	public Inventory openBarStore(Player p)
	{
		Inventory inv = Bukkit.createInventory(null, configController.getShopSize(), configController.getShopTitle());
		
		for (Drink drink : drinks)
		{
			inv.setItem(drink.slot, Utils.createDrink(drink));
		}
		
		return inv;
	}
}
