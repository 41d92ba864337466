/*
 * Four shared static Entry slots are filled when the class loads; clears() empties them and
 * cinitclone() replaces them with new instances.
 */
import app.io2.Static;

public abstract class Base {
    public static Entry first, second, third, fourth;

    static {
        Static.regClass(21); //自动注册类型
        cinitclone(); //静态初始化
    }

    public static void cinitclone() {
        fourth = new Entry();
        second = new Entry();
        third = new Entry();
        first = new Entry();
    }

    public abstract void run();

    public static void clears() {
        // Until cinitclone() runs again, reading any of the slots gives null.
        fourth = second = third = first = null;
    }

    public abstract void run(Task t); //重载函数，参数是一个任务类的引用
}
