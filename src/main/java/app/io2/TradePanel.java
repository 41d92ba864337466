package app.io2;

/**
 * The open trade: the partner, the coins offered, the own side's state (0 open, 1 locked) and
 * whether the partner has locked.
 */
public final class TradePanel {
    public int partnerId;
    public String partnerName;
    public int coinTrade;
    public int state;
    public int currentTab;
    public int isFriendLock;
    /** What the partner offers, once locked. */
    public int partnerCoins;
    public MyVector partnerItems = new MyVector();
}
