package app.io;

public final class Token {
	Origin origin;
	public String offset;
	public int length;
	
	public Token(String text){
		origin=Origin.DEFAULT;
		offset=text;
		// default length when none is given
		length=20;
	}
	/**
	 * Origin and size are stored exactly as given, with no default applied.
	 */
	public Token(String text,Origin resource,int size){
		origin=resource;
		offset=text;
		length=size;
	}
}
