package com.valritor.crosswords;

/**
 * String-keyed map behind c_Set, kept in a sorted tree ordered by p_Compare.
 */
abstract class c_Map3{
	/**
	 * Keys that p_Compare calls equal are the same key.
	 */
	java.util.TreeMap<String,Object> m_tree=new java.util.TreeMap<>(this::p_Compare);
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final boolean p_Contains(String t_key){
		return m_tree.containsKey(t_key);
	}
	/**
	 * Adds the key with the value if the key is new (returning true); an existing key is left
	 * as it is (returning false).
	 */
	public final boolean p_Insert2(String t_key,Object t_value){
		// Unlike put, this keeps the first value; a duplicate insert changes nothing.
		if(m_tree.containsKey(t_key)) return false;
		m_tree.put(t_key,t_value);
		return true;
	}
}
