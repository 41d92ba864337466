package app.io2;

import java.util.Random;

public final class MathUtil {
    private static final Random random = new Random();

    /**
     * The direction of a vector, in degrees from 0 to 359.
     */
    public static int angleTo(int dx, int dy) {
        int angle = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
        return (angle + 360) % 360;
    }

    public static int scaleX(int angle, int length) {
        return (int) Math.round(length * Math.cos(Math.toRadians(angle)));
    }

    public static int scaleY(int angle, int length) {
        return (int) Math.round(length * Math.sin(Math.toRadians(angle)));
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
