/*
 * Gives read access to the price and identifier strings of the platform product it extends.
 */
package com.valritor.crosswords;

class c_Product extends BBProduct{
	
	public final String p_Price(){
		return this.price;
	}
	
	public final String p_Identifier(){
		return this.identifier;
	}
	
	public final c_Product m_Product_new(){
		return this;
	}
}
