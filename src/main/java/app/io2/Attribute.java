package app.io2;

/**
 * Builds the encoder's label with "#" replaced by the value and caches it.
 * For encoder types 62, 64 and 70 the value is shown divided by 1000.
 */
public final class Attribute {
    public int index;
    public Encoder encoder;
    private String cachedValue;

    /**
     * An option of the template with the given id, holding the given value.
     */
    public Attribute(int id, int value) {
        this.encoder = Encoder.templates[id];
        this.index = value;
    }

    public final String getText() {
        // Computed only once, so later changes to index or encoder never alter the returned text.
        if (this.cachedValue == null) {
            if (this.encoder.type != 62
                    && this.encoder.type != 64
                    && this.encoder.type != 70) {
                this.cachedValue = StringUtil.replace(this.encoder.label, "#", String.valueOf(this.index));
            } else {
                // Float division, so an index of 2500 shows as "2.5".
                float v = this.index / 1000.0F;
                this.cachedValue = StringUtil.replace(this.encoder.label, "#", String.valueOf(v));
            }
        }
        return this.cachedValue;
    }
}
