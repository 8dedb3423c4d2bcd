/*
 * Enables the plug-in: builds and reloads the config and drink controllers, then binds the BABar
 * command and both listeners; static getters share the controllers with code that holds no plug-in
 * reference.
 */
package ba.bar;

import ba.bar.commands.Commands;
import ba.bar.controllers.ConfigController;
import ba.bar.controllers.DrinkController;
import ba.bar.events.InventoryClick;
import ba.bar.events.PlayerItemConsume;
import ba.bar.utilities.Utils;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	private static ConfigController configController;
	private static DrinkController drinkController;
	
	@Override
	public void onEnable()
	{
		// The controllers are read by the field initialisers of the classes below, so they come first.
		new Utils(this);
		configController = new ConfigController(this);
		configController.reload();
		drinkController = new DrinkController(this);
		drinkController.reload();
		
		// Bukkit's getCommand gives null for a name that plugin.yml does not declare, so this line
		// throws unless BABar is listed there.
		getCommand("BABar").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(new InventoryClick(), this);
		getServer().getPluginManager().registerEvents(new PlayerItemConsume(), this);
	}
	
	public static ConfigController getConfigController()
	{
		return configController;
	}
	
	public static DrinkController getDrinkController()
	{
		return drinkController;
	}
}
