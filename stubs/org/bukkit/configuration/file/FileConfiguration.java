// Stand-in for Bukkit's FileConfiguration: values read by dotted path, such as "Drinks.Beer.Price".
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection
{
	private FileConfiguration defaults;
	
	public FileConfiguration(Map<?, ?> sValues)
	{
		super(sValues);
	}
	
	// Read where a key is missing.
	public void setDefaults(FileConfiguration sDefaults)
	{
		defaults = sDefaults;
	}
	
	private Object get(String sPath)
	{
		Object value = values;
		for (String key : sPath.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(sPath) : value;
	}
	
	public String getString(String sPath)
	{
		Object value = get(sPath);
		return value == null ? null : value.toString();
	}
	
	// Missing or not a number reads as 0.
	public int getInt(String sPath)
	{
		Object value = get(sPath);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public boolean getBoolean(String sPath)
	{
		return Boolean.TRUE.equals(get(sPath));
	}
	
	// Always an ArrayList, empty when missing.
	public List<String> getStringList(String sPath)
	{
		List<String> list = new ArrayList<String>();
		Object value = get(sPath);
		if (value instanceof List) for (Object item : (List<?>) value) list.add(String.valueOf(item));
		return list;
	}
	
	public ConfigurationSection getConfigurationSection(String sPath)
	{
		Object value = get(sPath);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}
}
