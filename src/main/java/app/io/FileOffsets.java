/*
 * Mutable holder of public position, size and state fields, with two predicates that read its
 * child node and its row count.
 */
package app.io;

import javax.microedition.lcdui.Image;

public final class FileOffsets
{
   public long position;

   public int flags;

   public long total;

   private boolean dirty = false;

   public int cols;

   public int width;

   public int height;

   public boolean locked;

   public int extent;

   public Node child;

   public boolean enabled;

   private int index;

   public Header header;

   public int depth;

   public int stride;

   private int slot;

   public Image image;

   public int pitch;

   public int part;

   public int count;

   private long base = 0L;

   public boolean visible;

   public long length;

   public int rows;

   public int size;

   public int x;

   public boolean compressed;

   public Cursor cursor;

   public FileOffsets()
   {
      // Repeats the Java defaults, so after construction every field, including those initialised
      // where they are declared, holds its default value.
      position = 0L;
      compressed = false;
      locked = false;
      height = 0;
      total = 0L;
   }

   public final boolean isKind1()
   {
      // Throws NullPointerException while child is unset.
      return child.kind == 1;
   }

   public final boolean isFull()
   {
      // True only when rows is exactly 15, so 16 returns false.
      return rows == 15;
   }
}
