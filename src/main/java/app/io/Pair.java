/*
 * Groups two public, reassignable Segment fields; the constructor replaces the field-initialized
 * Segments with its arguments.
 */
package app.io;

public final class Pair{
public Segment left=new Segment();
public Segment right=new Segment();


public Pair(Segment left,Segment right){
this.left=left;
this.right=right;
}
}
