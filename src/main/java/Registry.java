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
}
