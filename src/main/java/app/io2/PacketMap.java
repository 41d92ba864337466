/*
 * Keeps key-value entries in a public Hashtable, passing get, put and clear straight through and
 * basing equality and hash code on those entries.
 */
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
		// Hashtable throws NullPointerException on a null key or data, and replaces any earlier
		// value for an equal key.
		map.put(key, data);
	}

	public final void clear()
	{
		map.clear();
	}

	@Override
	public final boolean equals(Object obj)
	{
		// Equal to another PacketMap with equal entries.
		return obj instanceof PacketMap && map.equals(((PacketMap) obj).map);
	}

	@Override
	public final int hashCode()
	{
		return map.hashCode();
	}
}
