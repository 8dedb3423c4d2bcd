/*
 * Handles the /BABar command and its reload and help subcommands, checking a separate permission
 * for each branch before acting. With no arguments it asks DrinkController to build the shop
 * inventory and opens it for the player. reload refreshes ConfigController and then
 * DrinkController, and any other first argument gets an unknown-command message.
 */
package ba.bar.commands;

import ba.bar.Main;
import ba.bar.controllers.ConfigController;
import ba.bar.controllers.DrinkController;
import ba.bar.utilities.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
	/**
	 * Both controllers are read from Main's static getters when this object is built, so they must
	 * exist before the executor is created or these fields stay null.
	 */
	private ConfigController configController = Main.getConfigController();
	private DrinkController drinkController = Main.getDrinkController();
	private Main plugin;
	
	public Commands (Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Every path ends by returning true, so Bukkit never prints the command's usage text, even
		// for unknown subcommands.
		if (cmd.getName().equalsIgnoreCase("BABar"))
		{
			if (args.length == 0)
			{
				if (sender.hasPermission("BABar.bar"))
				{
					// Only a player can have an inventory opened, so the console is told so.
					if (!(sender instanceof Player))
					{
						sender.sendMessage(Utils.convertColorCodes(Utils.getPrefix() + " &fOnly players can open the bar."));
						return true;
					}
					Player p = (Player)sender;
					p.openInventory(drinkController.openBarStore(p));
					return true;
				}else{
					Utils.insufficientPermissions(sender, "/BABar");
					return true;
				}
			}
			
			// Subcommands are matched case-insensitively and arguments after the first are
			// ignored, so "/BABar RELOAD x" still reloads.
			if (args[0].equalsIgnoreCase("reload"))
			{
				if (sender.hasPermission("BABar.reload"))
				{
					configController.reload();
					drinkController.reload();
					
					sender.sendMessage(Utils.getPrefix() + " " + ChatColor.GREEN + "reloaded!");
					
					return true;
				}else {
					Utils.insufficientPermissions(sender, "/BABar reload");
					return true;
				}
			}
			
			if (args[0].equalsIgnoreCase("help"))
			{
				if (sender.hasPermission("BABar.help"))
				{
					sender.sendMessage(Utils.getPrefix() + Utils.convertColorCodes(" &fCommands:"));
					sender.sendMessage(Utils.convertColorCodes("&b/BABar &7- opens the bar"));
					sender.sendMessage(Utils.convertColorCodes("&b/BABar reload &7- reloads config.yml and drinks.yml"));
					sender.sendMessage(Utils.convertColorCodes("&b/BABar help &7- shows this help"));
					return true;
				}else {
					Utils.insufficientPermissions(sender, "/BABar help");
					return true;
				}
			}
			
			String message = Utils.getPrefix() + " &fUnknown command.";
			sender.sendMessage(Utils.convertColorCodes(message));
		}
		
		return true;
	}
}
