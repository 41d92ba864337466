package tokenizer;

public final class TokenChecks {

  /** The code the checks below test. */
  public int currentCode;

  /** The code matchesExpected compares the code read with. */
  public int expectedCode;

  /** Kept while input is pending; cleared by clearPendingIfEmpty otherwise. */
  public long pendingCount;

  /** Whether input is pending. */
  public boolean pendingInput;

  /** The code read: the current code. */
  public final int readCode() {
    return currentCode;
  }

  public final boolean hasPendingInput() {
    return pendingInput;
  }

  /** True if the current code is 32. */
  public final boolean isCode32() {
    return (currentCode == 32);
  }

  /** True if the current code is 14. */
  public final boolean isCode14() {
    return (currentCode == 14);
  }

  /** True if the code read equals the expected code. */
  public final boolean matchesExpected() {
    return (readCode() == expectedCode);
  }

  /** Resets the pending count unless input is pending. */
  public final void clearPendingIfEmpty() {
    // While input is pending, pendingCount keeps its value.
    if (!hasPendingInput()) {
      pendingCount = 0L;
    }
  }

  /** True if the current code is 34. */
  public final boolean isCode34() {
    return (currentCode == 34);
  }

  /** True if the current code is any of the special codes. */
  public final boolean isSpecialCode() {
    // Matches 16 through 29 plus 2, 6, 8 and 34, so any code that passes isCode34 passes here too.
    // The order of the tests does not change the result.
    return (currentCode == 20
      || currentCode == 21
      || currentCode == 22
      || currentCode == 23
      || currentCode == 24
      || currentCode == 25
      || currentCode == 26
      || currentCode == 27
      || currentCode == 28
      || currentCode == 29
      || currentCode == 16
      || currentCode == 17
      || currentCode == 18
      || currentCode == 19
      || currentCode == 2
      || currentCode == 6
      || currentCode == 8
      || currentCode == 34);
  }

  /** True if the reader's next code is 0, 2, 4, 6 or 8. */
  public final boolean isReaderCodeAllowed() {
    // Reads the static CodeReader.nextCode, which all instances share, not this instance's
    // currentCode. Only the even codes 0 through 8 pass.
    return (CodeReader.nextCode == 0
      || CodeReader.nextCode == 2
      || CodeReader.nextCode == 4
      || CodeReader.nextCode == 6
      || CodeReader.nextCode == 8);
  }
}
