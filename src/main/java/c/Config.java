package c;

/**
 * Auto PK's mode: 0 goes to the target (Tele).
 */
final class Config {
    static int mode;
}
