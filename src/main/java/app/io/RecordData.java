/*
 * A mutable record whose constructor only preallocates two four-slot arrays. Every other field
 * keeps its Java default until a reader sets it.
 */
package app.io;

import javax.microedition.lcdui.Image;

/* 解析后的记录数据；各字段由读取方直接填充和访问。 */
public final class RecordData {
	public byte[][] tableData;
	public int count;
	public byte mode = 0;
	public byte flagA;
	public byte flagB;
	public Image[] images;
	public Segment[] segments;
	public short level;
	public byte[] indexData;
	public byte[] bytes;
	public byte[][] offsetTable;
	public String label;
	public byte[] tableData1;
	public Cell[] cells;
	public byte flagC;

	public RecordData() {
		// The four rows start out null, so each row must be assigned before anything indexes into
		// it.
		this.tableData = new byte[4][];
		this.tableData1 = new byte[4];
	}
}
