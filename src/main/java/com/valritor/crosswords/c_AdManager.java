/*
 * Downloads a JSON config from m_dataURL plus the data name and applies its optional settings to
 * global values. It also keeps the list of ads the config contains. p_init sends the request,
 * p_OnHttpRequestComplete parses the reply, and only after an ads array is read does p_isReady
 * turn true. From then on p_chooseNextAd picks the current ad, which the accessor methods read.
 * Per-ad countdowns stored in shared preferences under each adId decide which ads are eligible. A
 * click sets a countdown of 10000 and a snooze sets 5.
 */
package com.valritor.crosswords;

class c_AdManager implements c_IOnHttpRequestComplete{
	static String m_dataURL;
	String m_dataName;
	int m_requestId;
	c_ArrayList7 m_requests;
	boolean m__isReady;
	c_ArrayList9 m_ads;
	c_JSONObject m_nextAd;
	c_JSONObject m_rawAdData;
	public c_AdManager() {
		super();
		m_dataName="";
		m_requestId=-1;
		m_requests=new c_ArrayList7().m_ArrayList_new();
		m__isReady=false;
		m_ads=null;
		m_nextAd=null;
		m_rawAdData=null;
	}
	public final c_AdManager m_AdManager_new(String t_dataName){
		m_dataName=t_dataName;
		return this;
	}
	/**
	 * Each call sends a new request and returns its sequence number, counting from 0. The request
	 * is kept in m_requests until its completion clears the slot.
	 */
	public final int p_init(){
		m_requestId+=1;
		c_HttpRequest t_request=new c_HttpRequest().m_HttpRequest_new2("GET",m_dataURL+m_dataName,this);
		m_requests.p_Add5(t_request);
		t_request.p_Send();
		return m_requestId;
	}
	/**
	 * An ad qualifies only with a non-empty appId plus a title and text for the current UI
	 * language.
	 */
	public final boolean p_isValidAd(c_JSONObject t_ad){
		if(t_ad.p_GetItem2("appId","").length()==0){
			return false;
		}
		if(t_ad.p_GetItem2(("title_")+String.valueOf(bb_director.g_uiLanguageId),"").length()==0){
			return false;
		}
		if(t_ad.p_GetItem2(("text_")+String.valueOf(bb_director.g_uiLanguageId),"").length()==0){
			return false;
		}
		return true;
	}
	/**
	 * Each call decrements every positive countdown by one, so a snoozed ad is skipped on the next
	 * five calls. Among ads at zero, the valid one with the highest priority wins. Because the
	 * test is strictly greater, ties keep the earlier ad. An ad without a priority, or with a
	 * priority of −1 or less, is never chosen. Ads without an adId are ignored. Returns false,
	 * keeping the previous m_nextAd, when nothing qualifies.
	 */
	public final boolean p_chooseNextAd(){
		if(!m__isReady){
			return false;
		}
		boolean t_adReduced=false;
		int nextAdPriority=-1;
		int nextAdIndex=-1;
		int t_i=0;
		while(t_i<m_ads.p_Size()){
			c_JSONObject t_ad=m_ads.p_Get2(t_i);
			String t_adId=t_ad.p_GetItem2("adId","");
			if(t_adId.length()!=0){
				int t_countDown=bb_director.g_sharedPreferences.p_GetItem3(t_adId,0);
				if(t_countDown>0){
					bb_director.g_sharedPreferences.p_AddPrim2(t_adId,t_countDown-1);
					t_adReduced=true;
				}else{
					int t_priority=t_ad.p_GetItem3("priority",-1);
					if(t_priority>nextAdPriority && p_isValidAd(t_ad)){
						nextAdPriority=t_priority;
						nextAdIndex=t_i;
					}
				}
			}
			t_i+=1;
		}
		if(t_adReduced){
			bb_director.g_sharedPreferences.p_commit(false);
		}
		if(nextAdIndex>=0){
			m_nextAd=m_ads.p_Get2(nextAdIndex);
			return true;
		}
		return false;
	}
	public final String p_adTitle(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2(("title_")+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	public final String p_adText(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2(("text_")+String.valueOf(bb_director.g_uiLanguageId),"");
		}
		return "";
	}
	/**
	 * Icon paths that do not begin with "http" in any letter case are resolved against m_dataURL.
	 */
	public final String p_iconUrl(){
		if(m_nextAd!=null){
			String t_icon=m_nextAd.p_GetItem2("icon","");
			if(t_icon.length()==0){
				return "";
			}
			String t_2=t_icon.toLowerCase();
			if(t_2.startsWith("http")){
				return t_icon;
			}
			return m_dataURL+t_icon;
		}
		return "";
	}
	public final String p_appId(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem2("appId","");
		}
		return "";
	}
	public final void p_setAdClicked(){
		if(m_nextAd!=null){
			// Falls back to the key "ad_id" when the ad has no adId. p_chooseNextAd skips ads
			// without one.
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),10000);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	public final boolean p_isReady(){
		return m__isReady;
	}
	public final int p_adCoins(){
		if(m_nextAd!=null){
			return m_nextAd.p_GetItem3("reward",0);
		}
		return 0;
	}
	public final void p_snoozeAd(){
		if(m_nextAd!=null){
			bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId","ad_id"),5);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	public final void p_parseData(String t_json){
		// Strips the Unicode byte-order mark (U+FEFF) before parsing, so a BOM-prefixed download
		// still reads as JSON.
		c_JSONDataItem t_jd=c_JSONData.m_ReadJSON(bb_std_lang.replace(t_json,String.valueOf((char)65279),""));
		if(t_jd.m_dataType==-1){
			bb_std_lang.print("JSON error parsing cloud config data");
			return;
		}
		m_rawAdData=bb_std_lang.as(c_JSONObject.class,t_jd);
		// Each setting overrides its global only when its key is present. The current value is
		// passed as the default.
		if(m_rawAdData.m_values.p_Contains("ratingMode")){
			bb_.g_ratingInvitationMode=m_rawAdData.p_GetItem3("ratingMode",bb_.g_ratingInvitationMode);
		}
		if(m_rawAdData.m_values.p_Contains("adFrequency")){
			bb_.g_INTERSTITIAL_AD_FREQUENCY=m_rawAdData.p_GetItem3("adFrequency",bb_.g_INTERSTITIAL_AD_FREQUENCY);
		}
		if(m_rawAdData.m_values.p_Contains("firstAdIn")){
			bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN=m_rawAdData.p_GetItem3("firstAdIn",bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN);
		}
		if(m_rawAdData.m_values.p_Contains("networkAds")){
			bb_.g_isNetworkAdsEnabled=m_rawAdData.p_GetItem5("networkAds",bb_.g_isNetworkAdsEnabled);
		}
		if(m_rawAdData.m_values.p_Contains("startCoins")){
			c_CurrencyManager.m_START_BALANCE[0]=m_rawAdData.p_GetItem3("startCoins",c_CurrencyManager.m_START_BALANCE[0]);
		}
		if(m_rawAdData.m_values.p_Contains("periodicBonus")){
			c_BonusManager.m_PERIODIC_BONUS_COINS=m_rawAdData.p_GetItem3("periodicBonus",c_BonusManager.m_PERIODIC_BONUS_COINS);
		}
		if(m_rawAdData.m_values.p_Contains("bonusFreq")){
			c_BonusManager.m_PERIODIC_BONUS_FREQ=m_rawAdData.p_GetItem3("bonusFreq",c_BonusManager.m_PERIODIC_BONUS_FREQ);
		}
		// Without a readable "ads" array, m_ads and the ready flag keep their previous values, but
		// the settings above are already applied.
		if(!m_rawAdData.m_values.p_Contains("ads")){
			bb_std_lang.print("No ad data found");
			return;
		}
		c_JSONArray t_adsArray=bb_std_lang.as(c_JSONArray.class,m_rawAdData.p_GetItem("ads"));
		if(t_adsArray==null){
			bb_std_lang.print("Cannot read ad data array");
			return;
		}
		m_ads=new c_ArrayList9().m_ArrayList_new();
		c_Enumerator t_e=t_adsArray.m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_JSONDataItem t_jdi=t_e.p_NextObject();
			m_ads.p_Add7(bb_std_lang.as(c_JSONObject.class,t_jdi));
		}
		m__isReady=true;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		int t_i=0;
		int t_reqIndex=0;
		while(t_i<m_requests.p_Size()){
			if(m_requests.p_Get2(t_i)==t_req){
				// The index stays 0 if the request is not found.
				t_reqIndex=t_i;
				m_requests.p_Set6(t_i,null);
				break;
			}
			t_i+=1;
		}
		if(t_req.p_Status()!=200){
			bb_std_lang.print("Error in req:"+String.valueOf(t_reqIndex)+" status: "+String.valueOf(t_req.p_Status()));
		}else{
			p_parseData(t_req.p_ResponseText());
		}
		c_BonusManager.m_setNextPeriodicAlarm(false);
	}
	public final c_AdManager m_AdManager_new2(){
		return this;
	}
}
