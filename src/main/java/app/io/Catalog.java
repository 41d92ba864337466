package app.io;

/**
 * A catalog holding a counter, record and label entries, a creation timestamp and a table of codes.
 */
public final class Catalog {
	/** The catalog counter value */
	public long counter = 0;

	/** The records included in this catalog */
	public RecordEntry[] records;
	
	/** The labels included in this catalog */
	public LabelEntry[] labels;
	
	/** The timestamp when this catalog was created */
	public long createdAt = System.currentTimeMillis();

	/** The instruction codes included in this catalog */
	public short[] codes;
}
