/*
 * Keeps a growable list of c_Tile values in an Object array, with m_size counting the used slots.
 * p_Add10 appends, first growing the array through p_EnsureCapacity when it is full, and raises
 * m_modCount. p_Get2 casts back and checks the index only when m_rangeChecking is set. p_ToArray
 * returns a new array holding the used slots.
 */
package com.valritor.crosswords;

class c_ArrayList12 extends c_IList12{
	Object[] m_elements=new Object[0];
	int m_size;
	public final c_ArrayList12 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList12 m_ArrayList_new2(int t_capacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_capacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_capacity];
		return this;
	}
	public final c_ArrayList12 m_ArrayList_new3(c_ICollection12 t_collection){
		super.m_IList_new();
		m_elements=t_collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_EnsureCapacity(int t_capacity){
		int t_length=bb_std_lang.length(this.m_elements);
		if(t_capacity>t_length){
			// A length of 10 asked for 11 becomes 16. An explicit request above that is used as
			// is.
			int t_newlen=t_length*3/2+1;
			if(t_newlen<t_capacity){
				t_newlen=t_capacity;
			}
			this.m_elements=bb_std_lang.resize(this.m_elements,t_newlen,Object.class);
			this.m_modCount+=1;
		}
	}
	public final boolean p_Add10(c_Tile t_value){
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			p_EnsureCapacity(this.m_size+1);
		}
		Object[] _e=this.m_elements;
		int t_s=this.m_size;
		_e[t_s]=t_value;
		this.m_size=t_s+1;
		this.m_modCount+=1;
		return true;
	}
	public final int p_Size(){
		return this.m_size;
	}
	public final void p_RangeCheck(int t_index){
		// Valid indices run from 0 to m_size-1. Slots beyond m_size but within capacity are
		// rejected too.
		if(t_index<0 || t_index>=this.m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(this.m_size));
		}
	}
	public final c_Tile p_Get2(int t_index){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Tile.class,this.m_elements[t_index]);
	}
	public final Object[] p_ToArray(){
		Object[] t_nuarr=new Object[this.m_size];
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			t_nuarr[t_i]=this.m_elements[t_i];
		}
		return t_nuarr;
	}
}
