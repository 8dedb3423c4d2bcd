/*
 * Holds one reward of a drink: its config key, the commands it runs, its percent chance and its
 * win text.
 */
package ba.bar.models;

import java.util.ArrayList;

public class Reward 
{
	public String rewardName = "";
	public ArrayList<String> commands = new ArrayList<String>();
	public double chance = 0;
	public String wonText;
	
	public Reward(String sRewardName, ArrayList<String> sCommands, double sChance, String sWonText)
	{
		rewardName = sRewardName;
		commands = sCommands;
		chance = sChance;
		wonText = sWonText;
	}
}
