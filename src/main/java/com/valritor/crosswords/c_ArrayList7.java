/*
 * Stores c_HttpRequest values in a backing array: p_Add5 appends and grows it as needed, p_Get2
 * reads by index, and p_Set6 overwrites a slot in place and returns what was there; only the first
 * m_size slots count.
 */
package com.valritor.crosswords;

/**
 * Growable list of the ad feed's pending c_HttpRequests; a finished one's slot is set to null.
 */
class c_ArrayList7{
	Object[] m_elements=new Object[0];
	int m_size;
	boolean m_rangeChecking=true;
	public final c_ArrayList7 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final void p_EnsureCapacity(int t_capacity){
		int t_length=bb_std_lang.length(this.m_elements);
		if(t_capacity>t_length){
			// Grows by half plus one, or to t_capacity if that is more.
			int t_newlen=t_length*3/2+1;
			if(t_newlen<t_capacity){
				t_newlen=t_capacity;
			}
			this.m_elements=bb_std_lang.resize(this.m_elements,t_newlen,Object.class);
		}
	}
	public final boolean p_Add5(c_HttpRequest t_value){
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			// E.g. a tenth add still fits in the initial ten slots; the eleventh grows them to 16.
			p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=t_value;
		this.m_size+=1;
		return true;
	}
	public final int p_Size(){
		return this.m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=this.m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(this.m_size));
		}
	}
	public final c_HttpRequest p_Get2(int t_index){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_HttpRequest.class,this.m_elements[t_index]);
	}
	/**
	 * Setting a slot, even to null, leaves m_size unchanged, so a cleared slot still counts and
	 * p_Get2 returns null for it.
	 */
	public final c_HttpRequest p_Set6(int t_index,c_HttpRequest t_value){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		// Read before the overwrite so the caller receives the replaced request.
		c_HttpRequest t_old=bb_std_lang.as(c_HttpRequest.class,this.m_elements[t_index]);
		this.m_elements[t_index]=t_value;
		return t_old;
	}
}
