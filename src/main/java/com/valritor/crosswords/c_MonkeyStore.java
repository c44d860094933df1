/*
 * Wraps a native store in a small state machine. Products are registered with p_AddProducts, and
 * opening must succeed before a purchase or an owned-products query can start. Only one operation
 * runs at a time, because each start is refused unless the state allows it. While an operation
 * runs, the store is an async event source; p_UpdateAsyncEvents waits until the native call stops,
 * unregisters, sets the next state and passes the result to the saved listener.
 */
package com.valritor.crosswords;

/**
 * The in-app store. Each Async call starts one operation on the native store and completes, on
 * the game thread, through the async event pump, which calls its listener. Type 1 products are
 * consumables; products found bought but unconsumed at open are reported as interrupted.
 */
class c_MonkeyStore implements c_IAsyncEventSource{
	static c_MonkeyStore m_instance;
	BBMonkeyStore m__store=new BBMonkeyStore();
	c_Stack3 m__products=new c_Stack3().m_Stack_new();
	/**
	 * 0 closed, 1 opening, 2 open, 3 buying, 4 getting owned products.
	 */
	int m__state=0;
	c_IOnOpenStoreComplete m__onOpen=null;
	c_IOnBuyProductComplete m__onBuy=null;
	c_IOnGetOwnedProductsComplete m__onGetOwned=null;
	c_Product m__buying=null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		// Each new store replaces the shared instance.
		m_instance=this;
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i=t_i+1){
			c_Product t_p=new c_Product().m_Product_new();
			t_p.identifier=t_ids[t_i];
			t_p.title="";
			t_p.description="";
			t_p.price="";
			t_p.type=t_type;
			this.m__products.p_Push7(t_p);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		// A call in any other state is ignored silently, a second open while opening included, and
		// its listener is never called.
		if(this.m__state!=0){
			return;
		}
		this.m__state=1;
		this.m__onOpen=t_onComplete;
		this.m__store.OpenStoreAsync(this.m__products.p_ToArray());
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		// Ignored unless the store is open and idle.
		if(this.m__state!=2){
			return;
		}
		this.m__state=3;
		this.m__buying=t_product;
		this.m__onBuy=t_onComplete;
		this.m__store.BuyProductAsync(t_product);
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete){
		if(this.m__state!=2){
			return;
		}
		this.m__state=4;
		this.m__onGetOwned=t_onComplete;
		this.m__store.GetOwnedProductsAsync();
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final c_Product p_GetProduct(String t_id){
		c_Enumerator2 t_e=this.m__products.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Product t_p=t_e.p_NextObject();
			if(t_p.identifier.compareTo(t_id)==0){
				return t_p;
			}
		}
		return null;
	}
	public final boolean p_IsOpen(){
		return this.m__state>=2;
	}
	public final boolean p_IsBusy(){
		// State 2 is the only open state that is not busy.
		return this.m__state==1 || this.m__state>2;
	}
	public final void p_UpdateAsyncEvents(){
		if(this.m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result=this.m__store.GetResult();
		int t_state=this.m__state;
		c_Stack3 t_found=new c_Stack3().m_Stack_new();
		if(t_state==1){
			// Any nonzero result returns the store to closed, so opening can be tried again.
			this.m__state=t_result==0?2:0;
			c_Enumerator2 t_e=this.m__products.p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				c_Product t_p=t_e.p_NextObject();
				if(t_p.interrupted){
					// The flag is cleared as the product is reported, so a later open does not
					// report it again.
					t_p.interrupted=false;
					t_found.p_Push7(t_p);
				}
			}
			this.m__onOpen.p_OnOpenStoreComplete(t_result,t_found.p_ToArray());
		}else if(t_state==3){
			this.m__state=2;
			// m__buying is not cleared; the listener gets the product passed to p_BuyProductAsync.
			this.m__onBuy.p_OnBuyProductComplete(t_result,this.m__buying);
		}else if(t_state==4){
			this.m__state=2;
			c_Enumerator2 t_e2=this.m__products.p_ObjectEnumerator();
			while(t_e2.p_HasNext()){
				c_Product t_p2=t_e2.p_NextObject();
				if(t_p2.owned){
					t_found.p_Push7(t_p2);
				}
			}
			this.m__onGetOwned.p_OnGetOwnedProductsComplete(t_result,t_found.p_ToArray());
		}
	}
}
