import app.io2.MathUtil;

/**
 * The name Frame gives the angle helpers: the angle of a vector, and the x and y parts of a length
 * along an angle.
 */
final class Trig {
    static int angleTo(int dx, int dy) {
        return MathUtil.angleTo(dx, dy);
    }

    static int xComponent(int angle, int length) {
        return MathUtil.scaleX(angle, length);
    }

    static int yComponent(int angle, int length) {
        return MathUtil.scaleY(angle, length);
    }
}
