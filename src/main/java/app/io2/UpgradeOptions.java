package app.io2;

/**
 * The settings of Auto Đập Đồ: the level to reach, protection, care, whether they are saved, and
 * which kinds of items it upgrades.
 */
public final class UpgradeOptions {
    public int maxUpgrade = 10;
    public boolean insurance;
    public boolean careful;
    public boolean saveSettings;
    public boolean weapon = true;
    public boolean yPhuc;
    public boolean jewelry;
}
