/*
 * Pairs a puzzle list with its identifier from the config; the constructor stores both as given.
 */
package com.valritor.crosswords;

class c_LevelConfig {
	c_ArrayList2 m_puzzles=null;
	String m_idInConfig="";
	public final c_LevelConfig m_LevelConfig_new(c_ArrayList2 t_puz,String t_id){
		m_puzzles=t_puz;
		m_idInConfig=t_id;
		return this;
	}
	public final c_LevelConfig m_LevelConfig_new2(){
		return this;
	}
}
