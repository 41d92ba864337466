package app.io;

/** Represents a named entry with a start and end code point */
public final class CodeRange {
	/** Whether this entry has been resolved */
	public boolean resolved = false;

	/** Starting code point */
	public short startCode;

	/** Ending code point */
	public short endCode;

	/** The name of the entry */
	public String name;
	
	// Constructs the entry
	public CodeRange(String name, short start, short end) {
		// Start and end codes are stored unchecked, so endCode may be below startCode; resolved
		// stays false.
		this.startCode = start;
		this.endCode = end;
		this.name = name;
	}
}
