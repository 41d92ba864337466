package app;

public final class SizeEstimator
{
	// Moves to the given offset and adds weight to each entry, scaled by the change
	// and chosen by the entry header's type.
	public SizeEstimator estimate(int offset)
	{
		SizeEstimator spobj = createSize();
		spobj.counting = true;
		int obcount = offset;
		// Signed change from the stored offset; moving backwards makes it negative and lowers
		// weights. From 100 to 104 gives 4, so a type-21 entry gains 600.
		int size = obcount - spobj.offset;
		// With no change, the offset and all weights stay as they were.
		if(size != 0) {
			spobj.offset = obcount;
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
