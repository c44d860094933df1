/*
 * Sits between the game and the store. A purchase request goes straight to the store when it is
 * open; otherwise the SKU is parked and the store is opened. After a successful open, the products
 * the open returns are credited as single purchases, owned products are fetched and handed to the
 * data processor, and only then is the parked purchase sent. Results go to the active scene viewed
 * as a c_IPurchaseListener, when there is one.
 */
package com.valritor.crosswords;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_pdp){
		this.m__dataProcessor=t_pdp;
		this.m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_skus,int t_type){
		this.m__store.p_AddProducts(t_skus,t_type);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String t_sku){
		return this.m__store.p_GetProduct(t_sku);
	}
	public final c_IPurchaseListener p_getListener(){
		if(bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_IPurchaseListener t_listener=p_getListener();
		// While the store is busy, the request is refused with code 2 rather than queued.
		if(this.m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
		}else{
			if(this.m__store.p_IsOpen()){
				c_Product t_product=this.m__store.p_GetProduct(t_sku);
				if(t_product!=null){
					this.m__store.p_BuyProductAsync(t_product,this);
				}else{
					if(t_listener!=null){
						t_listener.p_onPurchaseComplete(-1,null,0,"");
					}
					bb_std_lang.print("ERROR: product "+t_sku+" not found");
				}
			}else{
				// Only one pending SKU is kept, so a second request made before the store opens
				// replaces the first.
				this.m__pendingSku=t_sku;
				this.m__hasPendingPurchase=true;
				p_openStore();
			}
		}
	}
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	public final void p_OnBuyProductComplete2(int t_errorCode,c_Product t_item,int t_quantity,String t_message){
		// Only code 0 credits the purchase, but the listener hears every outcome.
		if(t_errorCode==0){
			this.m__dataProcessor.p_savePurchase(t_item,t_quantity);
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_errorCode,t_item,t_quantity,t_message);
		}
	}
	public final void p_OnBuyProductComplete(int t_errorCode,c_Product t_p){
		p_OnBuyProductComplete2(t_errorCode,t_p,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_errorCode,c_Product[] t_items){
		if(t_errorCode==0){
			// Each product delivered by the open is credited as a purchase of quantity 1 through
			// p_OnBuyProductComplete.
			for(int t_i=0;t_i<bb_std_lang.length(t_items);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_items[t_i]);
			}
			this.m__store.p_GetOwnedProductsAsync(this);
		}else{
			c_IPurchaseListener t_listener=p_getListener();
			// On a failed open, the pending flags are cleared and waiting callers get code 3, so a
			// later request tries the open again.
			if(this.m__hasPendingRestore){
				this.m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	boolean m__hasPendingRestore=false;
	public final void p_OnGetOwnedProductsComplete(int t_errorCode,c_Product[] t_items){
		if(t_errorCode==0){
			this.m__dataProcessor.p_restorePurchases(t_items);
			// The parked purchase is sent only after owned products are processed, and its flag is
			// cleared so it is sent once.
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				c_Product t_p=this.m__store.p_GetProduct(this.m__pendingSku);
				this.m__store.p_BuyProductAsync(t_p,this);
			}
		}
		// The listener gets the restore result whether it succeeded or failed.
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(t_errorCode,t_items);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
