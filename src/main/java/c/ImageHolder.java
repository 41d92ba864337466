/*
 * Mutable record of an Image with size, tag, flag and construction timestamp.
 */
package c;

import javax.microedition.lcdui.Image;

public final class ImageHolder {
	public Image image = null;
	public long size = 0;
	public int tag;
	public byte flag;
	public long time = System.currentTimeMillis();
}
