/*
 * Keeps a growable list of c_Particle values in an Object array, with m_size counting the used
 * slots. It can append, remove by index, by reference or from the end, and copy out its contents.
 * Each change raises the inherited m_modCount.
 */
package com.valritor.crosswords;

class c_ArrayList14 extends c_IList14{
	Object[] m_elements=new Object[0];
	int m_size;
	public final c_ArrayList14 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList14 m_ArrayList_new2(int t_capacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_capacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_capacity];
		return this;
	}
	public final c_ArrayList14 m_ArrayList_new3(c_ICollection14 t_collection){
		super.m_IList_new();
		m_elements=t_collection.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=this.m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(this.m_size));
		}
	}
	public final c_Particle p_RemoveAt(int t_index){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_Particle t_obj=bb_std_lang.as(c_Particle.class,this.m_elements[t_index]);
		// Shifts the later elements left by one. Removing index 1 from a list of 4 moves slots 2
		// and 3 down to 1 and 2. The old last slot is then nulled so the list no longer references
		// that particle.
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		this.m_elements[this.m_size-1]=null;
		this.m_size-=1;
		this.m_modCount+=1;
		return t_obj;
	}
	public final boolean p_Remove4(c_Particle t_value){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			// Matches by reference, not equals. Only the first match is removed, and a removal
			// this way raises m_modCount twice, since p_RemoveAt raises it too.
			if(this.m_elements[t_i]==(Object)t_value){
				p_RemoveAt(t_i);
				this.m_modCount+=1;
				return true;
			}
		}
		return false;
	}
	public final void p_EnsureCapacity(int t_capacity){
		int t_length=bb_std_lang.length(this.m_elements);
		if(t_capacity>t_length){
			// A length of 2 asked for 3 becomes 4. A length of 0 becomes 1.
			int t_newlen=t_length*3/2+1;
			if(t_newlen<t_capacity){
				t_newlen=t_capacity;
			}
			this.m_elements=bb_std_lang.resize(this.m_elements,t_newlen,Object.class);
			this.m_modCount+=1;
		}
	}
	public final boolean p_Add12(c_Particle t_value){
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
	public final c_Particle p_RemoveLast(){
		// On an empty list this passes index -1. The range check rejects that when it is enabled.
		return p_RemoveAt(this.m_size-1);
	}
	public final Object[] p_ToArray(){
		Object[] t_nuarr=new Object[this.m_size];
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			t_nuarr[t_i]=this.m_elements[t_i];
		}
		return t_nuarr;
	}
}
