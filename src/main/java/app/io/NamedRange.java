package app.io;

public final class NamedRange{
	private String match;
	int number, first,last;
	
	public NamedRange(int num, String match,int begin,int length){
		number=num;
		this.match=match;
		first=begin;
		last=length;
	}
	/**
	 * match is private with no setter, so first is the only publicly settable field.
	 */
	public final void setFirst(int index){
		first=index;
	}
}
