package app.io;

public final class NamedRange{
	private String offset;
	int cursor3, first,last;
	
	public NamedRange(int num, String match,int begin,int length){
		cursor3=num;
		offset=match;
		first=begin;
		last=length;
	}
	/**
	 * offset is private with no setter, so first is the only publicly settable field.
	 */
	public final void setFirst(int index){
		first=index;
	}
}
