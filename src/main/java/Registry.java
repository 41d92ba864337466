import app.io2.Static;

public final class Registry {
    static Registry instance;
    static {
       Static.regClass(50);
       cinitclone();  
    }
    public static void cinitclone() {}
    public static void clears() {
    	Registry.instance = null;
    }
    /**
     * The one registry, made on first use.
     */
    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }
    /**
     * The registry holds nothing, so there is nothing to update.
     */
    public void update() {}
}
