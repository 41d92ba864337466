/*
 * Parses a binary stream into eight shared static Tile tables, each keyed by the decimal string of
 * a short read from the stream. load clears the tables, then fills them in a fixed order: three
 * record groups sharing one count, a group of flat key/value pairs, three more record groups
 * sharing a second count, and finally a group of six-row short arrays. Each record becomes a
 * TerrainLoader node whose count holds its value and whose own children Tile holds child nodes
 * carrying offset and index. The static initializer creates the tables, and clears sets them all
 * to null.
 */
import app.io2.Static;

public final class TerrainLoader {
	public static Tile tileA;
	public static Tile tileB;
	public static Tile tileC;
	public static Tile tileD;
	public static Tile tileE;
	public static Tile tileF;

	/**
	 * Filled only by the key/value pair group in load.
	 */
	private static Tile tileG;

	public static Tile tileH;
	/**
	 * Set only on child nodes built inside a record; top-level nodes keep 0.
	 */
	public int offset;
	/**
	 * Set only on top-level nodes, from the short read after the key.
	 */
	public int count;

	/**
	 * Each node owns its own children table, which stays empty for records with no triples.
	 */
	public Tile children = new Tile();
	public int index;

	static {
		Static.regClass(18);
		// Runs after registration, so every table exists before the first load.
		cinitclone();
	}

	/**
	 * Replaces each table with a new empty Tile, so load can run again after clears.
	 */
	public static void cinitclone() {
		tileC = new Tile();
		tileD = new Tile();
		tileH = new Tile();
		tileB = new Tile();
		tileF = new Tile();
		tileA = new Tile();
		tileG = new Tile();
		tileE = new Tile();
	}

	public TerrainLoader() {
		this.offset = 0;
		this.index = 0;
	}

	// Reads the tables from the stream; each record holds a key, a count and
	// optional (key, offset, index) triples stored as child entries.
	public static void load(Reader reader) {
		// Any exception, such as the stream ending early or a table being null after clears, ends
		// load silently and leaves the tables filled only up to that point.
		try {
			// Clearing first makes a reload replace the earlier contents rather than add to them.
			tileH.entries.clear();
			tileC.entries.clear();
			tileD.entries.clear();
			tileA.entries.clear();
			tileB.entries.clear();
			tileF.entries.clear();
			tileG.entries.clear();
			tileE.entries.clear();
			// This unsigned count (0 to 255) is reused by the next three record groups.
			int total = reader.stream.readUnsignedByte();

			int i;
			byte length;
			short key;
			short value;
			int j;
			short childKey;
			short childOffset;
			short childIndex;
			TerrainLoader node;
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				// The length counts the key and value shorts plus three shorts per child. For
				// length 8, j takes 0 and 3, giving two triples. For length 2 or less, no children
				// are read.
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileC.add(String.valueOf(key), node);
			}
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileD.add(String.valueOf(key), node);
			}
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileH.add(String.valueOf(key), node);
			}
			// The loop steps by 2, so this count is in shorts rather than pairs; a count of 6
			// reads three key/value pairs.
			total = reader.stream.readUnsignedByte();
			for (i = 0; i < total; i += 2) {
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				tileG.add(String.valueOf(key), node);
			}

			// A second count, shared by the tileB, tileF and tileA groups.
			total = reader.stream.readUnsignedByte();
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileB.add(String.valueOf(key), node);
			}
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileF.add(String.valueOf(key), node);
			}
			for (i = 0; i < total; ++i) {
				length = reader.stream.readByte();
				key = reader.stream.readShort();
				value = reader.stream.readShort();
				node = new TerrainLoader();
				node.count = value;
				for (j = 0; j < length - 2; j += 3) {
					childKey = reader.stream.readShort();
					childOffset = reader.stream.readShort();
					childIndex = reader.stream.readShort();
					TerrainLoader child = new TerrainLoader();
					child.offset = childOffset;
					child.index = childIndex;
					node.children.add(String.valueOf(childKey), child);
				}
				tileA.add(String.valueOf(key), node);
			}
			// This is a signed byte, so a negative count reads no entries.
			length = reader.stream.readByte();
			for (i = 0; i < length; ++i) {
				key = reader.stream.readShort();
				// Each of the six rows starts with a signed byte length followed by that many
				// shorts. A negative length throws, which the outer catch swallows.
				int[][] table = new int[6][];
				for (j = 0; j < 6; ++j) {
					value = reader.stream.readByte();
					table[j] = new int[value];
					for (int k = 0; k < value; ++k) {
						table[j][k] = reader.stream.readShort();
					}
				}
				tileE.add(String.valueOf(key), table);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * After this call, load fails silently until cinitclone has recreated the tables.
	 */
	public static void clears() {
		tileA = null;
		tileB = null;
		tileC = null;
		tileD = null;
		tileE = null;
		tileF = null;
		tileG = null;
		tileH = null;
	}
}
