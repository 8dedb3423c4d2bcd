package ba.bar.events;

import ba.bar.Main;
import ba.bar.controllers.ConfigController;
import ba.bar.controllers.DrinkController;
import ba.bar.models.Drink;
import ba.bar.utilities.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener
{
	private ConfigController configController = Main.getConfigController();
	private DrinkController drinkController = Main.getDrinkController();
	
	@EventHandler
	public void OnInvClick(InventoryClickEvent e)
	{
		// Shop clicks are recognised only by the inventory title, so any inventory with the
		// configured title is treated as the shop.
		if (e.getInventory().getTitle().equals(configController.getShopTitle()))
		{
			// Cancelled up front, so no item can be moved out of the shop whatever happens below.
			e.setCancelled(true);
			Player player = (Player)(e.getWhoClicked());
			// Checked before any money is taken, so a purchase never charges a player who has no
			// room for the drink.
			if (player.getInventory().firstEmpty() == -1)
			{
				player.sendMessage(Utils.getPrefix() + ChatColor.GRAY + " Your inventory is full!");
				return;
			}
			
			//Check each drink item
			for (Drink drink : drinkController.getDrinks())
			{
				// Matching rebuilds each drink item and compares by equality, so the clicked item
				// must be in the shop and match createDrink exactly.
				if (e.getClickedInventory() == e.getInventory() && Utils.createDrink(drink).equals(e.getCurrentItem()))
				{
					double playerBal = Utils.getBalance(player);
					
					//If vault fetched the balance
					if (playerBal != -1)
					{
						//If player had enough to purchase drink
						if (playerBal >= drink.price)
						{
							//Close inventory and withdraw money
							player.closeInventory();
							Utils.withdrawFundsFromPlayer(player, drink.price);
							//Send success message
							player.sendMessage(Utils.getPrefix() + " " + Utils.getPurchaseSuccessMsg(drink));
							//Give player drink
							player.getInventory().addItem(Utils.createDrink(drink));
						}else {
							player.closeInventory();
							player.sendMessage(Utils.getPrefix() + " " + Utils.getPurchaseFailureMsg(drink));
						}	
					}else{
						//Player won't be able to do anything
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
