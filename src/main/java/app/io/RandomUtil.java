/*
 * Passes both bounds to MathUtil.randomInt and returns its result unchanged.
 */
package app.io;

import app.io2.MathUtil;

final class RandomUtil {
    static int nextInt(int min, int max) {
        return MathUtil.randomInt(min, max);
    }
}
