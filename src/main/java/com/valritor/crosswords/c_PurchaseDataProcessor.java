/*
 * Credits a completed store purchase to a currency balance. The product identifier is resolved
 * through the currency manager to a currency id and an index into that currency's quantity table,
 * and the quantity in that slot is added to the balance.
 */
package com.valritor.crosswords;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	c_CurrencyManager m_currencyManager=null;
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(c_CurrencyManager t_currencyManager){
		this.m_currencyManager=t_currencyManager;
		return this;
	}
	public final void p_savePurchase(c_Product t_item,int t_quantity){
		int t_currencyId=this.m_currencyManager.p_getSkuCurrencyId(t_item.p_Identifier());
		// A SKU that cannot be resolved is logged and dropped, so neither the preference nor the
		// balance changes.
		if(!this.m_currencyManager.p_isValidCurrency(t_currencyId)){
			bb_std_lang.print("ERROR: cannot resolve currency from "+t_item.p_Identifier());
			return;
		}
		int t_index=this.m_currencyManager.p_getSkuIndex(t_item.p_Identifier());
		// The index must fall inside skuQuantity[currencyId], so a table of three packs accepts
		// only 0 to 2.
		if(t_index<0 || t_index>=bb_std_lang.length(this.m_currencyManager.m_skuQuantity[t_currencyId])){
			bb_std_lang.print("ERROR: cannot resolve item index from "+t_item.p_Identifier());
			return;
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		this.m_currencyManager.p_setBalance(t_currencyId,this.m_currencyManager.p_getBalance(t_currencyId)+(this.m_currencyManager.m_skuQuantity[t_currencyId][t_index]));
		// Currency 1 has a regeneration cap: once the new balance reaches
		// c_BonusManager.m_MAX_REGENERATION_BALANCE, bonus alarm 0 is cancelled.
		if(t_currencyId==1){
			if(this.m_currencyManager.p_getBalance(t_currencyId)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
				c_BonusManager.m_cancelBonusAlarm(0);
			}
		}
	}
	public final void p_restorePurchases(c_Product[] t_items){
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new2(){
		return this;
	}
}
