package ba.bar.events;

import ba.bar.Main;
import ba.bar.controllers.DrinkController;
import ba.bar.models.Drink;
import ba.bar.models.Reward;
import ba.bar.utilities.Utils;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class PlayerItemConsume implements Listener
{
	private DrinkController drinkController = Main.getDrinkController();
	
	@EventHandler
	public void onItemConsume(PlayerItemConsumeEvent event)
	{
		//Check each drink item
		for (Drink drink : drinkController.getDrinks())
		{
			ArrayList<String> lore = new ArrayList<String>();
			
			for (String line : drink.lore) 
			{
				lore.add(Utils.convertColorCodes(line));
			}
			
			//Check item consumed against drink items
			if (Utils.convertColorCodes(drink.name).equals(event.getItem().getItemMeta().getDisplayName())
					&& lore.equals(event.getItem().getItemMeta().getLore()))
			{
				//Started with lose, so if this doesn't get filled, player lost.
				boolean win = false;
				// Rewards are rolled independently in config order.
				for (Reward reward : drink.rewards)
				{
					//Check reward to see if they've won
					if (Utils.checkWin(reward.chance))
					{
						win = true;
						
						/*
						 * Run rewards
						 */
						for (String command : reward.commands)
						{
							// For example, "[money] 250" deposits 250.0. Any other line runs as a
							// console command.
							if (command.startsWith("[money]"))
							{
								command = command.replace("[money]", "");
								command = command.trim();
								Utils.addFundsToPlayer(event.getPlayer(), Double.valueOf(command));
							}else {
								Utils.runCommands(event.getPlayer(), command);
							}
						}
						
						//Send win message
						String message = Utils.getPrefix() + " " + Utils.getWinMessage(drink, reward);
						event.getPlayer().sendMessage(Utils.convertColorCodes(message));
						
						//Stop if only one chance
						if (!drink.winMultiple) return;
					}
				}
				
				//If they haven't been set to winner
				if (!win)
				{
					//Send lose message
					String message = Utils.getPrefix()+ " " + Utils.getLoseMessage(drink);
					event.getPlayer().sendMessage(Utils.convertColorCodes(message));
				}
			}
		}
		
		
	}
}
