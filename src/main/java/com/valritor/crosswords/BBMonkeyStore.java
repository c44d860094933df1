/*
 * OpenStoreAsync builds and connects the billing client. onBillingSetupFinished then fetches the
 * products' details, copies title, description and price into each matching BBProduct, marks it
 * valid, and settles purchases left from earlier runs. The calls and listeners share running,
 * result, buying and consuming, and every operation ends in Finish. BuyProductAsync,
 * GetOwnedProductsAsync and Find read client and products, so OpenStoreAsync has to come first.
 */
package com.valritor.crosswords;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import java.util.ArrayList;
import java.util.List;

/**
 * The store over Play Billing. Each call starts one operation; IsRunning stays true until its
 * listeners have answered (on the main thread), then GetResult gives 0 for success, 1 when the
 * user cancelled and -1 for any other failure. Products of type 1 are consumables: a purchase of
 * one is consumed before it counts, and one found unconsumed when the store opens is marked
 * interrupted. Purchases of other types mark their product owned.
 */
class BBMonkeyStore implements PurchasesUpdatedListener,BillingClientStateListener{
	BillingClient client;
	BBProduct[] products;
	BBProduct buying;
	boolean running;
	int result;
	/**
	 * Answers still awaited while the store opens: 1 for the purchase query plus one per leftover
	 * consumable. With two leftovers the count reaches 3; the Consumed after the loop makes it 2,
	 * each consume answer takes off one more, and at 0 the open finishes with 0.
	 */
	int consuming;

	void OpenStoreAsync( BBProduct[] products ){
		this.products=products;
		running=true;
		client=BillingClient.newBuilder( BBAndroidGame.AndroidGame().GetActivity() ).setListener( this ).enablePendingPurchases().build();
		client.startConnection( this );
	}

	void BuyProductAsync( BBProduct product ){
		running=true;
		// A product the details query never matched, or one bought before the open completed,
		// fails at once with -1.
		if( product._skuDetails==null ){
			Finish( -1 );
			return;
		}
		buying=product;
		BillingResult r=client.launchBillingFlow( BBAndroidGame.AndroidGame().GetActivity(),BillingFlowParams.newBuilder().setSkuDetails( product._skuDetails ).build() );
		// A launch that fails clears buying, so a later onPurchasesUpdated is ignored;
		// USER_CANCELED still maps to 1.
		if( r.getResponseCode()!=BillingClient.BillingResponseCode.OK ){
			buying=null;
			Finish( Failure( r ) );
		}
	}

	void GetOwnedProductsAsync(){
		running=true;
		// The purchase query returns its result directly, so this operation finishes before the
		// call returns.
		Purchase.PurchasesResult r=client.queryPurchases( BillingClient.SkuType.INAPP );
		if( r.getResponseCode()==BillingClient.BillingResponseCode.OK ){
			// Non-consumable flags are cleared before the scan, so a product no longer among the
			// purchases stops being owned; consumables are left alone.
			for( BBProduct p : products ) if( p.type!=1 ) p.owned=false;
			for( Purchase purchase : r.getPurchasesList() ){
				BBProduct p=Find( purchase.getSku() );
				if( p!=null && p.type!=1 && purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED ) p.owned=true;
			}
			Finish( 0 );
		}else{
			Finish( -1 );
		}
	}

	boolean IsRunning(){
		return running;
	}

	int GetResult(){
		return result;
	}

	//***** Billing listeners *****

	public void onBillingSetupFinished( BillingResult r ){
		if( r.getResponseCode()!=BillingClient.BillingResponseCode.OK ){
			Finish( -1 );
			return;
		}
		List<String> skus=new ArrayList<>();
		for( BBProduct p : products ) skus.add( p.identifier );
		client.querySkuDetailsAsync( SkuDetailsParams.newBuilder().setSkusList( skus ).setType( BillingClient.SkuType.INAPP ).build(),( r2,details )->{
			if( r2.getResponseCode()!=BillingClient.BillingResponseCode.OK ){
				Finish( -1 );
				return;
			}
			for( SkuDetails d : details ){
				BBProduct p=Find( d.getSku() );
				if( p==null ) continue;
				p.title=d.getTitle();
				p.description=d.getDescription();
				p.price=d.getPrice();
				p._skuDetails=d;
				p.valid=true;
			}
			// Consumables bought but not consumed at the last run are consumed now and marked
			// interrupted; the open completes when every consume has answered.
			Purchase.PurchasesResult owned=client.queryPurchases( BillingClient.SkuType.INAPP );
			// Starting at 1 keeps the count from reaching 0 while the loop is still adding
			// consumes.
			consuming=1;
			// When this query fails, nothing is consumed and Consumed takes the count from 1 to 0,
			// so the open still succeeds.
			if( owned.getResponseCode()==BillingClient.BillingResponseCode.OK ){
				for( Purchase purchase : owned.getPurchasesList() ){
					BBProduct p=Find( purchase.getSku() );
					if( p==null || purchase.getPurchaseState()!=Purchase.PurchaseState.PURCHASED ) continue;
					if( p.type==1 ){
						Consume( purchase,p,true );
					}else{
						p.owned=true;
					}
				}
			}
			Consumed();
		} );
	}

	public void onBillingServiceDisconnected(){
		// Only a running operation is ended here; a disconnect while idle is ignored.
		if( running ) Finish( -1 );
	}

	public void onPurchasesUpdated( BillingResult r,List<Purchase> purchases ){
		if( buying==null ) return;
		if( r.getResponseCode()!=BillingClient.BillingResponseCode.OK ){
			buying=null;
			Finish( Failure( r ) );
			return;
		}
		if( purchases!=null ) for( Purchase purchase : purchases ){
			// Only a PURCHASED purchase of the product being bought counts, so a pending one falls
			// through to the failure below.
			if( !purchase.getSku().equals( buying.identifier ) || purchase.getPurchaseState()!=Purchase.PurchaseState.PURCHASED ) continue;
			BBProduct p=buying;
			buying=null;
			if( p.type==1 ){
				Consume( purchase,p,false );
			}else{
				p.owned=true;
				Finish( 0 );
			}
			return;
		}
		buying=null;
		Finish( -1 );
	}

	//***** Internal *****

	void Consume( Purchase purchase,BBProduct p,boolean opening ){
		// While opening, each consume adds one awaited answer; during a buy, the answer itself
		// finishes the purchase.
		if( opening ) consuming+=1;
		client.consumeAsync( ConsumeParams.newBuilder().setPurchaseToken( purchase.getPurchaseToken() ).build(),( r,token )->{
			boolean ok=r.getResponseCode()==BillingClient.BillingResponseCode.OK;
			if( opening ){
				// A failed consume still counts as answered, but the product is not marked
				// interrupted.
				if( ok ) p.interrupted=true;
				Consumed();
			}else{
				Finish( ok ? 0 : -1 );
			}
		} );
	}

	void Consumed(){
		consuming-=1;
		if( consuming==0 ) Finish( 0 );
	}

	BBProduct Find( String sku ){
		for( BBProduct p : products ) if( p.identifier.equals( sku ) ) return p;
		return null;
	}

	int Failure( BillingResult r ){
		if( r.getResponseCode()==BillingClient.BillingResponseCode.USER_CANCELED ) return 1;
		return -1;
	}

	void Finish( int result ){
		// The result is stored before running drops, so a caller that sees IsRunning false reads
		// the final value.
		this.result=result;
		running=false;
	}
}
