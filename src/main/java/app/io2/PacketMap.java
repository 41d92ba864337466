package app.io2;

import java.util.Hashtable;

public class PacketMap
{
	public Hashtable map;

	public PacketMap()
	{
		map = new Hashtable();
	}

	public final Object get(Object key)
	{
		return map.get(key);
	}

	public final void put(Object key, Object data)
	{
		map.put(key, data);
	}

	public final void clear()
	{
		map.clear();
	}

	@Override
	public final boolean equals(Object obj)
	{
		// Delegates to the inner table, so obj must be a Map with equal entries.
		return map.equals(obj);
	}
}
