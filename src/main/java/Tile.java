import app.io2.DataTable;

/**
 * A table of TerrainLoader: its entries by key, and add, which puts one.
 */
final class Tile {
    final DataTable entries = new DataTable();

    void add(String key, Object value) {
        entries.put(key, value);
    }
}
