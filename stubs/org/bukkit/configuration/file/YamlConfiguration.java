// Stand-in for Bukkit's YamlConfiguration, parsing with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	private YamlConfiguration(Map<?, ?> sValues)
	{
		super(sValues == null ? new LinkedHashMap<Object, Object>() : sValues);
	}
	
	public static YamlConfiguration load(InputStream sStream)
	{
		return new YamlConfiguration((Map<?, ?>) new Yaml().load(sStream));
	}
	
	public static YamlConfiguration loadConfiguration(Reader sReader)
	{
		return new YamlConfiguration((Map<?, ?>) new Yaml().load(sReader));
	}
	
	// A file that can't be read gives an empty configuration, and the error is logged.
	public static YamlConfiguration loadConfiguration(File sFile)
	{
		try (InputStream stream = new FileInputStream(sFile))
		{
			return load(stream);
		}catch (IOException e)
		{
			Bukkit.getLogger().severe("Cannot load " + sFile + ": " + e);
			return new YamlConfiguration(null);
		}
	}
}
