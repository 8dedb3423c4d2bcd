package ba.bar.controllers;

import ba.bar.Main;
import ba.bar.utilities.Utils;

/**
 * Reads the shop's options from config.yml.
 */
public class ConfigController
{
	private Main plugin;
	
	public ConfigController(Main pl)
	{
		plugin = pl;
	}
	
	public void reload()
	{
		// On first run, the bundled config.yml is written to plugins/BABar/ before it is read.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
	}
	
	public int getShopSize()
	{
		return plugin.getConfig().getInt("Options.ShopSize");
	}
	
	// Colour-translated, as the inventory title is compared with it.
	public String getShopTitle()
	{
		return Utils.convertColorCodes(plugin.getConfig().getString("Options.ShopTitle"));
	}
}
