package app;

import app.io2.MyVector;

public final class SizeEstimator
{
	/**
	 * An option of the item: its template (header, whose weight is the template id) and its value
	 * (weight).
	 */
	public static final class Entry
	{
		public Header header;
		public int weight;
	}

	/** An option template as Entry names it: weight is its id. */
	public static final class Header
	{
		public int weight;
	}

	/** The item's options (Entry), whether it is a copy made for an offset, and that offset. */
	public MyVector items;
	public boolean counting;
	public int offset;

	/** A copy of this item: the same flag and offset, and options of its own. */
	final SizeEstimator createSize()
	{
		SizeEstimator copy = new SizeEstimator();
		copy.counting = counting;
		copy.offset = offset;
		if(items != null) {
			copy.items = new MyVector();
			for(int i=0; i<items.size(); i++) {
				Entry option = (Entry)items.elementAt(i);
				Entry entry = null;
				if(option != null) {
					entry = new Entry();
					entry.header = option.header;
					entry.weight = option.weight;
				}
				copy.items.addElement(entry);
			}
		}
		return copy;
	}

	// Moves to the given offset and adds weight to each entry, scaled by the change
	// and chosen by the entry header's type.
	public SizeEstimator estimate(int offset)
	{
		SizeEstimator copy = createSize();
		copy.counting = true;
		// Signed change from the stored offset; moving backwards makes it negative and lowers
		// weights. From 100 to 104 gives 4, so a type-21 entry gains 600.
		int delta = offset - copy.offset;
		// With no change, the offset and all weights stay as they were.
		if(delta != 0) {
			copy.offset = offset;
			if(copy.items != null) {
				for(int i=0; i<copy.items.size(); i++) {
					Entry entry = (Entry)copy.items.elementAt(i);
					// Types 6 and 7 gain 15 per unit. Type 16 gains 3. Any type not tested below
					// keeps its weight.
					if(entry.header.weight != 6 && entry.header.weight != 7) {
						if(
						entry.header.weight != 8 &&
						entry.header.weight != 9 &&
						entry.header.weight != 19
						) {
							if(
							entry.header.weight != 10 &&
							entry.header.weight != 11 &&
							entry.header.weight != 12 &&
							entry.header.weight != 13 &&
							entry.header.weight != 14 &&
							entry.header.weight != 15 &&
							entry.header.weight != 17 &&
							entry.header.weight != 18 &&
							entry.header.weight != 20
							) {
								if(
								entry.header.weight != 21 &&
								entry.header.weight != 22 &&
								entry.header.weight != 23 &&
								entry.header.weight != 24 &&
								entry.header.weight != 25 &&
								entry.header.weight != 26
								) {
									if(entry.header.weight == 16) {
										entry.weight += 3*delta;
									}
								} else {
									entry.weight += 150*delta;
								}
							} else {
								entry.weight += 5*delta;
							}
						} else {
							entry.weight += 10*delta;
						}
					} else {
						entry.weight += 15*delta;
					}
				}
			}
		}
		return copy;
	}
}
