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
		SizeEstimator spobj = createSize();
		spobj.counting = true;
		// Signed change from the stored offset; moving backwards makes it negative and lowers
		// weights. From 100 to 104 gives 4, so a type-21 entry gains 600.
		int size = offset - spobj.offset;
		// With no change, the offset and all weights stay as they were.
		if(size != 0) {
			spobj.offset = offset;
			if(spobj.items != null) {
				for(int i=0; i<spobj.items.size(); i++) {
					Entry list = (Entry)spobj.items.elementAt(i);
					// Types 6 and 7 gain 15 per unit. Type 16 gains 3. Any type not tested below
					// keeps its weight.
					if(list.header.weight != 6 && list.header.weight != 7) {
						if(
						list.header.weight != 8 &&
						list.header.weight != 9 &&
						list.header.weight != 19
						) {
							if(
							list.header.weight != 10 &&
							list.header.weight != 11 &&
							list.header.weight != 12 &&
							list.header.weight != 13 &&
							list.header.weight != 14 &&
							list.header.weight != 15 &&
							list.header.weight != 17 &&
							list.header.weight != 18 &&
							list.header.weight != 20
							) {
								if(
								list.header.weight != 21 &&
								list.header.weight != 22 &&
								list.header.weight != 23 &&
								list.header.weight != 24 &&
								list.header.weight != 25 &&
								list.header.weight != 26
								) {
									if(list.header.weight == 16) {
										list.weight += 3*size;
									}
								} else {
									list.weight += 150*size;
								}
							} else {
								list.weight += 5*size;
							}
						} else {
							list.weight += 10*size;
						}
					} else {
						list.weight += 15*size;
					}
				}
			}
		}
		return spobj;
	}
}
