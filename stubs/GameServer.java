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
 *   125 effect image: byte 1, short id     -> 125 (long frame): short id, int length, PNG bytes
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
        Client client;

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

    static final List<Char> chars = new ArrayList<>();
    static final List<GameMap> maps = new ArrayList<>();
    static int nextId = 1000;

    static {
        GameMap village = new GameMap(22, "Làng Tone", 3);
        village.npcs.add(new Npc(0, "Kanata", 60, 80, "Nói chuyện", "Nhiệm vụ", "Cửa hàng"));
        village.mobs.add(new Mob(1, 3, 160, 120, 80));
        village.mobs.add(new Mob(2, 3, 190, 130, 80));
        maps.add(village);
        maps.add(new GameMap(72, "Oozaka", 3));
        Char bot = new Char(nextId++, "botvx1");
        bot.x = 130;
        bot.y = 110;
        chars.add(bot);
        Char other = new Char(nextId++, "trader");
        other.x = 40;
        other.y = 150;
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
                    sendMyChar();
                    sendMap();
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
            send(3, m);
        }

        void sendMap() throws IOException {
            GameMap map = map(me.map);
            Msg m = new Msg();
            m.out.writeShort(map.id);
            m.out.writeByte(me.zone);
            m.out.writeUTF(map.name);
            List<Char> here = new ArrayList<>();
            synchronized (chars) {
                for (Char c : chars) {
                    if (c != me && c.map == me.map && c.zone == me.zone) {
                        here.add(c);
                    }
                }
            }
            m.out.writeByte(here.size());
            for (Char c : here) {
                m.out.writeInt(c.id);
                m.out.writeUTF(c.name);
                m.out.writeShort(c.x);
                m.out.writeShort(c.y);
                m.out.writeInt(c.level);
            }
            m.out.writeByte(map.mobs.size());
            for (Mob mob : map.mobs) {
                m.out.writeInt(mob.id);
                m.out.writeShort(mob.template);
                m.out.writeShort(mob.x);
                m.out.writeShort(mob.y);
                m.out.writeInt(mob.hp);
                m.out.writeInt(mob.maxHp);
            }
            m.out.writeByte(map.npcs.size());
            for (Npc npc : map.npcs) {
                m.out.writeByte(npc.id);
                m.out.writeUTF(npc.name);
                m.out.writeShort(npc.x);
                m.out.writeShort(npc.y);
                m.out.writeByte(npc.menu.length);
                for (String item : npc.menu) {
                    m.out.writeUTF(item);
                }
            }
            send(5, m);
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
        m.out.writeByte(1);
        m.out.writeShort(9);
        for (int j = 0; j < 6; j++) {
            m.out.writeByte(2);
            m.out.writeShort(j);
            m.out.writeShort(-j);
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
