// Stand-in for the server: a tree of values reached by dotted paths, falling back to the root's
// defaults where a path holds nothing.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final ConfigurationSection root;
	private final String path;
	protected ConfigurationSection defaults;

	protected ConfigurationSection() {
		this(null, "");
	}

	private ConfigurationSection(ConfigurationSection root, String path) {
		this.root = root == null ? this : root;
		this.path = path;
	}

	private String full(String p) {
		return path.isEmpty() ? p : path + "." + p;
	}

	public Object get(String p) {
		Object v = own(p);
		ConfigurationSection d = root.defaults;
		return v == null && d != null ? d.get(full(p)) : v;
	}

	/** The value at the path, without defaults. */
	protected Object own(String p) {
		int i = p.indexOf('.');
		Object v = map.get(i < 0 ? p : p.substring(0, i));
		return i < 0 ? v : v instanceof ConfigurationSection ? ((ConfigurationSection) v).own(p.substring(i + 1)) : null;
	}

	/** A null value removes the path and all under it; a map becomes a section. */
	public void set(String p, Object value) {
		int i = p.indexOf('.');
		if (i < 0) {
			if (value == null) {
				map.remove(p);
			} else if (value instanceof Map) {
				ConfigurationSection s = createSection(p);
				for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) s.set(String.valueOf(e.getKey()), e.getValue());
			} else {
				map.put(p, value);
			}
			return;
		}
		String head = p.substring(0, i);
		Object v = map.get(head);
		if (!(v instanceof ConfigurationSection)) {
			if (value == null) return;
			v = new ConfigurationSection(root, full(head));
			map.put(head, v);
		}
		((ConfigurationSection) v).set(p.substring(i + 1), value);
	}

	public ConfigurationSection createSection(String p) {
		ConfigurationSection s = new ConfigurationSection(root, full(p));
		set(p, s);
		return s;
	}

	public ConfigurationSection getConfigurationSection(String p) {
		Object v = get(p);
		return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
	}

	/** The keys of this section, and with deep the dotted paths of all below it. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(e.getKey());
			if (deep && e.getValue() instanceof ConfigurationSection) {
				for (String k : ((ConfigurationSection) e.getValue()).getKeys(true)) keys.add(e.getKey() + "." + k);
			}
		}
		return keys;
	}

	public String getString(String p) {
		Object v = get(p);
		return v == null ? null : v.toString();
	}

	public int getInt(String p) {
		Object v = get(p);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String p) {
		Object v = get(p);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String p) {
		Object v = get(p);
		return v instanceof Boolean && (Boolean) v;
	}

	public List<String> getStringList(String p) {
		List<String> list = new ArrayList<String>();
		Object v = get(p);
		if (v instanceof List) {
			for (Object o : (List<?>) v) if (o != null) list.add(o.toString());
		}
		return list;
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).toMap() : v);
		}
		return out;
	}
}
