/*
 * Holds a text with a length and an Origin; the one-argument constructor falls back to
 * Origin.DEFAULT and length 20.
 */
package app.io;

public final class Token {
	Origin origin;
	public String text;
	public int length;
	
	public Token(String text){
		origin=Origin.DEFAULT;
		this.text=text;
		// default length when none is given
		length=20;
	}
	/**
	 * Length is stored as given by size, not derived from text, so it can differ from
	 * text.length().
	 */
	public Token(String text,Origin origin,int size){
		this.origin=origin;
		this.text=text;
		length=size;
	}
}
