package tokenizer;

/**
 * The next code the reader holds, shared by every TokenChecks.
 */
public final class CodeReader {
    public static int nextCode;
}
