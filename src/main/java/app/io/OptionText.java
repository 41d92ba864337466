package app.io;

import app.io2.Encoder;

/**
 * OptionText whose key is built from its block's template: '#' is replaced by the id,
 * or by the id divided by 1000 for block codes 62, 64 and 70.
 */
public final class OptionText {
	public int id;
	public Encoder block;
	private String key;

	public final String getKey() {
		// Built once and cached, so later changes to id or block leave the key unchanged.
		if (this.key == null) {
			// Float division keeps the fraction: id 1500 gives "1.5", id 2000 gives "2.0".
			if (this.block.type == 62 || this.block.type == 64 || this.block.type == 70)
				this.key = TextUtil.replace(this.block.label, "#", String.valueOf(this.id / 1000.0F));
			else
				this.key = TextUtil.replace(this.block.label, "#", String.valueOf(this.id));
		}
		return this.key;
	}

}
