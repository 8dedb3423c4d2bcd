// Stand-in for the Bukkit server (its Server, ServicesManager and PluginManager in one) and the
// console that starts it: it loads the plug-in from plugin.yml, then takes one player's typed lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.SimpleEconomy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final CommandSender console = new CommandSender("CONSOLE");
	// Commands by lower-case name and alias.
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	// Each is a listener and one of its EventHandler methods.
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	
	public static class Registration<T>
	{
		private final T provider;
		
		Registration(T sProvider)
		{
			provider = sProvider;
		}
		
		public T getProvider()
		{
			return provider;
		}
	}
	
	public Server()
	{
		Bukkit.server = this;
	}
	
	// Reads plugin.yml from the class path, registers its commands, creates the main class and enables it.
	public void load() throws ReflectiveOperationException
	{
		FileConfiguration description = YamlConfiguration.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : description.getConfigurationSection("commands").getKeys(false))
		{
			Command command = new Command(name);
			commands.put(name.toLowerCase(), command);
			for (String alias : description.getStringList("commands." + name + ".aliases")) commands.put(alias.toLowerCase(), command);
		}
		((JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance()).onEnable();
	}
	
	public CommandSender getConsoleSender()
	{
		return console;
	}
	
	public Command getPluginCommand(String sName)
	{
		return commands.get(sName.toLowerCase());
	}
	
	// A line that no plug-in handles is told to the sender.
	public boolean dispatchCommand(CommandSender sSender, String sLine)
	{
		String[] words = sLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
		{
			sSender.sendMessage("No plug-in handles: " + sLine);
			return false;
		}
		try
		{
			return command.getExecutor().onCommand(sSender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}catch (RuntimeException e)
		{
			Bukkit.getLogger().log(Level.SEVERE, "Unhandled exception executing /" + sLine, e);
			return false;
		}
	}
	
	public Server getServicesManager()
	{
		return this;
	}
	
	public void register(Class<?> sService, Object sProvider)
	{
		services.put(sService, sProvider);
	}
	
	// Null when nothing is registered for the service.
	public <T> Registration<T> getRegistration(Class<T> sService)
	{
		return services.containsKey(sService) ? new Registration<T>(sService.cast(services.get(sService))) : null;
	}
	
	public Server getPluginManager()
	{
		return this;
	}
	
	public void registerEvents(Listener sListener, JavaPlugin sPlugin)
	{
		for (Method method : sListener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {sListener, method});
		}
	}
	
	// Calls each handler that takes this kind of event; what a handler throws is logged.
	public void callEvent(Event sEvent)
	{
		for (Object[] handler : handlers)
		{
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(sEvent)) continue;
			try
			{
				method.invoke(handler[0], sEvent);
			}catch (ReflectiveOperationException e)
			{
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + sEvent.getClass().getSimpleName(), e);
			}
		}
	}
	
	// A click on a slot of the open inventory; slots past its end are the player's own, from 0.
	public InventoryClickEvent click(Player sPlayer, int sSlot)
	{
		Inventory open = sPlayer.getOpenInventory();
		Inventory clicked = sSlot < open.getSize() ? open : sPlayer.getInventory();
		InventoryClickEvent event = new InventoryClickEvent(sPlayer, open, clicked, clicked.getItem(clicked == open ? sSlot : sSlot - open.getSize()));
		callEvent(event);
		return event;
	}
	
	// Drinks the item in a slot of the player's own inventory; it is used up unless the event is cancelled.
	public void drink(Player sPlayer, int sSlot)
	{
		ItemStack item = sPlayer.getInventory().getItem(sSlot);
		if (item == null) throw new IllegalArgumentException("Slot " + sSlot + " is empty");
		PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(sPlayer, item);
		callEvent(event);
		if (!event.isCancelled()) sPlayer.getInventory().setItem(sSlot, null);
	}
	
	// Arguments: the player's name, its permissions split by commas, and its starting balance.
	public static void main(String[] args) throws ReflectiveOperationException
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s %6$s%n");
		Server server = new Server();
		server.load();
		Player player = new Player(args[0], args[1].split(","));
		// Without a starting balance, no economy is registered.
		Economy economy = new SimpleEconomy();
		if (args.length > 2)
		{
			server.register(Economy.class, economy);
			economy.depositPlayer(player, Double.parseDouble(args[2]));
		}
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
		{
			String line = input.nextLine().trim();
			System.out.println("> " + line);
			try
			{
				if (line.startsWith("/")) server.dispatchCommand(player, line.substring(1));
				else if (line.startsWith("click ")) System.out.println(server.click(player, Integer.parseInt(line.substring(6).trim())).isCancelled() ? "(click cancelled)" : "(click not cancelled)");
				else if (line.startsWith("drink ")) server.drink(player, Integer.parseInt(line.substring(6).trim()));
				else System.out.println("Type /<command> [args], click <slot> or drink <slot>.");
			}catch (RuntimeException e)
			{
				System.out.println(e);
			}
			System.out.println("Balance " + (args.length > 2 ? economy.getBalance(player) : "none") + ", " + player.getInventory());
		}
	}
}
