package app.io2;

/**
 * The auto manager: the current auto, which the screen's update runs, and the one before it; and
 * the settings of the autos.
 */
public final class AutoConfig {
    public static AutoTask currentAuto;
    public static AutoTask previousAuto;
    private static String label = "";
    private static long labelTime;
    /** The template ids of the odd items Auto vpsk uses up. */
    public static int[] targets = parseTargets(Rms.loadString("linhTargets") == null ? "" : Rms.loadString("linhTargets"));

    /**
     * Starts an auto; the one it replaces is kept for restorePreviousAuto.
     */
    public static void start(AutoTask auto) {
        if (currentAuto != null && currentAuto != auto) {
            previousAuto = currentAuto;
        }
        currentAuto = auto;
        AutoTask.stopped = false;
        labelTime = 0L;
    }

    public static void stop() {
        currentAuto = null;
    }

    public static void restorePreviousAuto() {
        currentAuto = previousAuto;
        previousAuto = null;
        AutoTask.stopped = false;
    }

    /**
     * One tick of the current auto, unless it is paused.
     */
    public static void update() {
        AutoTask auto = currentAuto;
        if (auto != null && !AutoTask.stopped) {
            auto.run();
        }
    }

    /**
     * The current auto's label, taken once a second.
     */
    public static String label() {
        AutoTask auto = currentAuto;
        if (auto == null) {
            return "";
        }
        if (System.currentTimeMillis() - labelTime > 1000L) {
            label = auto.toString() + (AutoTask.stopped ? " (tạm dừng)" : "");
            labelTime = System.currentTimeMillis();
        }
        return label;
    }

    /**
     * Tells a bot, in private, the code of the trade to come.
     */
    public static void notifyBot(String name, String code) {
        Service.getInstance().chatTo(name, code);
    }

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
