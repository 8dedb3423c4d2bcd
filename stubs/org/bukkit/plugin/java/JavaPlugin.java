// Stand-in for Bukkit's JavaPlugin: a plug-in described by its plugin.yml, with its config.yml in
// plugins/<name>/ under the working directory.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	private final FileConfiguration description = YamlConfiguration.load(getResource("plugin.yml"));
	private FileConfiguration config;
	
	public void onEnable()
	{
	}
	
	public String getName()
	{
		return description.getString("name");
	}
	
	public Server getServer()
	{
		return Bukkit.getServer();
	}
	
	public Command getCommand(String sName)
	{
		return getServer().getPluginCommand(sName);
	}
	
	// A file bundled with the plug-in, or null.
	public InputStream getResource(String sPath)
	{
		return getClass().getClassLoader().getResourceAsStream(sPath);
	}
	
	private File getConfigFile()
	{
		return new File("plugins/" + getName() + "/config.yml");
	}
	
	// Writes the bundled config.yml, unless the file is there already.
	public void saveDefaultConfig()
	{
		if (getConfigFile().exists()) return;
		try
		{
			FileUtils.copyInputStreamToFile(getResource("config.yml"), getConfigFile());
		}catch (IOException e)
		{
			Bukkit.getLogger().severe("Cannot write " + getConfigFile() + ": " + e);
		}
	}
	
	// Reads config.yml again; a key it lacks is read from the bundled one.
	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(getConfigFile());
		config.setDefaults(YamlConfiguration.load(getResource("config.yml")));
	}
	
	public FileConfiguration getConfig()
	{
		if (config == null) reloadConfig();
		return config;
	}
}
