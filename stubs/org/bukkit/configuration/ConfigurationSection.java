// Stand-in for Bukkit's ConfigurationSection: one map of a YAML file.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
	protected final Map<?, ?> values;
	
	public ConfigurationSection(Map<?, ?> sValues)
	{
		values = sValues;
	}
	
	// The direct children in file order; deep listing is not done.
	public Set<String> getKeys(boolean sDeep)
	{
		Set<String> keys = new LinkedHashSet<String>();
		for (Object key : values.keySet()) keys.add(String.valueOf(key));
		return keys;
	}
}
