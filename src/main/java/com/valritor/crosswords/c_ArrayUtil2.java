package com.valritor.crosswords;

class c_ArrayUtil2{
	/**
	 * A rows x columns grid of empty slots.
	 */
	public static c_Sprite[][] m_createArray(int t_rows,int t_columns){
		// Every cell starts null; negative sizes throw.
		return new c_Sprite[t_rows][t_columns];
	}
}
