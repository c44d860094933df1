package com.valritor.crosswords;

/**
 * Growable list of objects, the storage c_StringArrayList keeps its c_StringObjects in.
 */
class c_ArrayList15{
	Object[] m_elements=new Object[0];
	int m_size;
	/**
	 * Bumped on growth and on every removal.
	 */
	int m_modCount;
	boolean m_rangeChecking=true;
	public final c_ArrayList15 m_ArrayList_new(){
		// Starts with 10 slots; the field's empty array only lasts until this runs.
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
			this.m_modCount+=1;
		}
	}
	public final int p_Size(){
		return this.m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=this.m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(this.m_size));
		}
	}
	public final Object p_RemoveAt(int t_index){
		// With checking off, a negative index throws from the array itself.
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		Object t_obj=this.m_elements[t_index];
		// Later elements shift left one place; the freed last slot is cleared.
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		// Clearing drops the list's reference so the removed object can be collected.
		this.m_elements[this.m_size-1]=null;
		this.m_size-=1;
		this.m_modCount+=1;
		return t_obj;
	}
}
