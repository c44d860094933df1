/*
 * Keeps per-currency balances and builds or parses store SKU names. Balances live in a JSON object
 * keyed by the short currency codes in m_KEY_CURRENCY. They are stored under the "cur" preference
 * as Base64 of c_XORCipher-encoded JSON, and each change also bumps the "ver" preference. Every
 * public lookup checks the currency id against m_KEY_CURRENCY and logs an error for an unknown id.
 */
package com.valritor.crosswords;

class c_CurrencyManager {
	String m_skuPrefix = "";
	c_JSONObject m_balances = null;
	c_PurchaseDataProcessor m_pdProcessor = null;
	/**
	 * A currency id is the index into this array, and also the SKU segment for that currency.
	 */
	String[] m_KEY_CURRENCY = new String[]{"c","t"};
	static int[] m_START_BALANCE;
	static int m_HINT_COST_LETTER;
	static int m_HINT_COST_WORD;
	/**
	 * Row per currency id, four pack sizes each. The column index is the SKU's last segment.
	 * m_skuPrice is laid out in parallel.
	 */
	int[][] m_skuQuantity = new int[][]{
		new int[]{300,1000,2500,5500},
		new int[]{100,250,500,1500}
	};
	String[][] m_skuPrice = new String[][]{
		new String[]{"1.99","4.99","9.99","19.99"},
		new String[]{"1.99","4.99","9.99","19.99"}
	};
	public final c_CurrencyManager m_CurrencyManager_new(String t_skuPrefix) {
		m_skuPrefix = t_skuPrefix;
		var t_balance = bb_director.g_sharedPreferences.p_GetItem2("cur", "");
		if(t_balance.length()>0) {
			// A stored value that does not parse as JSON resets to an empty object, so every
			// balance falls back to its start value.
			var t_parsed = c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_balance))));
			if(t_parsed==null) {m_balances = new c_JSONObject().m_JSONObject_new();} else {m_balances = bb_std_lang.as(c_JSONObject.class,t_parsed);}
		} else {
			m_balances = new c_JSONObject().m_JSONObject_new();
		}
		return this;
	}

	public final c_CurrencyManager m_CurrencyManager_new2() {
		return this;
	}

	public final String p_SKUPrefix() {
		return this.m_skuPrefix;
	}

	public final c_IPurchaseDataProcessor p_getPurchaseDataProcessor() {
		// Created on first use and then reused, with this manager passed in.
		if(m_pdProcessor==null) {m_pdProcessor = new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new(this);}
		return m_pdProcessor;
	}

	public final boolean p_isValidCurrency(int t_currencyId) {
		return (t_currencyId>=0 && t_currencyId<bb_std_lang.length(this.m_KEY_CURRENCY));
	}

	public final String p_getSku(int t_currencyId, int t_quantityIdx) {
		if(!this.p_isValidCurrency(t_currencyId)) {
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return "";
		}
		// Builds prefix.code.index. For example, prefix "com.x" with currency 1 and index 2 gives
		// "com.x.t.2".
		return m_skuPrefix+"."+m_KEY_CURRENCY[t_currencyId]+"."+String.valueOf(t_quantityIdx);
	}

	public final String[] p_getAllSkus(int t_currencyId) {
		if(!this.p_isValidCurrency(t_currencyId)) {
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return bb_std_lang.emptyStringArray;
		}
		// One SKU per pack size in m_skuQuantity, so currently four per currency.
		var t_ret = bb_std_lang.stringArray(bb_std_lang.length(this.m_skuQuantity[t_currencyId]));
		for(var t_i=0;t_i<bb_std_lang.length(t_ret);t_i=t_i+1) {
			t_ret[t_i] = this.p_getSku(t_currencyId, t_i);
		}
		return t_ret;
	}

	public final int p_getBalance(int t_currencyId) {
		if(!this.p_isValidCurrency(t_currencyId)) {
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return 0;
		}
		// A currency never saved reads as its entry in m_START_BALANCE.
		var t_ret = this.m_balances.p_GetItem3(this.m_KEY_CURRENCY[t_currencyId],m_START_BALANCE[t_currencyId]);
		return t_ret;
	}

	public final void p_saveBalances(boolean t_increaseLocalVersion) {
		var t_base64 = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(this.m_balances.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4("cur", t_base64);
		// Both keys are written before the single commit, so the balance and the version are
		// persisted together.
		if(t_increaseLocalVersion) {
			var t_version = bb_director.g_sharedPreferences.p_GetItem3("ver", 0);
			bb_director.g_sharedPreferences.p_AddPrim2("ver", t_version+1);
		}
		bb_director.g_sharedPreferences.p_commit(false);
	}

	public final void p_setBalance(int t_currencyId, int t_newBalance) {
		if(!this.p_isValidCurrency(t_currencyId)) {
			bb_std_lang.print("ERROR: unknown currency id "+String.valueOf(t_currencyId));
			return;
		}
		var t_finalBalance = t_newBalance;
		// Negative balances are stored as 0. An unchanged value skips the save, and so does not
		// bump the version.
		if(t_finalBalance<0){t_finalBalance = 0;}
		var t_prevBalance = this.p_getBalance(t_currencyId);
		if(t_finalBalance!=t_prevBalance) {
			m_balances.p_AddPrim2(m_KEY_CURRENCY[t_currencyId],t_finalBalance);
			this.p_saveBalances(true);
		}
	}

	public final void p_addToBalance(int t_currencyId, int t_value) {
		// Clamps at zero before storing. For example, a balance of 50 plus -80 becomes 0.
		this.p_setBalance(t_currencyId,bb_math.g_Max(0,this.p_getBalance(t_currencyId)+t_value));
	}

	public final int p_getSkuCurrencyId(String t_sku) {
		var t_splt = bb_std_lang.split(t_sku,".");
		// Takes the next-to-last dot segment as the currency code, so the SKU needs at least two
		// segments. An unknown code returns -1.
		var t_strCur = t_splt[bb_std_lang.length(t_splt)-2];
		var t_ret = -1;
		for(var t_i=0;t_i<bb_std_lang.length(m_KEY_CURRENCY);t_i=t_i+1) {
			if(t_strCur.compareTo(m_KEY_CURRENCY[t_i])==0) {
				t_ret = t_i;
				break;
			}
		}
		return t_ret;
	}

	public final int p_getSkuIndex(String t_sku) {
		var t_splt = bb_std_lang.split(t_sku,".");
		// Takes the last dot segment as the pack index. For example, "com.x.t.2" gives 2. A
		// non-numeric segment makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(t_splt[bb_std_lang.length(t_splt)-1].trim());
	}
}
