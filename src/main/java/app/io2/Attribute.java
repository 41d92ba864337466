package app.io2;

/**
 * Builds the encoder's label with "#" replaced by the value and caches it.
 * For encoder types 62, 64 and 70 the value is shown divided by 1000.
 */
public final class Attribute {
    public int value;
    public Encoder encoder;
    private String cachedText;

    /**
     * An option of the template with the given id, holding the given value.
     */
    public Attribute(int id, int value) {
        this.encoder = Encoder.templates[id];
        this.value = value;
    }

    public final String getText() {
        // Computed only once, so later changes to value or encoder never alter the returned text.
        if (this.cachedText == null) {
            if (this.encoder.type != 62
                    && this.encoder.type != 64
                    && this.encoder.type != 70) {
                this.cachedText = StringUtil.replace(this.encoder.label, "#", String.valueOf(this.value));
            } else {
                // Float division, so a value of 2500 shows as "2.5".
                float v = this.value / 1000.0F;
                this.cachedText = StringUtil.replace(this.encoder.label, "#", String.valueOf(v));
            }
        }
        return this.cachedText;
    }
}
