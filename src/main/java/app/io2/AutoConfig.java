package app.io2;

/**
 * The settings of the autos.
 */
public final class AutoConfig {
    /** The template ids of the odd items Auto vpsk uses up. */
    public static int[] targets = parseTargets(Rms.loadString("linhTargets") == null ? "" : Rms.loadString("linhTargets"));

    /**
     * The ids in a comma separated text, or null when one of them is not a positive number.
     */
    public static int[] parseTargets(String text) {
        if (text.length() == 0) {
            return new int[0];
        }
        MyVector parts = new MyVector();
        for (int at = text.indexOf(','), from = 0;; from = at + 1, at = text.indexOf(',', from)) {
            parts.addElement(text.substring(from, at < 0 ? text.length() : at).trim());
            if (at < 0) {
                break;
            }
        }
        int[] ids = new int[parts.size()];
        try {
            for (int i = 0; i < ids.length; i++) {
                ids[i] = Integer.parseInt((String) parts.elementAt(i));
                if (ids[i] <= 0) {
                    return null;
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return ids;
    }

    public static String targetsText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < targets.length; i++) {
            text.append(i > 0 ? "," : "").append(targets[i]);
        }
        return text.toString();
    }
}
