/*
 * Pairs an image with a timestamp in public mutable fields.
 */
package app.io;

import javax.microedition.lcdui.Image;

public final class ImageEntry {
  public Image image;
  public long timestamp;
}
