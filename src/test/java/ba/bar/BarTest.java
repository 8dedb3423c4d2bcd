/*
 * Drives the plug-in end to end through the stub server. Before each test the plugins folder is
 * wiped, an economy is registered and the plug-in is enabled. Tests then dispatch commands, click
 * slots and drink items, and check the messages, balances and inventories that result. The log
 * filter turns any log line into a failure, so only a test that lifts it may log.
 */
package ba.bar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.SimpleEconomy;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test loads the plug-in from plugin.yml into the stand-in server, under target/server/.
class BarTest
{
	/**
	 * Holds all three BABar permissions; stranger has none, so each of its commands is refused.
	 */
	private final Player player = new Player("Steve", "BABar.bar", "BABar.reload", "BABar.help");
	private final Player stranger = new Player("Alex");
	private final SimpleEconomy economy = new SimpleEconomy();
	private Server server;
	
	@BeforeEach
	void start() throws Exception
	{
		// Wiping plugins/ makes every test start from the bundled files, so a drinks.yml written
		// by one test never reaches the next.
		FileUtils.deleteDirectory(new File("plugins"));
		// Whatever the server logs fails the test, unless the test expects it.
		Bukkit.getLogger().setFilter(record -> { throw new AssertionError(record.getMessage()); });
		server = new Server();
		server.register(Economy.class, economy);
		server.load();
	}
	
	// Chance 100 always wins and 0 never does.
	private void writeDrinks() throws IOException
	{
		FileUtils.writeStringToFile(new File("plugins/BABar/drinks.yml"), "Drinks:\n"
				+ "  A: {Slot: 0, Name: '&aA', Price: 10, RewardText: dry, Rewards: {One: {Chance: 100, WonText: one,"
				+ " Commands: ['[money] 5', 'give %PLAYER% bread']}, Two: {Chance: 100, WonText: two}}}\n"
				+ "  B: {Slot: 1, Name: B, Price: 10, WinMultiple: true, Rewards: {One: {Chance: 100, WonText: one},"
				+ " Two: {Chance: 0}, Three: {Chance: 100, WonText: three}}}\n"
				+ "  C: {Slot: 2, Name: C, Price: 10, RewardText: dry, Rewards: {One: {Chance: 0}}}\n", StandardCharsets.UTF_8);
		// The drinks file is written after the plug-in has loaded, so it is read only through this
		// reload.
		server.dispatchCommand(player, "babar reload");
	}
	
	private String buyAndDrink(int sSlot) throws IOException
	{
		writeDrinks();
		economy.depositPlayer(player, 100);
		server.dispatchCommand(player, "babar");
		server.click(player, sSlot);
		// Drops the purchase messages so that only what drinking says is returned.
		player.messages.clear();
		// The bought drink lands in slot 0 of the empty inventory, as the buying test checks.
		server.drink(player, 0);
		return String.join("\n", player.messages);
	}
	
	@Test
	void startWritesBothFilesAndRoutesCommandAndAlias()
	{
		assertEquals(2, Main.getDrinkController().getDrinks().size());
		server.dispatchCommand(player, "bar");
		assertEquals("\u00a76\u00a7lThe Bar", player.getOpenInventory().getTitle());
	}
	
	@Test
	void barShowsDrinksAtTheirSlotsOnlyWithPermission()
	{
		server.dispatchCommand(player, "BABar");
		ItemStack whiskey = player.getOpenInventory().getItem(1);
		assertEquals("\u00a7cWhiskey", whiskey.getItemMeta().getDisplayName());
		assertEquals("\u00a77Every reward may come.", whiskey.getItemMeta().getLore().get(0));
		server.dispatchCommand(stranger, "babar");
		assertTrue(stranger.messages.get(0).contains("Insufficient permissions!"));
		assertSame(stranger.getInventory(), stranger.getOpenInventory());
		// The console passes every permission check in the stub server but is not a player.
		server.dispatchCommand(server.getConsoleSender(), "babar");
		assertTrue(server.getConsoleSender().messages.get(0).endsWith("Only players can open the bar."));
	}
	
	@Test
	void reloadHelpAndUnknownSubcommands() throws IOException
	{
		writeDrinks();
		assertTrue(player.messages.get(0).endsWith("reloaded!"));
		server.dispatchCommand(player, "babar");
		assertEquals("\u00a7aA", player.getOpenInventory().getItem(0).getItemMeta().getDisplayName());
		server.dispatchCommand(player, "babar help");
		assertTrue(player.messages.get(3).contains("/BABar reload"));
		server.dispatchCommand(player, "babar nope");
		assertTrue(player.messages.get(5).endsWith("Unknown command."));
		server.dispatchCommand(stranger, "babar reload");
		server.dispatchCommand(stranger, "babar help");
		assertTrue(stranger.messages.get(1).contains("Insufficient permissions!"));
		assertEquals(2, stranger.messages.size());
	}
	
	@Test
	void buyingAtTheExactPriceChargesAndGivesTheDrink()
	{
		economy.depositPlayer(player, 50);
		server.dispatchCommand(player, "babar");
		// Slot 5 holds no drink; the zero balance below and the log filter show that this click
		// neither buys nor throws.
		server.click(player, 5);
		assertTrue(server.click(player, 0).isCancelled());
		assertEquals(0, economy.getBalance(player));
		assertEquals("\u00a76Beer", player.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertSame(player.getInventory(), player.getOpenInventory());
	}
	
	@Test
	void tooLittleMoneyOrAFullInventoryBuysNothing()
	{
		// One short of the 50 that Beer costs; the deposit below makes it exact, so only the full
		// inventory blocks the second try.
		economy.depositPlayer(player, 49);
		server.dispatchCommand(player, "babar");
		assertTrue(server.click(player, 0).isCancelled());
		assertTrue(player.messages.get(0).contains("You cannot afford"));
		assertNull(player.getInventory().getItem(0));
		economy.depositPlayer(player, 1);
		for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Material.POTION, 1));
		server.dispatchCommand(player, "babar");
		assertTrue(server.click(player, 0).isCancelled());
		assertTrue(player.messages.get(1).endsWith("Your inventory is full!"));
		assertEquals(50, economy.getBalance(player));
	}
	
	@Test
	void noEconomyBuysNothing() throws Exception
	{
		// The filter is lifted so that a log line from this economy-less server does not fail the
		// test.
		Bukkit.getLogger().setFilter(null);
		server = new Server();
		server.load();
		server.dispatchCommand(player, "babar");
		assertTrue(server.click(player, 0).isCancelled());
		assertNull(player.getInventory().getItem(0));
		assertTrue(player.messages.isEmpty());
	}
	
	@Test
	void aWinPaysRunsItsCommandsAndStopsTheRoll() throws IOException
	{
		String said = buyAndDrink(0);
		assertTrue(said.contains("You won one!"));
		assertFalse(said.contains("two"));
		// 100 deposited, 10 paid for A, 5 added by its [money] reward: 95.
		assertEquals(95, economy.getBalance(player));
		// %PLAYER% became Steve and the command ran as the console, which the stub server tells
		// that no plug-in handles give.
		assertTrue(server.getConsoleSender().messages.contains("No plug-in handles: give Steve bread"));
		// B wins One and Three but not Two; (?s) lets .* cross the line breaks that join the
		// messages.
		assertTrue(buyAndDrink(1).matches("(?s).*won one!.*won three!.*"));
	}
	
	@Test
	void noWinSendsTheLoseMessageAndOtherItemsDoNothing() throws IOException
	{
		assertTrue(buyAndDrink(2).contains("No luck: dry."));
		player.getInventory().setItem(0, new ItemStack(Material.POTION, 1));
		server.drink(player, 0);
		// Still only the lose message: a plain potion is not a bar drink, so drinking it adds
		// nothing.
		assertEquals(1, player.messages.size());
	}
}
