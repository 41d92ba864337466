package app.io;

/** Represents a section of the save file with offset names */
public final class Section {
	/** Index of the section */
	public int index;
	
	/** The kind of section */
	public byte kind;
	
	/** The title of the section */
	public String title;
	
	/** The size of the section */
	public int size;
	
	/** The offset names for this section */
	public String[] names;
	
	/** A count kept for this section */
	public int count;
	
	/** The parts of this section */
	public SectionPart[] parts;
}
