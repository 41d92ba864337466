package app.io2;

/**
 * A character of the current map; getMyChar() is the player's own.
 */
public final class Char {
    private static final Char myChar = new Char();
    /** Revive when dead, while an auto runs. */
    public static boolean autoRevive = Rms.loadInt("autoRevive") == 1;
    /** Pause the auto when the player can't act. */
    public static boolean autoPause = Rms.loadInt("autoPause") == 1;
    /** A move of the player's own character is asked for and not yet answered. */
    public static boolean moving;

    public int charID;
    public String cName = "";
    public int cx;
    public int cy;
    public int level;
    public int xu;
    public int yen;
    public int hp;
    public int maxHp;
    /** Half the size of the character's box on the map. */
    public int halfWidth = 4;
    public int halfHeight = 4;
    public Item[] arrItemBag = new Item[0];
    public Skill[] skills = new Skill[0];
    /** The items the character wears, as the effect packet gives them. */
    public Item[] wornItems;
    /** The effect shown above the character. */
    public app.Tag tag;
    /** The mob the character fights. */
    public Mob target;
    /** The fame task, and how many fame tasks are left today. */
    public app.io.Task task;
    public int taskCount;
    /** The story quest: its stage (9 and on: done), and the step in it. */
    public int stage;
    public Progress progress;

    public static Char getMyChar() {
        return myChar;
    }

    public static Char myChar() {
        return myChar;
    }

    /**
     * The number of bag items of the template id.
     */
    public static int countItem(int templateId) {
        int count = 0;
        Item[] bag = myChar.arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template != null && bag[i].template.id == templateId) {
                count++;
            }
        }
        return count;
    }

    /**
     * The first bag item of the template, or null.
     */
    public static Item findItem(int templateId) {
        Item[] bag = myChar.arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template != null && bag[i].template.id == templateId) {
                return bag[i];
            }
        }
        return null;
    }

    /**
     * The number of free slots in the bag.
     */
    public static int freeSlots() {
        int free = 0;
        Item[] bag = myChar.arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            free += bag[i] == null ? 1 : 0;
        }
        return free;
    }

    public static void moveMyCharTo(int x, int y) {
        myChar.cx = x;
        myChar.cy = y;
        moving = true;
        Service.getInstance().move(x, y);
    }

    public static void moveTo(int x, int y) {
        moveMyCharTo(x, y);
    }
}
