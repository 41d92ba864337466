package app.io2;

/**
 * A slot of the account's characters, holding the character in play.
 */
public final class CharSlot {
    public Char gameChar;

    public CharSlot(Char gameChar) {
        this.gameChar = gameChar;
    }
}
