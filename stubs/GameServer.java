/*
 * Stand-in for the game's server, not a rebuilt one: a small program that listens on this
 * machine and keeps a small world, so that every job of the client can run against it.
 * Run it with:  java stubs/GameServer.java [port]   (the port defaults to 14444)
 *
 * Framing, as the client's ChunkReader reads it: a command byte, then two length bytes, or the
 * command -32, the real command and four length bytes; then the data. The client asks for the key
 * with command -27; the answer (in plain) carries it, and from then on every byte either way is
 * XORed with the rolling key (each key byte XORed into the next one), each way counting from 0.
 *
 * Commands (client -> stand-in):
 *   1 login: account, token               -> 1: true, version, user id, character name
 *   2 enter: user id, name, version        -> 3 my character, 4 bag, 5 map
 *   6 data tables                          -> 6 (long frame) the tables
 *   20 map chat: text                      -> 20 to the map: name, text; a bot in the map answers
 *   21 private chat: name, text            -> 21 to that character: name, text; a bot answers in
 *                                             the map's chat
 *   30 move: short x, short y              -> 31 to the map: id, x, y
 *   32 map: short map, byte zone           -> 34 (left) to the old map, 33 (came) to the new, 5
 *   38 zone list                           -> 38: byte zones, then the characters in each
 *   40 use item: byte bag index            -> 3 and 4: a box (250) gives 100 xu, a cake (280)
 *                                             1000 yen; one of the stack is spent
 *   44 invite answer: kind, id, accepted   -> the bot tells the map it was taken or refused; an
 *                                             accepted trade opens (46 to both: partner id, name)
 *   45 trade invite: id                    -> a bot takes it (46); a player is asked (41)
 *   47 trade lock: int coins, byte n, bag indexes -> 48 to the partner: coins, n, template ids; a
 *                                             bot locks at once (its first item, if it invited)
 *   49 trade confirm                       -> once both confirmed (a bot at once): coins and
 *                                             items change hands, 50 "done" to both, 3 and 4
 *   55 revive: bool gold                   -> in place for 1000 yen, else in town (3, 5)
 *   60 open panel: byte id                 -> 61: id (the flip panel 30 only in map 72; then 62)
 *   40 with a panel byte: a tool (35, 37) opens that panel; 70 npc 9 menu 6 option 1 opens 5
 *   63 flip: byte card                     -> a ticket (340) is spent; even cards win a cake (280):
 *                                             64: card, prize or -1; 4; 62 (ready again)
 *   65 put on the upgrade panel: index     -> 66: index, level, 0
 *   67 upgrade: index, byte n, stones, bool -> yen (100 per level+1) is spent; the stones' points
 *                                             (stone k: 5(k+1)) reaching the table's points
 *                                             (weapon 10, clothes 8, jewellery 12 per level+1)
 *                                             raise a level, else one is lost unless a protection
 *                                             (242, 284) is put in: 66 index, level, 1 or 2; 3; 4
 *   71 refine gem: kind, index, byte n, gems -> each gem put in raises it a level: 66; 4
 *   73 combine: main, byte n, pieces       -> twenty pieces (454) make a book (455): 4
 *   72 item again, 74 character again, 69 item back -> 4, 3, 4
 *   75 apply item: index                   -> fireworks (300) call up a mob (76 id, template,
 *                                             x, y, hp, max hp, status); 4
 *   80 attack: mob id                      -> 40 damage (81 to the map: id, hp, status); a
 *                                             killed mob gives 10 xu (3)
 *   70 npc menu: npc, menu, option       -> Ông Bụt (2) menu 1: fame tasks (94: tasks left, has
 *                                             one, type, count, max); see fame() below
 *   91 quest status: status, value, target -> with 70, 40 and 32, moves the story quest (90:
 *                                             stage, step, steps, npc map, npc); see QUEST
 *   82 attack a character: id              -> 40 damage; a bot brought down says so and stands up
 * Entering also sends 90, 94; each map sends 93 (bosses to fight: the event map 157 holds one,
 * Trùm, a mob of 200 hp; its fall sends 93 again).
 * A bot sent a number in private answers "<number> ok".
 *   125 effect image: byte 1, short id     -> 125 (long frame): short id, int length, PNG bytes
 * Entering also sends 7 (item, option and mob templates, the npcs of every map by id with their
 * menus) and 8 (the character effect packet: worn items, an effect above a character, a timed
 * entry). Saying "<bot name> <text>" in the map's
 * chat makes that bot invite the speaker ("giao dịch" 41, "nhóm" 42, "tỉ thí" 43: id, name),
 * announce on the world channel ("loa <text>": 22 name, text), or else send <text> in private.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameServer {
    static final String VERSION = "stand-in 1";

    /** A character of the world. */
    static class Char {
        int id;
        String name;
        int level = 20, xu = 50000, yen = 100000, hp = 500, maxHp = 500;
        int x = 100, y = 100, map = 22, zone = 0;
        Item[] bag = new Item[60];
        int heard;
        int stage, step;
        int fameLeft = 20, taskType = -1, taskCount, taskMax;
        Client client;
        Trade trade;

        Char(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static class Mob {
        int id, template, x, y, hp, maxHp;

        Mob(int id, int template, int x, int y, int hp) {
            this.id = id;
            this.template = template;
            this.x = x;
            this.y = y;
            this.hp = hp;
            this.maxHp = hp;
        }
    }

    static class Npc {
        int id, x, y;
        String name;
        String[] menu;

        Npc(int id, String name, int x, int y, String... menu) {
            this.id = id;
            this.name = name;
            this.x = x;
            this.y = y;
            this.menu = menu;
        }
    }

    static class GameMap {
        int id;
        String name;
        int zones;
        List<Mob> mobs = new ArrayList<>();
        List<Npc> npcs = new ArrayList<>();

        GameMap(int id, String name, int zones) {
            this.id = id;
            this.name = name;
            this.zones = zones;
        }
    }

    /** Item templates: id, type, name, level. */
    static final Object[][] ITEMS = {
        {100, 1, "Kiếm gỗ", 1}, {101, 0, "Áo vải", 1}, {102, 3, "Nhẫn đồng", 1}, {23, 27, "Thư", 0},
        {194, 27, "Lệnh bài", 0}, {280, 27, "Bánh", 0}, {340, 27, "Phiếu may mắn", 0}, {454, 27, "Mảnh", 0},
        {455, 27, "Bí kíp", 0}, {12, 34, "Ngọc", 0}, {250, 27, "Rương may mắn", 0}, {35, 27, "Búa nâng cấp", 0},
        {37, 27, "Búa vàng", 0}, {242, 27, "Bảo hiểm 5-7", 0}, {284, 27, "Bảo hiểm 9-11", 0}, {300, 28, "Pháo hoa", 0},
        {0, 26, "Đá cấp 1", 0}, {1, 26, "Đá cấp 2", 0}, {2, 26, "Đá cấp 3", 0}, {3, 26, "Đá cấp 4", 0},
        {16, 16, "Bình máu", 0},
    };
    /** Mob templates by id: names. */
    static final String[] MOBS = {"Pháo thú", "Thỏ", "Cáo", "Sói", "Trùm"};

    /**
     * The story quest, stage by stage: each step is the request that does it, where it is asked
     * ("menu" npc menu option, "use" item, "status" a b map, "map" id). The npc is Kanata (0) in 22.
     */
    static final Object[][][] QUEST = {
        {{"menu", 0, 0, 0}},
        {{"menu", 0, 1, 1}, {"menu", 0, 1, 0}, {"menu", 0, 1, 1}, {"menu", 0, 1, 2}, {"menu", 0, 1, 0}},
        {{"use", 194}, {"status", 0, 1, 22}},
        {{"menu", 9, 0, 3}, {"use", 23}, {"status", 1, 1, 23}, {"status", 2, 1, 23}},
        {{"status", -1, 1, 21}, {"status", 3, 1, 21}, {"status", 4, 1, 23}},
        {{"status", 3, 1, 20}, {"status", 54, 1, 20}},
        {{"status", -1, 1, 26}, {"map", 2}, {"map", 71}, {"map", 26}},
        {{"status", -1, 1, 71}, {"menu", 0, 1, 1}, {"menu", 0, 1, 0}, {"menu", 0, 1, 1}, {"menu", 0, 1, 1},
            {"menu", 0, 1, 2}, {"menu", 0, 1, 2}, {"menu", 0, 1, 0}, {"menu", 0, 1, 2}, {"menu", 0, 1, 2},
            {"menu", 0, 1, 1}, {"menu", 0, 1, 0}, {"menu", 0, 1, 1}, {"menu", 0, 1, 2}, {"menu", 0, 1, 2},
            {"menu", 0, 1, 1}},
        {{"status", -1, 1, 26}, {"menu", 0, 0, 0}},
    };
    /** Upgrades: stone points and yen asked at each level, by kind; the stone k is worth 5(k+1). */
    static int required(int kind, int level) {
        return (kind == 0 ? 10 : kind == 1 ? 8 : 12) * (level + 1);
    }

    static int cost(int level) {
        return 100 * (level + 1);
    }

    /** The kind of an equipment template: 0 weapon, 1 clothes, 2 jewellery, -1 none. */
    static int kind(int template) {
        int type = -1;
        for (Object[] t : ITEMS) {
            type = (Integer) t[0] == template && (Integer) t[1] < 26 ? (Integer) t[1] : type;
        }
        return type == 1 ? 0 : type == 0 || type == 2 || type == 4 || type == 6 || type == 8 ? 1
                : type == 3 || type == 5 || type == 7 || type == 9 ? 2 : -1;
    }

    static int type(int template) {
        for (Object[] t : ITEMS) {
            if ((Integer) t[0] == template) {
                return (Integer) t[1];
            }
        }
        return -1;
    }
    /** The skills every character has: name, cooldown in milliseconds. */
    static final Object[][] SKILLS = {{"Đánh thường", 500}, {"Phi tiêu", 1500}, {"Hỏa độn", 5000}};
    /** Option templates: id, type, label. */
    static final Object[][] OPTIONS = {{0, 0, "Tấn công +#"}, {85, 0, "Hạn dùng #"}, {104, 0, "Kinh nghiệm +#"}};

    /** An item in a bag: template and level. */
    static class Item {
        int template, level, id, count = 1;

        Item(int template, int level) {
            this.template = template;
            this.level = level;
            this.id = nextId++;
        }

        Item(int template, int level, int count) {
            this(template, level);
            this.count = count;
        }
    }

    /** An open trade between two characters: each side's offer, lock and confirmation. */
    static class Trade {
        final Char[] side;
        final int[] coins = new int[2];
        final List<List<Integer>> items = List.of(new ArrayList<>(), new ArrayList<>());
        final boolean[] locked = new boolean[2];
        final boolean[] confirmed = new boolean[2];
        /** Opened by a bot's invite: the bot then offers its first item. */
        final boolean gift;

        Trade(Char a, Char b, boolean gift) {
            side = new Char[]{a, b};
            this.gift = gift;
        }

        int sideOf(Char c) {
            return side[0] == c ? 0 : 1;
        }
    }

    static final List<Char> chars = new ArrayList<>();
    static final List<GameMap> maps = new ArrayList<>();
    static int nextId = 1000;

    static {
        GameMap village = new GameMap(22, "Làng Tone", 3);
        village.npcs.add(new Npc(0, "Kanata", 60, 80, "Nói chuyện", "Nhiệm vụ", "Cửa hàng"));
        village.npcs.add(new Npc(1, "Rei", 20, 60, "Nói chuyện"));
        village.npcs.add(new Npc(2, "Ông Bụt", 150, 60, "Nói chuyện", "Danh vọng"));
        village.mobs.add(new Mob(1, 3, 120, 160, 80));
        village.mobs.add(new Mob(2, 3, 150, 170, 80));
        maps.add(village);
        maps.add(new GameMap(72, "Oozaka", 9));
        for (Object[] m : new Object[][]{{1, "Làng Chài"}, {2, "Trường"}, {20, "Rừng"}, {21, "Đồi"}, {23, "Bến"},
                {26, "Núi"}, {71, "Hang"}}) {
            maps.add(new GameMap((Integer) m[0], (String) m[1], 3));
        }
        GameMap event = new GameMap(157, "Sự kiện", 3);
        event.mobs.add(new Mob(3, 4, 100, 60, 200));
        maps.add(event);
        Char bot = new Char(nextId++, "botvx1");
        bot.x = 130;
        bot.y = 110;
        chars.add(bot);
        Char other = new Char(nextId++, "trader");
        other.x = 40;
        other.y = 150;
        for (int i = 0; i < 3; i++) {
            other.bag[i] = new Item(280, 0);
        }
        chars.add(other);
    }

    static GameMap map(int id) {
        for (GameMap m : maps) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** One client connection: its key, its framing and its character. */
    static class Client implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        byte[] key;
        int readIndex, writeIndex;
        Char me;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        byte read() throws IOException {
            byte b = in.readByte();
            if (key == null) {
                return b;
            }
            b ^= key[readIndex++];
            readIndex %= key.length;
            return b;
        }

        void put(int b) throws IOException {
            if (key != null) {
                b ^= key[writeIndex++];
                writeIndex %= key.length;
            }
            out.writeByte(b);
        }

        synchronized void send(int command, byte[] data, boolean longFrame) throws IOException {
            if (longFrame) {
                put(-32);
                put(command);
                put(data.length >> 24);
                put(data.length >> 16);
                put(data.length >> 8);
                put(data.length);
            } else {
                put(command);
                put(data.length >> 8);
                put(data.length);
            }
            for (byte b : data) {
                put(b);
            }
            out.flush();
        }

        void send(int command, Msg m) throws IOException {
            send(command, m.bytes(), false);
        }

        public void run() {
            try {
                while (true) {
                    int command = read();
                    int length = ((read() & 0xff) << 8) | (read() & 0xff);
                    byte[] data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        data[i] = read();
                    }
                    handle(command, new DataInputStream(new java.io.ByteArrayInputStream(data)));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (chars) {
                    chars.remove(me);
                }
                if (me != null && me.trade != null) {
                    Char partner = me.trade.side[1 - me.trade.sideOf(me)];
                    partner.trade = null;
                    try {
                        if (partner.client != null) {
                            Msg m = new Msg();
                            m.out.writeUTF("Giao dịch bị hủy");
                            partner.client.send(50, m);
                        }
                    } catch (IOException e) {
                    }
                }
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        void handle(int command, DataInputStream in) throws IOException {
            switch (command) {
                case -27: {
                    byte[] k = new byte[8];
                    new Random().nextBytes(k);
                    Msg m = new Msg();
                    m.out.writeByte(k.length);
                    m.out.write(k);
                    send(-27, m);
                    for (int j = 0; j < k.length - 1; j++) {
                        k[j + 1] ^= k[j];
                    }
                    key = k;
                    break;
                }
                case 1: {
                    String account = in.readUTF();
                    in.readUTF();
                    Msg m = new Msg();
                    if (account.length() == 0) {
                        m.out.writeBoolean(false);
                        m.out.writeUTF("Tài khoản trống");
                    } else {
                        synchronized (chars) {
                            if (me == null) {
                                me = new Char(nextId++, account);
                                me.client = this;
                                me.bag[0] = new Item(100, 3);
                                me.bag[1] = new Item(101, 2);
                                me.bag[2] = new Item(12, 1);
                                me.bag[3] = new Item(250, 0, 10);
                                for (int i = 4; i < 9; i++) {
                                    me.bag[i] = new Item(340, 0);
                                }
                                me.bag[9] = new Item(12, 1);
                                me.bag[10] = new Item(12, 1);
                                for (int i = 11; i < 17; i++) {
                                    me.bag[i] = new Item(3, 0);
                                }
                                me.bag[17] = new Item(37, 0);
                                me.bag[18] = new Item(300, 0, 3);
                                me.bag[19] = new Item(16, 0, 2);
                                for (int i = 20; i < 40; i++) {
                                    me.bag[i] = new Item(454, 0);
                                }
                            }
                        }
                        m.out.writeBoolean(true);
                        m.out.writeUTF(VERSION);
                        m.out.writeInt(me.id);
                        m.out.writeUTF(me.name);
                    }
                    send(1, m);
                    break;
                }
                case 2: {
                    int user = in.readInt();
                    if (me == null || me.id != user) {
                        break;
                    }
                    synchronized (chars) {
                        if (!chars.contains(me)) {
                            chars.add(me);
                        }
                    }
                    sendTemplates();
                    sendMyChar();
                    sendBag();
                    sendMap();
                    sendEffects();
                    sendQuest();
                    sendFame();
                    break;
                }
                case 20: {
                    String text = in.readUTF();
                    toMap(me, 20, chatLine(me.name, text));
                    Char bot = null;
                    for (Char c : inMap(me)) {
                        if (c.client == null && text.startsWith(c.name + " ")) {
                            botCommand(c, text.substring(c.name.length() + 1));
                            return;
                        }
                        if (c.client == null && bot == null) {
                            bot = c;
                        }
                    }
                    if (bot != null) {
                        bot.heard++;
                        toMap(me, 20, chatLine(bot.name, text.toUpperCase()));
                    }
                    break;
                }
                case 21: {
                    String to = in.readUTF();
                    String text = in.readUTF();
                    Char target = byName(to);
                    if (target == null) {
                        break;
                    }
                    if (target.client != null) {
                        target.client.send(21, chatLine(me.name, text));
                    } else if (text.matches("[0-9]+")) {
                        send(21, chatLine(target.name, text + " ok"));
                    } else {
                        target.heard++;
                        toMap(target, 20, chatLine(target.name, "đã nhận tin thứ " + target.heard + " của " + me.name));
                    }
                    break;
                }
                case 40: {
                    int index = in.readByte();
                    Item item = index >= 0 && index < me.bag.length ? me.bag[index] : null;
                    if (item == null) {
                        break;
                    }
                    if (in.available() > 0) {
                        // a tool (35, 37) opens the panel asked for
                        int panel = in.readByte();
                        if (item.template == 35 || item.template == 37) {
                            openPanel(panel);
                        }
                        break;
                    }
                    if (item.template == 250) {
                        me.xu += 100;
                    } else if (item.template == 280) {
                        me.yen += 1000;
                    } else if (item.template == 16) {
                        me.hp = me.maxHp;
                    }
                    questDone(new Object[]{"use", item.template});
                    if (--item.count <= 0) {
                        me.bag[index] = null;
                    }
                    sendMyChar();
                    sendBag();
                    break;
                }
                case 60: {
                    int panel = in.readByte();
                    if (panel != 30 || me.map == 72) {
                        openPanel(panel);
                    }
                    break;
                }
                case 63: {
                    int card = in.readByte();
                    int ticket = find(me, 340);
                    Msg m = new Msg();
                    m.out.writeByte(card);
                    if (ticket < 0 || panel != 30) {
                        m.out.writeShort(-1);
                        send(64, m);
                        break;
                    }
                    spend(me, ticket);
                    // even cards win a cake, odd ones nothing
                    boolean win = card % 2 == 0;
                    if (win) {
                        give(me, new Item(280, 0));
                    }
                    m.out.writeShort(win ? 280 : -1);
                    send(64, m);
                    sendBag();
                    send(62, new Msg());
                    break;
                }
                case 65: {
                    int index = in.readByte();
                    Item item = me.bag[index];
                    if (item != null) {
                        upgradeResult(index, item.level, 0);
                    }
                    break;
                }
                case 67: {
                    int index = in.readByte();
                    List<Integer> used = indexes(in);
                    in.readBoolean();
                    Item item = me.bag[index];
                    if (item == null || kind(item.template) < 0 || panel != 5) {
                        break;
                    }
                    int points = 0;
                    boolean protect = false;
                    for (int i : used) {
                        Item stone = me.bag[i];
                        if (stone != null && type(stone.template) == 26) {
                            points += 5 * (stone.template + 1);
                        }
                        protect |= stone != null && (stone.template == 242 || stone.template == 284);
                    }
                    if (me.yen < cost(item.level)) {
                        upgradeResult(index, item.level, 3);
                        break;
                    }
                    me.yen -= cost(item.level);
                    for (int i : used) {
                        me.bag[i] = null;
                    }
                    // success when the stones reach the points asked; else a level is lost unless protected
                    boolean success = points >= required(kind(item.template), item.level);
                    item.level = success ? item.level + 1 : protect ? item.level : Math.max(0, item.level - 1);
                    upgradeResult(index, item.level, success ? 1 : 2);
                    sendMyChar();
                    sendBag();
                    break;
                }
                case 69:
                    in.readByte();
                    sendBag();
                    break;
                case 70: {
                    int npc = in.readByte();
                    int menu = in.readByte();
                    int option = in.readByte();
                    if (npc == 9 && menu == 6 && option == 1) {
                        openPanel(5);
                    }
                    if (npc == 2 && menu == 1) {
                        fame(option);
                    }
                    questDone(new Object[]{"menu", npc, menu, option});
                    break;
                }
                case 91: {
                    int status = in.readInt();
                    int value = in.readInt();
                    questDone(new Object[]{"status", status, value, me.map});
                    break;
                }
                case 82: {
                    Char target = byId(in.readInt());
                    if (target == null || target.map != me.map || target.zone != me.zone || target.hp <= 0) {
                        break;
                    }
                    target.hp = Math.max(0, target.hp - 40);
                    if (target.client != null) {
                        target.client.sendMyChar();
                    } else if (target.hp == 0) {
                        toMap(target, 20, chatLine(target.name, "bị " + me.name + " hạ"));
                        target.hp = target.maxHp;
                    }
                    break;
                }
                case 71: {
                    in.readByte();
                    int index = in.readByte();
                    List<Integer> used = indexes(in);
                    Item gem = me.bag[index];
                    if (gem == null || type(gem.template) != 34) {
                        break;
                    }
                    // each level-1 gem put in raises the gem a level
                    for (int i : used) {
                        if (i != index && me.bag[i] != null && type(me.bag[i].template) == 34) {
                            me.bag[i] = null;
                            gem.level++;
                        }
                    }
                    upgradeResult(index, gem.level, 1);
                    sendBag();
                    break;
                }
                case 72:
                    in.readInt();
                    in.readByte();
                    sendBag();
                    break;
                case 73: {
                    in.readByte();
                    List<Integer> used = indexes(in);
                    int pieces = 0;
                    for (int i : used) {
                        pieces += me.bag[i] != null && me.bag[i].template == 454 ? 1 : 0;
                    }
                    // twenty pieces make one book
                    if (pieces >= 20) {
                        for (int i : used) {
                            me.bag[i] = null;
                        }
                        give(me, new Item(455, 0));
                    }
                    sendBag();
                    break;
                }
                case 74:
                    in.readInt();
                    sendMyChar();
                    break;
                case 75: {
                    int index = in.readByte();
                    Item item = me.bag[index];
                    if (item == null || item.template != 300) {
                        break;
                    }
                    spend(me, index);
                    // fireworks call up a mob beside the player
                    GameMap map = map(me.map);
                    Mob mob = new Mob(nextId++, 0, me.x + 20, me.y, 60);
                    map.mobs.add(mob);
                    toMap(me, 76, mobInfo(mob));
                    sendBag();
                    break;
                }
                case 80: {
                    int id = in.readInt();
                    GameMap map = map(me.map);
                    for (Mob mob : map.mobs) {
                        if (mob.id == id && mob.hp > 0) {
                            mob.hp = Math.max(0, mob.hp - 40);
                            Msg m = new Msg();
                            m.out.writeInt(mob.id);
                            m.out.writeInt(mob.hp);
                            m.out.writeByte(status(mob));
                            toMap(me, 81, m);
                            if (mob.hp == 0) {
                                me.xu += 10;
                                sendMyChar();
                                if (mob.template == 4) {
                                    toMap(me, 93, bosses(map));
                                }
                                if (taskKind(me.taskType) == 1 && me.taskCount < me.taskMax) {
                                    me.taskCount++;
                                    sendFame();
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case 44: {
                    int kind = in.readByte();
                    Char from = byId(in.readInt());
                    boolean accept = in.readBoolean();
                    if (from != null && accept && kind == 41) {
                        openTrade(from, me, from.client == null);
                    }
                    if (from != null && from.client == null) {
                        String what = kind == 41 ? "giao dịch" : kind == 42 ? "vào nhóm" : "tỉ thí";
                        toMap(from, 20, chatLine(from.name, (accept ? "được nhận " : "bị từ chối ") + what + " với " + me.name));
                    }
                    break;
                }
                case 45: {
                    Char target = byId(in.readInt());
                    if (target == null || target.map != me.map || target.zone != me.zone || target.trade != null) {
                        break;
                    }
                    if (target.client == null) {
                        openTrade(me, target, false);
                    } else {
                        Msg m = new Msg();
                        m.out.writeInt(me.id);
                        m.out.writeUTF(me.name);
                        target.client.send(41, m);
                    }
                    break;
                }
                case 47: {
                    Trade trade = me.trade;
                    if (trade == null) {
                        break;
                    }
                    int side = trade.sideOf(me);
                    int coins = in.readInt();
                    List<Integer> offer = new ArrayList<>();
                    for (int n = in.readByte(); n > 0; n--) {
                        int index = in.readByte();
                        if (me.bag[index] != null && !offer.contains(index)) {
                            offer.add(index);
                        }
                    }
                    trade.coins[side] = Math.min(Math.max(coins, 0), me.xu);
                    trade.items.get(side).clear();
                    trade.items.get(side).addAll(offer);
                    trade.locked[side] = true;
                    Char partner = trade.side[1 - side];
                    if (partner.client != null) {
                        partner.client.send(48, offer(trade, side));
                    } else {
                        if (trade.gift) {
                            for (int i = 0; i < partner.bag.length; i++) {
                                if (partner.bag[i] != null) {
                                    trade.items.get(1 - side).add(i);
                                    break;
                                }
                            }
                        }
                        trade.locked[1 - side] = true;
                        send(48, offer(trade, 1 - side));
                    }
                    break;
                }
                case 49: {
                    Trade trade = me.trade;
                    if (trade == null || !trade.locked[0] || !trade.locked[1]) {
                        break;
                    }
                    int side = trade.sideOf(me);
                    trade.confirmed[side] = true;
                    if (trade.side[1 - side].client == null) {
                        trade.confirmed[1 - side] = true;
                    }
                    if (trade.confirmed[0] && trade.confirmed[1]) {
                        exchange(trade);
                    }
                    break;
                }
                case 55: {
                    boolean gold = in.readBoolean();
                    if (me.hp > 0) {
                        break;
                    }
                    me.hp = me.maxHp;
                    if (gold && me.yen >= 1000) {
                        me.yen -= 1000;
                        sendMyChar();
                    } else {
                        me.map = 22;
                        me.zone = 0;
                        sendMyChar();
                        sendMap();
                    }
                    break;
                }
                case 30: {
                    me.x = in.readShort();
                    me.y = in.readShort();
                    Msg m = new Msg();
                    m.out.writeInt(me.id);
                    m.out.writeShort(me.x);
                    m.out.writeShort(me.y);
                    toMap(me, 31, m);
                    break;
                }
                case 32: {
                    int mapId = in.readShort();
                    int zone = in.readByte();
                    GameMap target = map(mapId);
                    if (target == null || zone < 0 || zone >= target.zones) {
                        break;
                    }
                    Msg left = new Msg();
                    left.out.writeInt(me.id);
                    for (Char c : inMap(me)) {
                        if (c.client != null) {
                            c.client.send(34, left);
                        }
                    }
                    if (me.map == 72 && mapId == 72 && me.zone != zone && me.taskType == 4 && me.taskCount < me.taskMax) {
                        me.taskCount++;
                        sendFame();
                    }
                    me.map = mapId;
                    me.zone = zone;
                    for (Char c : inMap(me)) {
                        if (c.client != null) {
                            c.client.send(33, charInfo(me));
                        }
                    }
                    sendMap();
                    sendEffects();
                    questDone(new Object[]{"map", mapId});
                    break;
                }
                case 38: {
                    GameMap map = map(me.map);
                    Msg m = new Msg();
                    m.out.writeByte(map.zones);
                    for (int z = 0; z < map.zones; z++) {
                        int count = 0;
                        synchronized (chars) {
                            for (Char c : chars) {
                                count += c.map == map.id && c.zone == z ? 1 : 0;
                            }
                        }
                        m.out.writeByte(count);
                    }
                    send(38, m);
                    break;
                }
                case 6:
                    send(6, tables(), true);
                    break;
                case 125: {
                    in.readByte();
                    short id = in.readShort();
                    byte[] png = image(id);
                    Msg m = new Msg();
                    m.out.writeShort(id);
                    m.out.writeInt(png.length);
                    m.out.write(png);
                    send(125, m.bytes(), true);
                    break;
                }
            }
        }

        /**
         * What a bot does when the player says "<bot> <text>": invite on "giao dịch", "nhóm" or
         * "tỉ thí", announce on the world channel on "loa <text>", else send the text in private.
         */
        void botCommand(Char bot, String text) throws IOException {
            int invite = text.equals("giao dịch") ? 41 : text.equals("nhóm") ? 42 : text.equals("tỉ thí") ? 43 : 0;
            if (invite != 0) {
                Msg m = new Msg();
                m.out.writeInt(bot.id);
                m.out.writeUTF(bot.name);
                send(invite, m);
            } else if (text.startsWith("loa ")) {
                List<Char> all;
                synchronized (chars) {
                    all = new ArrayList<>(chars);
                }
                for (Char c : all) {
                    if (c.client != null) {
                        c.client.send(22, chatLine(bot.name, text.substring(4)));
                    }
                }
            } else {
                send(21, chatLine(bot.name, text));
            }
        }

        int panel = -1;

        void openPanel(int id) throws IOException {
            panel = id;
            Msg m = new Msg();
            m.out.writeByte(id);
            send(61, m);
            if (id == 30) {
                send(62, new Msg());
            }
        }

        void upgradeResult(int index, int level, int result) throws IOException {
            Msg m = new Msg();
            m.out.writeByte(index);
            m.out.writeByte(level);
            m.out.writeByte(result);
            send(66, m);
        }

        List<Integer> indexes(DataInputStream in) throws IOException {
            List<Integer> list = new ArrayList<>();
            for (int n = in.readByte(); n > 0; n--) {
                int i = in.readByte();
                if (i >= 0 && i < me.bag.length && !list.contains(i)) {
                    list.add(i);
                }
            }
            return list;
        }

        void sendTemplates() throws IOException {
            Msg m = new Msg();
            m.out.writeShort(ITEMS.length);
            for (Object[] t : ITEMS) {
                m.out.writeShort((Integer) t[0]);
                m.out.writeByte((Integer) t[1]);
                m.out.writeUTF((String) t[2]);
                m.out.writeByte((Integer) t[3]);
            }
            int count = 0;
            for (Object[] o : OPTIONS) {
                count = Math.max(count, (Integer) o[0] + 1);
            }
            m.out.writeByte(count);
            for (int id = 0; id < count; id++) {
                Object[] option = null;
                for (Object[] o : OPTIONS) {
                    option = (Integer) o[0] == id ? o : option;
                }
                m.out.writeByte(id);
                m.out.writeByte(option == null ? 0 : (Integer) option[1]);
                m.out.writeUTF(option == null ? "#" : (String) option[2]);
            }
            m.out.writeByte(MOBS.length);
            for (String mob : MOBS) {
                m.out.writeUTF(mob);
            }
            // the npcs of every map by id, with their menus
            Npc[] npcs = new Npc[0];
            for (GameMap map : maps) {
                for (Npc npc : map.npcs) {
                    npcs = java.util.Arrays.copyOf(npcs, Math.max(npcs.length, npc.id + 1));
                    npcs[npc.id] = npc;
                }
            }
            m.out.writeByte(npcs.length);
            for (Npc npc : npcs) {
                writeMenu(m, npc);
            }
            send(7, m);
        }

        /** An npc's menu (none for an id no npc has): each entry is a label with no choices. */
        void writeMenu(Msg m, Npc npc) throws IOException {
            m.out.writeByte(npc == null ? 0 : npc.menu.length);
            for (int i = 0; npc != null && i < npc.menu.length; i++) {
                m.out.writeByte(1);
                m.out.writeUTF(npc.menu[i]);
            }
        }

        void sendBag() throws IOException {
            Msg m = new Msg();
            m.out.writeByte(me.bag.length);
            for (Item item : me.bag) {
                if (item == null) {
                    m.out.writeShort(-1);
                    continue;
                }
                m.out.writeShort(item.template);
                m.out.writeInt(item.id);
                m.out.writeByte(item.level);
                m.out.writeInt(item.count);
                m.out.writeLong(0);
                boolean gem = item.template == 12;
                m.out.writeByte(gem ? 1 : 0);
                if (gem) {
                    m.out.writeByte(104);
                    m.out.writeInt(item.level * 10);
                }
            }
            send(4, m);
        }

        /** The effect packet: my worn items, an effect above a bot, and a timed entry. */
        void sendEffects() throws IOException {
            Msg worn = new Msg();
            worn.out.writeByte(0);
            worn.out.writeInt(me.id);
            for (int slot = 0; slot < 5; slot++) {
                Item item = slot < 2 ? me.bag[slot] : null;
                worn.out.writeShort(item == null ? -1 : item.template);
                if (item != null) {
                    worn.out.writeByte(item.level);
                    worn.out.writeLong(0);
                    worn.out.writeByte(0);
                    worn.out.writeByte(1);
                    worn.out.writeByte(0);
                    worn.out.writeInt(10 * (item.level + 1));
                }
            }
            send(8, worn);
            for (Char c : inMap(me)) {
                if (c.client == null) {
                    Msg effect = new Msg();
                    effect.out.writeByte(1);
                    effect.out.writeInt(c.id);
                    effect.out.writeShort(7);
                    effect.out.writeByte(1);
                    send(8, effect);
                    break;
                }
            }
            Msg timer = new Msg();
            timer.out.writeByte(2);
            timer.out.writeShort(1);
            timer.out.writeUTF("Tốc độ");
            timer.out.writeInt(120);
            timer.out.writeShort(0);
            timer.out.writeByte(1);
            send(8, timer);
        }

        void sendMyChar() throws IOException {
            Msg m = new Msg();
            m.out.writeInt(me.id);
            m.out.writeUTF(me.name);
            m.out.writeInt(me.level);
            m.out.writeInt(me.xu);
            m.out.writeInt(me.yen);
            m.out.writeInt(me.hp);
            m.out.writeInt(me.maxHp);
            m.out.writeShort(me.x);
            m.out.writeShort(me.y);
            m.out.writeByte(SKILLS.length);
            for (int i = 0; i < SKILLS.length; i++) {
                m.out.writeShort(i);
                m.out.writeUTF((String) SKILLS[i][0]);
                m.out.writeInt((Integer) SKILLS[i][1]);
            }
            send(3, m);
        }

        void sendMap() throws IOException {
            GameMap map = map(me.map);
            Msg m = new Msg();
            m.out.writeShort(map.id);
            m.out.writeByte(me.zone);
            m.out.writeUTF(map.name);
            List<Char> here = inMap(me);
            m.out.writeByte(here.size());
            for (Char c : here) {
                m.out.write(charInfo(c).bytes());
            }
            m.out.writeByte(map.mobs.size());
            for (Mob mob : map.mobs) {
                m.out.write(mobInfo(mob).bytes());
            }
            m.out.writeByte(map.npcs.size());
            for (Npc npc : map.npcs) {
                m.out.writeByte(npc.id);
                m.out.writeUTF(npc.name);
                m.out.writeShort(npc.x);
                m.out.writeShort(npc.y);
                writeMenu(m, npc);
            }
            send(5, m);
            send(93, bosses(map));
        }

        void sendQuest() throws IOException {
            Msg m = new Msg();
            m.out.writeByte(me.stage);
            m.out.writeByte(me.step);
            m.out.writeByte(me.stage < QUEST.length ? QUEST[me.stage].length : 0);
            m.out.writeShort(22);
            m.out.writeByte(0);
            send(90, m);
        }

        /**
         * A request that does the quest's step moves it on; the stage's last step moves it to the
         * next stage (stage 2 hands out a 194, stage 3 a 23).
         */
        void questDone(Object[] request) throws IOException {
            if (me.stage >= QUEST.length || !java.util.Arrays.equals(QUEST[me.stage][me.step], request)) {
                return;
            }
            if (++me.step == QUEST[me.stage].length) {
                me.stage++;
                me.step = 0;
                if (me.stage == 2 || me.stage == 3) {
                    give(me, new Item(me.stage == 2 ? 194 : 23, 0));
                    sendBag();
                }
            }
            sendQuest();
        }

        void sendFame() throws IOException {
            Msg m = new Msg();
            m.out.writeByte(me.fameLeft);
            m.out.writeBoolean(me.taskType >= 0);
            if (me.taskType >= 0) {
                m.out.writeByte(me.taskType);
                m.out.writeShort(me.taskCount);
                m.out.writeShort(me.taskMax);
            }
            send(94, m);
        }

        /**
         * Ông Bụt's fame tasks (menu 1): 0 takes the next one (the types go round 0 to 9; type 2
         * asks nothing, the others 3), 1 hands a done one in for 50 xu, 2 cancels it.
         */
        void fame(int option) throws IOException {
            if (option == 0 && me.taskType < 0 && me.fameLeft > 0) {
                me.fameLeft--;
                me.taskType = (19 - me.fameLeft) % 10;
                me.taskCount = 0;
                me.taskMax = me.taskType == 2 ? 0 : 3;
            } else if (option == 1 && me.taskType >= 0 && me.taskCount >= me.taskMax) {
                me.taskType = -1;
                me.xu += 50;
                sendMyChar();
            } else if (option == 2) {
                me.taskType = -1;
            }
            sendFame();
        }
    }

    /** Fame task types counted by kills (1) or by zone changes in Oozaka (2). */
    static int taskKind(int type) {
        return type == 3 || type >= 6 ? 1 : type == 4 ? 2 : 0;
    }

    static void openTrade(Char a, Char b, boolean gift) throws IOException {
        if (a.trade != null || b.trade != null) {
            return;
        }
        Trade trade = new Trade(a, b, gift);
        a.trade = trade;
        b.trade = trade;
        for (int side = 0; side < 2; side++) {
            Char c = trade.side[side];
            if (c.client != null) {
                Msg m = new Msg();
                m.out.writeInt(trade.side[1 - side].id);
                m.out.writeUTF(trade.side[1 - side].name);
                c.client.send(46, m);
            }
        }
    }

    static Msg offer(Trade trade, int side) throws IOException {
        Msg m = new Msg();
        m.out.writeInt(trade.coins[side]);
        List<Integer> items = trade.items.get(side);
        m.out.writeByte(items.size());
        for (int index : items) {
            m.out.writeShort(trade.side[side].bag[index].template);
        }
        return m;
    }

    /** Coins and items change hands; both sides hear the trade is done. */
    static void exchange(Trade trade) throws IOException {
        for (int side = 0; side < 2; side++) {
            Char from = trade.side[side];
            Char to = trade.side[1 - side];
            from.xu -= trade.coins[side];
            to.xu += trade.coins[side];
            for (int index : trade.items.get(side)) {
                Item item = from.bag[index];
                from.bag[index] = null;
                for (int i = 0; i < to.bag.length; i++) {
                    if (to.bag[i] == null) {
                        to.bag[i] = item;
                        break;
                    }
                }
            }
        }
        for (int side = 0; side < 2; side++) {
            Char c = trade.side[side];
            c.trade = null;
            if (c.client != null) {
                c.client.send(50, done());
                c.client.sendMyChar();
                c.client.sendBag();
            } else if (trade.coins[1 - side] > 0 || !trade.items.get(1 - side).isEmpty()) {
                toMap(c, 20, chatLine(c.name, "nhận " + trade.coins[1 - side] + " xu và " + trade.items.get(1 - side).size()
                        + " vật phẩm"));
            }
        }
    }

    static Msg done() throws IOException {
        Msg m = new Msg();
        m.out.writeUTF("Giao dịch thành công");
        return m;
    }

    /** 0 dead; alive, 2 for a mob fireworks called up (template 0), else 1. */
    static int status(Mob mob) {
        return mob.hp <= 0 ? 0 : mob.template == 0 ? 2 : 1;
    }

    /** The bosses (template 4) of the map still standing. */
    static Msg bosses(GameMap map) throws IOException {
        Msg m = new Msg();
        int live = 0;
        for (Mob mob : map.mobs) {
            live += mob.template == 4 && mob.hp > 0 ? 1 : 0;
        }
        m.out.writeByte(live);
        return m;
    }

    /** A mob: id, template, x, y, hp, max hp, status. */
    static Msg mobInfo(Mob mob) throws IOException {
        Msg m = new Msg();
        m.out.writeInt(mob.id);
        m.out.writeShort(mob.template);
        m.out.writeShort(mob.x);
        m.out.writeShort(mob.y);
        m.out.writeInt(mob.hp);
        m.out.writeInt(mob.maxHp);
        m.out.writeByte(status(mob));
        return m;
    }

    static Msg charInfo(Char c) throws IOException {
        Msg m = new Msg();
        m.out.writeInt(c.id);
        m.out.writeUTF(c.name);
        m.out.writeShort(c.x);
        m.out.writeShort(c.y);
        m.out.writeInt(c.level);
        return m;
    }

    static Msg chatLine(String name, String text) throws IOException {
        Msg m = new Msg();
        m.out.writeUTF(name);
        m.out.writeUTF(text);
        return m;
    }

    /** The other characters in the same map and zone. */
    static List<Char> inMap(Char me) {
        List<Char> here = new ArrayList<>();
        synchronized (chars) {
            for (Char c : chars) {
                if (c != me && c.map == me.map && c.zone == me.zone) {
                    here.add(c);
                }
            }
        }
        return here;
    }

    /** The bag index of the first item of the template, or -1. */
    static int find(Char c, int template) {
        for (int i = 0; i < c.bag.length; i++) {
            if (c.bag[i] != null && c.bag[i].template == template) {
                return i;
            }
        }
        return -1;
    }

    /** One of the stack at the index is spent. */
    static void spend(Char c, int index) {
        if (--c.bag[index].count <= 0) {
            c.bag[index] = null;
        }
    }

    static void give(Char c, Item item) {
        for (int i = 0; i < c.bag.length; i++) {
            if (c.bag[i] == null) {
                c.bag[i] = item;
                return;
            }
        }
    }

    static Char byId(int id) {
        synchronized (chars) {
            for (Char c : chars) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    static Char byName(String name) {
        synchronized (chars) {
            for (Char c : chars) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Sends to every client in the character's map and zone, the character's own included. */
    static void toMap(Char me, int command, Msg m) throws IOException {
        List<Char> here = inMap(me);
        here.add(me);
        for (Char c : here) {
            if (c.client != null) {
                c.client.send(command, m);
            }
        }
    }

    /**
     * The data tables, in the order the client's loader reads them: three groups of entries with
     * children, a pairs section, three more groups, then entries of six arrays each.
     */
    static byte[] tables() throws IOException {
        Msg m = new Msg();
        m.out.writeByte(2);
        for (int section = 0; section < 3; section++) {
            for (int key = 0; key < 2; key++) {
                m.out.writeByte(6);
                m.out.writeShort(key);
                m.out.writeShort(section * 10 + key);
                for (int child = 0; child < 2; child++) {
                    m.out.writeShort(child);
                    m.out.writeShort(key + child);
                    m.out.writeShort(section);
                }
            }
        }
        m.out.writeByte(4);
        for (int key = 0; key < 2; key++) {
            m.out.writeShort(key);
            m.out.writeShort(100 + key);
        }
        m.out.writeByte(1);
        for (int section = 0; section < 3; section++) {
            m.out.writeByte(0);
            m.out.writeShort(7);
            m.out.writeShort(70 + section);
        }
        // entry 0: stone points and yen by level for weapons, clothes, jewellery; entry 1: the share
        // of the points to put in (100) and each stone's points, then four empty arrays
        m.out.writeByte(2);
        m.out.writeShort(0);
        for (int kind = 0; kind < 3; kind++) {
            m.out.writeByte(20);
            for (int level = 0; level < 20; level++) {
                m.out.writeShort(required(kind, level));
            }
            m.out.writeByte(20);
            for (int level = 0; level < 20; level++) {
                m.out.writeShort(cost(level));
            }
        }
        m.out.writeShort(1);
        m.out.writeByte(20);
        for (int level = 0; level < 20; level++) {
            m.out.writeShort(100);
        }
        m.out.writeByte(12);
        for (int stone = 0; stone < 12; stone++) {
            m.out.writeShort(5 * (stone + 1));
        }
        for (int j = 0; j < 4; j++) {
            m.out.writeByte(0);
        }
        return m.bytes();
    }

    /** A one-colour PNG, its colour taken from the effect id. */
    static byte[] image(int id) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color((int) ((id * 2654435761L) & 0xffffff)));
        g.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    static class Msg {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        ServerSocket server = new ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress());
        System.out.println("stand-in listening on 127.0.0.1:" + port);
        while (true) {
            Socket socket = server.accept();
            new Thread(new Client(socket)).start();
        }
    }
}
