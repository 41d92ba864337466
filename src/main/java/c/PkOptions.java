/*
 * Bundles one task's settings: alias and label lists parsed from text, plus count, level and the
 * caller's arrays.
 */
package c;

public final class PkOptions {
    public short level;
    public String[] labels;
    public int count;
    public short[] values;
    public String[] tags;
    public String[] aliases;

    public PkOptions(byte count,
                     String aliasText, String label, String[] tagNames, short[] valueList, short levelValue) {
        this.count = count;
        aliases = NameParser.parse(aliasText, 155);
        labels = LabelParser.parse(label, 155);
        // Both arrays are stored as given, not copied.
        tags = tagNames;
        values = valueList;
        level = levelValue;
    }
}
