package com.valritor.crosswords;

/**
 * String-keyed map of level lists, kept in a sorted tree ordered by p_Compare.
 */
abstract class c_Map2{
	/**
	 * Keys that p_Compare calls equal are the same key, whatever String.equals says.
	 */
	java.util.TreeMap<String,c_ArrayList> m_tree=new java.util.TreeMap<>(this::p_Compare);
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * The value under the key, or null when there is none.
	 */
	public final c_ArrayList p_Get(String t_key){
		return m_tree.get(t_key);
	}
	/**
	 * Replaces the value of an existing key (returning false) or adds the key (returning true).
	 */
	public final boolean p_Set2(String t_key,c_ArrayList t_value){
		// Checked first because put's return value cannot tell a new key from one that held null.
		boolean t_isNew=!m_tree.containsKey(t_key);
		m_tree.put(t_key,t_value);
		return t_isNew;
	}
}
