package com.valritor.crosswords;

/**
 * Growable list of c_Scene: the director's scene stack, the active scene last.
 */
class c_ArrayList3{
	Object[] m_elements=new Object[0];
	int m_size;
	boolean m_rangeChecking=true;
	public final c_ArrayList3 m_ArrayList_new(){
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
	public final boolean p_Add3(c_Scene t_value){
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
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
	public final c_Scene p_RemoveAt(int t_index){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		// A stored object that is not a c_Scene comes back as null but is still removed.
		c_Scene t_obj=bb_std_lang.as(c_Scene.class,this.m_elements[t_index]);
		// Later elements shift left one place; the freed last slot is cleared.
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		// Drops the reference so a popped scene can be collected.
		this.m_elements[this.m_size-1]=null;
		this.m_size-=1;
		return t_obj;
	}
	public final c_Scene p_RemoveLast(){
		// On an empty stack this passes -1. The range check reports it, or with checking off the
		// array access throws.
		return p_RemoveAt(this.m_size-1);
	}
}
