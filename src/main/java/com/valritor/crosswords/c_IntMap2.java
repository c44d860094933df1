package com.valritor.crosswords;

/**
 * Int-keyed map of sound configs, kept in a sorted tree by key.
 */
class c_IntMap2{
	java.util.TreeMap<Integer,c_SoundConfig> m_tree=new java.util.TreeMap<>();
	public final c_IntMap2 m_IntMap_new(){
		return this;
	}
	/**
	 * The value under the key, or null when there is none.
	 */
	public final c_SoundConfig p_Get2(int t_key){
		return m_tree.get(t_key);
	}
	/**
	 * Replaces the value of an existing key (returning false) or adds the key (returning true).
	 */
	public final boolean p_Set5(int t_key,c_SoundConfig t_value){
		// put returns the old value, so a key stored with null counts as added when set again.
		return m_tree.put(t_key,t_value)==null;
	}
}
