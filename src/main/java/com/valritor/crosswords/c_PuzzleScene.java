/*
 * Runs one crossword puzzle screen, from layout to solving to leaving. The constructor builds the
 * layout for the puzzle's type, adds the overlays and star emitters, and ends by calling
 * p_startPuzzle. p_startPuzzle may show an interstitial, loads the puzzle into the areas and
 * unlocks them. While playing, p_receiveInput sends input to the top visible popup, or else to the
 * back key, the Next button or the puzzle areas. The areas call back into the scene to move focus,
 * add or remove letters and report solved words. Saves and coin changes are skipped in replay
 * mode, and a finished puzzle shows a Next button that leads to the next puzzle or back to the
 * level scene.
 */
package com.valritor.crosswords;

/**
 * Children are stacked through the layer numbers passed to p_addChild2: emitters 4–5 at 5, clue
 * shade 6, zoomed clue 7, dialog shade and emitters 0–3 at 8, message label and Next button 9, ad
 * dialog 10, rate dialog 11, purchase 12, help 13, instructions 14, message popup 15 and bonus
 * popup 16.
 */
class c_PuzzleScene extends c_Scene implements c_IPuzzleScene, c_IDialogCallback, c_IPurchaseListener, c_ICoinCounterCallback {
    c_RateUsDialog m_rateUsDialog=null;
    c_PuzzleData m_currentPuzzle=null;
    /**
     * Set in the constructor when the puzzle was already solved. While true, no progress is saved,
     * no coins are awarded or charged, and hints skip the balance check.
     */
    boolean m_isReplay=false;
    /**
     * Stays the empty array in day mode, where the background sprite's colour is cleared, and is
     * set to a grey in night mode.
     */
    int[] m_bgColor=bb_std_lang.emptyIntArray;
    c_Shade m_clueShade=null;
    c_Shade m_dlgShade=null;
    c_HeaderArea m_headerArea=null;
    c_PictureHelpDialog m_helpDialog=null;
    c_KeyboardArea m_keyboard=null;
    c_PictureArea m_picture=null;
    c_QuoteArea m_quote=null;
    c_ClueArea m_clue=null;
    c_GridArea m_grid=null;
    c_WordChainArea m_chain=null;
    c_PurchaseDialog m_purchaseDialog=null;
    /**
     * Six emitters are configured in the constructor, but only indices 0–3 are fired within this
     * class, from p_showNextButton.
     */
    c_Emitter[] m_starEmitters=new c_Emitter[6];
    c_TextPopup m_instructionsPopup=null;
    c_AdDialog m_cpAdDialog=null;
    c_Label m_msgLabel=null;
    c_NineSliceButton m_nextButton=null;
    c_TextPopup m_bonusPopup=null;
    c_TextPopup m_msgPopup=null;
    public final void p_showRateUsDialog(){
        // A new dialog is built on every call and replaces any earlier one in the field, so
        // p_receiveInput and p_onButtonPressed only ever see the latest.
        m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],(c_IDialogCallback)(this));
        m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_rateUsDialog.p_visible2(false);
        p_addChild2(m_rateUsDialog,11);
        m_rateUsDialog.p_show(true);
        // This global flag makes p_showRateUsOnExit decline while it stays set, so the prompt is
        // offered at most once while the flag holds.
        bb_.g_ratingInvitationShown=true;
    }
    public final boolean p_showRateUsOnExit(){
        boolean t_=false;
        // The prompt is allowed only when the invitation mode is below 2, both market strings at
        // index 1 are non-empty and the user has not yet rated.
        if(bb_.g_ratingInvitationMode<2 && bb_globals.g_marketUriBase[1].length()>0 && bb_globals.g_packageId[1].length()>0 && !c_BonusManager.m_hasRated()){
            t_=true;
        }
        if(t_ && !bb_.g_ratingInvitationShown){
            p_showRateUsDialog();
            return true;
        }
        return false;
    }
    public final void p_exitScene2(boolean t_mayShowRatePrompt){
        // Exiting with the flag set may show the rate prompt and stay in this scene; the prompt's
        // button handler then exits again without it, so the prompt cannot loop.
        if(t_mayShowRatePrompt && p_showRateUsOnExit()){
            return;
        }
        // Reached either directly or after the rate prompt is declined or unavailable, and
        // replaces this scene with a fresh level scene.
        c_Scene t_nextScene=(new c_LevelScene().m_LevelScene_new());
        bb_director.g_replaceScene(t_nextScene,true,true);
    }
    /**
     * Returns true only when the ad manager is ready and picks an ad, in which case a dialog is
     * built and shown at layer 10. Otherwise it returns false and builds nothing.
     */
    public final boolean p_showCPAdDialog(){
        boolean t_=false;
        if(bb_.g_adManager.p_isReady() && bb_.g_adManager.p_chooseNextAd()){
            t_=true;
        }
        if(!t_){
            return false;
        }
        String t_msg=bb_.g_adManager.p_adText();
        // With a reward, the text gets an extra line; for example, 50 ad coins appends "\n" plus
        // the localized Bonus label, ": 50 " and the localized coins word.
        if(bb_.g_adManager.p_adCoins()>0){
            t_msg=t_msg+("\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
        }
        m_cpAdDialog=new c_AdDialog().m_AdDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,bb_.g_adManager.p_adTitle(),t_msg,(c_IDialogCallback)(this));
        m_cpAdDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        p_addChild2(m_cpAdDialog,10);
        m_cpAdDialog.p_show(true);
        return true;
    }
    /**
     * Gates ads behind a countdown stored under "IACD". Each call with a positive count only
     * decrements it; for example, a stored 3 gives no ad on the next three calls, which write 2, 1
     * and 0, and the call after that tries an ad.
     */
    public final boolean p_showInterstitial(){
        if(p_showBackendPromoScreen()){
            return true;
        }
        // Interstitials are only shown once the stored countdown has run out
        int t_adCountdown=bb_director.g_sharedPreferences.p_GetItem3("IACD",bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN);
        if(t_adCountdown>0){
            bb_director.g_sharedPreferences.p_AddPrim2("IACD",t_adCountdown-1);
            bb_director.g_sharedPreferences.p_commit(false);
            return false;
        }
        boolean t_adShown=false;
        int t_networkAdResult=-1;
        // At zero, the scene's own ad dialog is tried first, and the network ad only when that
        // fails. A network result of 0 counts as shown.
        t_adShown=p_showCPAdDialog();
        if(!t_adShown){
            t_networkAdResult=p_showNetworkAd();
            if(t_networkAdResult==0){
                t_adShown=true;
            }
        }
        // The countdown is reset to the frequency when an ad was shown or the network ad returned
        // -1. Since p_showNetworkAd here returns -1, the reset happens every time the counter
        // reaches zero. Any other network result would leave the count at 0, so the next call
        // would try again.
        if(t_adShown || t_networkAdResult==-1){
            bb_director.g_sharedPreferences.p_AddPrim2("IACD",bb_.g_INTERSTITIAL_AD_FREQUENCY);
            bb_director.g_sharedPreferences.p_commit(false);
        }
        return t_adShown;
    }
    /**
     * Locks or unlocks each input area that exists for this puzzle type. The picture area and the
     * header are not touched, so they stay usable while overlays cover the grid.
     */
    public final void p_lockPuzzleAreas(boolean t_locked){
        if(m_keyboard!=null){
            m_keyboard.p_setLocked(t_locked);
        }
        if(m_grid!=null){
            m_grid.p_setLocked(t_locked);
        }
        if(m_quote!=null){
            m_quote.p_setLocked(t_locked);
        }
        if(m_chain!=null){
            m_chain.p_setLocked(t_locked);
        }
    }
    /**
     * t_index must be within the six emitters. Setting the emitted count back to zero lets an
     * emitter that already spent its 20 particles burst again, and the delay staggers bursts that
     * start together.
     */
    public final void p_fireEmitter(int t_index,float t_x,float t_y,float t_delay){
        m_starEmitters[t_index].p_setPosition(t_x,t_y);
        m_starEmitters[t_index].m_emittedParticleCount=0;
        m_starEmitters[t_index].p_setStartDelay(t_delay);
        m_starEmitters[t_index].m_emitting=true;
    }
    public final void p_showNextButton(boolean t_solved){
        if(t_solved){
            // Fires emitters 0–3 at random points on the screen with delays of 0, 0.25, 0.5 and
            // 0.75, so the four bursts follow one another.
            for(int t_i=0;t_i<=3;t_i=t_i+1){
                p_fireEmitter(t_i,bb_random.g_Rnd3((float)(p_width())),bb_random.g_Rnd3((float)(p_height())),(float)(t_i)*0.25f);
            }
            bb_director.g_soundManager.p_playSound(1,-1,1.0f);
        }
        m_dlgShade.p_show(true);
        String t_msg="";
        if(t_solved){
            // The random value is truncated to an index, so each language's bravoText row needs an
            // entry for every value Rnd3(4.0f) can yield.
            t_msg=c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)(bb_random.g_Rnd3(4.0f))];
        }else{
            t_msg=c_UIText.m_failureText[bb_director.g_uiLanguageId];
        }
        // The label and the button are created once and reused, with their text swapped between
        // the solved and failed cases.
        if(m_msgLabel==null){
            m_msgLabel=new c_Label().m_Label_new(t_msg,(c_BitmapFont)(bb_uigraphics.g_boldFont),1.0f,1,false,false,0.0f,0.0f,"");
            p_addChild2(m_msgLabel,9);
        }else{
            m_msgLabel.p_visible2(true);
            m_msgLabel.p_setText2(t_msg,"");
        }
        // The scale fits the label inside 8% of the safe height and 80% of the width, using the
        // smaller factor. For example, with a safe height of 1000, a label 40 tall, a width of 800
        // and a label 600 wide, this gives min(80/40, 640/600) ≈ 1.07. The factor is computed from
        // the label's current size, so a reused label is measured again.
        float t_scale=bb_math.g_Min2(p_safeHeight()*0.08f/m_msgLabel.p_height(),p_width()*0.8f/m_msgLabel.p_width());
        m_msgLabel.p_resizeBy2(t_scale,true,true);
        float t_nbHeight=p_safeHeight()*0.08f;
        // The button is as tall as 8% of the safe height and five times as wide, capped at half
        // the screen width; for example, a safe height of 1000 on a 600-wide screen gives 80 by
        // min(400, 300) = 300.
        float t_nbWidth=(bb_math.g_Min2(t_nbHeight*5.0f,p_width()*0.5f));
        if(m_nextButton==null){
            m_nextButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],(c_BitmapFont)(bb_uigraphics.g_boldFont),bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,0.5f,0.8f);
            m_nextButton.p_setColor2(c_ImageManager.m_COLOR_D_RED);
            m_nextButton.p_setSize(t_nbWidth,t_nbHeight,true,true);
            p_addChild2(m_nextButton,9);
        }
        if(t_solved){
            m_nextButton.p_setText(c_UIText.m_nxt[bb_director.g_uiLanguageId]);
        }else{
            m_nextButton.p_setText(c_UIText.m_tryAgain[bb_director.g_uiLanguageId]);
        }
        m_nextButton.p_visible2(true);
        m_msgLabel.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
        // The label must be positioned first, because the button is placed one button height below
        // the label's bottom.
        m_nextButton.p_setPosition(p_width()*0.5f,m_msgLabel.p_bottom()+m_nextButton.p_height());
    }
    /**
     * In replay mode only the Next button is shown. Otherwise it checks whether the level is now
     * complete, unlocks the next level if so, and saves the puzzle, using the solved word when one
     * is given and a whole-puzzle save when it is null.
     */
    public final void p_endSolvedPuzzle(c_WordData t_solvedWordData){
        int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
        if(!m_isReplay){
            boolean t_levelSolved=false;
            // The level counts as solved once the solved count reaches the puzzle count; for
            // example, 10 of 10 solved in level 2 unlocks level 3.
            if(bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex)<=bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,m_currentPuzzle)){
                t_levelSolved=true;
            }
            int t_nextLevel=t_levelIndex+1;
            if(t_levelSolved){
                c_ProgressManager.m_unlockLevel(t_nextLevel);
            }
            if(t_solvedWordData!=null){
                m_currentPuzzle.p_save2(t_solvedWordData,true);
            }else{
                m_currentPuzzle.p_save(true);
            }
        }
        p_showNextButton(true);
    }
    /**
     * The interstitial is skipped while the first-time instructions popup is up, so two overlays
     * are never opened together at start.
     */
    public final void p_startPuzzle(){
        c_WordData t_wordData=null;
        if(m_instructionsPopup==null || !m_instructionsPopup.p_visible()){
            p_showInterstitial();
        }
        if(m_picture!=null){
            m_picture.p_initContent(m_currentPuzzle);
        }
        if(m_grid!=null){
            // The grid returns the word it focuses first, which the keyboard and the quote area
            // are synced to. A null result leaves both uninitialised.
            t_wordData=m_grid.p_initWith2(m_currentPuzzle);
            if(t_wordData!=null){
                m_keyboard.p_initWith(t_wordData);
                if(m_quote!=null){
                    m_quote.p_initWith2(m_currentPuzzle);
                    m_quote.p_moveFocusTo(t_wordData);
                }
            }
        }
        if(m_chain!=null){
            t_wordData=m_chain.p_initWith2(m_currentPuzzle);
            if(t_wordData!=null){
                m_keyboard.p_initWith(t_wordData);
            }
        }
        // Areas may be locked from an earlier word-solved or dialog state, so they are unlocked
        // before play. A puzzle that is found already solved ends straight away.
        p_lockPuzzleAreas(false);
        if(!m_isReplay){
            m_currentPuzzle.p_fixStatusConsitency();
            if(m_currentPuzzle.p_isSolved()){
                p_endSolvedPuzzle(null);
            }
        }
    }
    /**
     * Builds the whole layout in a fixed order. The header sits at the safe top, and the keyboard
     * is anchored at the safe bottom. The optional top area (picture or quote) pushes t_nextY
     * down, and the optional clue area pulls t_clueBottom up. The grid or chain then takes all the
     * space in between, so it must be created after those areas.
     */
    public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData t_pd){
        super.m_Scene_new();
        m_currentPuzzle=t_pd;
        // The replay flag must be read before the solved status is cleared, because clearing it
        // lets an already finished puzzle be played again from scratch.
        m_isReplay=m_currentPuzzle.p_isSolved();
        if(m_isReplay){
            m_currentPuzzle.p_clearSolvedStatus();
        }
        c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
        if(c_ImageManager.m_isNightMode){
            m_bgColor=c_UIGraphics.m_COLOR_GREY_56;
            t_bg.p_setColor2(m_bgColor);
        }else{
            m_bgColor=bb_std_lang.emptyIntArray;
            t_bg.p_clearColor();
        }
        t_bg.p_setSize(p_width(),p_height(),true,true);
        t_bg.p_setAnchorPoint(0.0f,0.0f);
        p_addChild(t_bg);
        m_clueShade=new c_Shade().m_Shade_new(true);
        m_clueShade.p_setSize(p_width(),p_height(),true,true);
        m_clueShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
        p_addChild2(m_clueShade,6);
        m_clueShade.p_visible2(false);
        m_dlgShade=new c_Shade().m_Shade_new(true);
        m_dlgShade.p_setSize(p_width(),p_height(),true,true);
        m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
        p_addChild2(m_dlgShade,8);
        m_dlgShade.p_visible2(false);
        m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
        m_headerArea.p_setAnchorPoint(0.0f,0.0f);
        m_headerArea.p_setPosition(0.0f,p_safeTopY());
        p_addChild(m_headerArea);
        int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
        m_headerArea.p_init5(t_levelIndex,bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,null),"");
        float t_gap=p_safeHeight()*0.018f;
        float t_contentHMargin=0.0f;
        float t_thinDeviceThreshold=0.6f;
        // Narrow screens, with a width-to-height ratio below 0.6, get a 3% side margin and others
        // get 5%. For example, 720×1600 gives a ratio of 0.45, a margin of 21.6 and a content
        // width of 676.8.
        if(p_width()/p_height()<t_thinDeviceThreshold){
            t_contentHMargin=p_width()*0.03f;
        }else{
            t_contentHMargin=p_width()*0.05f;
        }
        float t_contentWidth=p_width()-t_contentHMargin*2.0f;
        float t_nextY=m_headerArea.p_bottom()+t_gap;
        float t_bottomY=p_safeBottomY()-t_gap;
        m_helpDialog=new c_PictureHelpDialog().m_PictureHelpDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.4f,c_UIText.m_help[bb_director.g_uiLanguageId],(c_IDialogCallback)(this));
        m_helpDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_helpDialog.p_visible2(false);
        p_addChild2(m_helpDialog,13);
        // Costs follow the help buttons handled in p_onButtonPressed: 0 reveals a letter, 1
        // reveals a word and 2 shuffles. The last two entries are 0, so those buttons are free.
        int[] t_hintCosts=new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD,0,0};
        m_helpDialog.p_setItemCosts(t_hintCosts);
        m_helpDialog.p_updateButtonStatus();
        m_keyboard=new c_KeyboardArea().m_KeyboardArea_new(t_contentWidth,p_safeHeight()*0.15f,this);
        m_keyboard.p_setAnchorPoint(0.5f,1.0f);
        m_keyboard.p_setPosition(p_width()*0.5f,t_bottomY);
        p_addChild(m_keyboard);
        float t_keyboardTop=m_keyboard.p_top();
        // The bottom edge for the clue and grid starts one gap above the keyboard's top.
        float t_clueBottom=t_keyboardTop-t_gap;
        int t_1=m_currentPuzzle.m_puzzleConfig.m_type;
        // Type 0 puts a full-width picture at the top, and type 2 puts a quote area there. Types 1
        // and 3 instead get a clue area anchored by its bottom just above the keyboard.
        if(t_1==0){
            m_picture=new c_PictureArea().m_PictureArea_new(p_width(),p_safeHeight()*0.25f,this);
            m_picture.p_setAnchorPoint(0.5f,0.0f);
            m_picture.p_setPosition(p_width()*0.5f,t_nextY);
            p_addChild(m_picture);
            t_nextY=m_picture.p_bottom()+t_gap;
        }else{
            if(t_1==2){
                m_quote=new c_QuoteArea().m_QuoteArea_new(t_contentWidth,p_safeHeight()*0.25f,this);
                m_quote.p_setAnchorPoint(0.5f,0.0f);
                m_quote.p_setPosition(p_width()*0.5f,t_nextY);
                p_addChild(m_quote);
                t_nextY=m_quote.p_bottom()+t_gap;
            }else{
                if(t_1==1 || t_1==3){
                    m_clue=new c_ClueArea().m_ClueArea_new(t_contentWidth,p_safeHeight()*0.15f,true,0.04f);
                    m_clue.p_setAnchorPoint(0.5f,1.0f);
                    m_clue.p_setPosition(p_width()*0.5f,t_clueBottom);
                    p_addChild(m_clue);
                    t_clueBottom=m_clue.p_top()-t_gap;
                }
            }
        }
        // Type 1 uses a word chain and every other type uses the grid. Its height is the space
        // left; for example, t_nextY 300 and t_clueBottom 1200 give 900.
        if(m_currentPuzzle.m_puzzleConfig.m_type!=1){
            m_grid=new c_GridArea().m_GridArea_new(t_contentWidth,t_clueBottom-t_nextY,this);
            m_grid.p_setAnchorPoint(0.5f,0.0f);
            m_grid.p_setPosition(p_width()*0.5f,t_nextY);
            p_addChild(m_grid);
        }else{
            m_chain=new c_WordChainArea().m_WordChainArea_new(t_contentWidth,t_clueBottom-t_nextY,this);
            m_chain.p_setAnchorPoint(0.5f,0.0f);
            m_chain.p_setPosition(p_width()*0.5f,t_nextY);
            p_addChild(m_chain);
        }
        boolean t_rewardAvailable=c_BonusManager.m_canShowRewardedAds();
        m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,t_rewardAvailable);
        m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
        m_purchaseDialog.p_visible2(false);
        p_addChild2(m_purchaseDialog,12);
        // Each emitter shoots up to 20 star particles in every direction and caches 15 of them.
        // Emitters 0–3 go on layer 8 with the dialog shade, and 4–5 go on layer 5 below the
        // shades.
        for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
            m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null,true);
            m_starEmitters[t_i].p_setParticleSize(p_height()*0.03f,0.25f);
            m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
            m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
            m_starEmitters[t_i].m_maxEmittedParticles=20;
            m_starEmitters[t_i].m_emissionAngleVar=180.0f;
            m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.3f,p_height()*0.01f);
            m_starEmitters[t_i].p_setFriction(0.9f);
            m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
            m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
            m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
            m_starEmitters[t_i].m_particleAngleVar=180.0f;
            if(t_i<4){
                p_addChild2(m_starEmitters[t_i],8);
            }else{
                p_addChild2(m_starEmitters[t_i],5);
            }
            m_starEmitters[t_i].p_cacheParticles(15);
        }
        // The key combines the puzzle type and the UI language, so the rules popup appears once
        // per type and language. The flag is committed as soon as the popup opens, so it is not
        // shown again even if play is not finished.
        String t_tutKey="tut"+String.valueOf(m_currentPuzzle.m_puzzleConfig.m_type)+"_"+String.valueOf(bb_director.g_uiLanguageId);
        if(!bb_director.g_sharedPreferences.p_GetItem5(t_tutKey,false) && m_instructionsPopup==null){
            // Created before p_startPuzzle runs so that its visibility check can find it and hold
            // back the interstitial. It gets no dialog callback.
            m_instructionsPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.45f,c_UIText.m_rules[bb_director.g_uiLanguageId],c_TextManager.m_helpText[m_currentPuzzle.m_puzzleConfig.m_type][bb_director.g_uiLanguageId],(c_IDialogCallback)(null),0.035f);
            m_instructionsPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
            p_addChild2(m_instructionsPopup,14);
            m_instructionsPopup.p_show(true);
            bb_director.g_sharedPreferences.p_AddPrim(t_tutKey,true);
            bb_director.g_sharedPreferences.p_commit(false);
        }
        p_startPuzzle();
        return this;
    }
    /**
     * Performs only the base scene setup; no areas, dialogs or emitters are created, so the fields
     * keep their null defaults.
     */
    public final c_PuzzleScene m_PuzzleScene_new2(){
        super.m_Scene_new();
        return this;
    }
    /**
     * Refreshes the header with the balance of currency 0, and the help dialog's buttons, which
     * were given the hint costs in the constructor.
     */
    public final void p_updateCoinCounters(){
        m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
        if(m_helpDialog!=null){
            m_helpDialog.p_updateButtonStatus();
        }
    }
    /**
     * Reuses the given popup by changing its text, or creates one on t_layer, which is used only
     * on creation. Callers must store the returned popup, since it may be a new object.
     */
    public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_msg,int t_layer){
        if(t_popup!=null){
            t_popup.p_setMsg(t_title,t_msg);
        }else{
            t_popup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_msg,this,0.035f);
            t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
            t_popup.p_visible2(false);
            p_addChild2(t_popup,t_layer);
        }
        t_popup.p_show(true);
        return t_popup;
    }
    /**
     * If a periodic bonus was credited, the counters are always refreshed. The bonus popup is only
     * opened when it is not already visible, so a second bonus while it is open does not change
     * its text.
     */
    public final boolean p_onResume(){
        if(c_BonusManager.m_processBonusAlarm(1)){
            p_updateCoinCounters();
            if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
                String t_msg=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
                m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_msg,16);
            }
        }
        return super.p_onResume();
    }
    /**
     * The clue node is placed on layer 7, above the clue shade on layer 6, and the puzzle areas
     * are locked until the same call hides it again.
     */
    public final void p_showZoomedClue(c_Node2d t_clue,boolean t_show){
        m_clueShade.p_show(t_show);
        p_lockPuzzleAreas(t_show);
        if(t_show){
            p_addChild2(t_clue,7);
        }else{
            p_removeChild(t_clue);
        }
    }
    /**
     * After a failure the puzzle is not solved, so pressing the button only hides the overlay and
     * play continues. In replay mode, or when no next puzzle exists, it leaves for the level
     * scene, possibly after the rate prompt.
     */
    public final void p_onNextButtonPressed(){
        m_dlgShade.p_show(false);
        if(m_msgLabel!=null){
            m_msgLabel.p_visible2(false);
        }
        if(m_nextButton!=null){
            m_nextButton.p_visible2(false);
        }
        if(m_currentPuzzle.p_isSolved()){
            if(m_isReplay){
                p_exitScene2(true);
            }else{
                c_PuzzleData t_nextPuzzle=bb_.g_puzzleManager.p_loadNextPuzzle(m_currentPuzzle.m_puzzleConfig.m_levelIndex,m_currentPuzzle.m_puzzleConfig.m_puzzleIndex);
                if(t_nextPuzzle!=null){
                    // An unopened puzzle (status 0) is marked as status 1 and saved before its
                    // scene is built.
                    if(t_nextPuzzle.m_status==0){
                        t_nextPuzzle.m_status=1;
                        t_nextPuzzle.p_save(true);
                    }
                    c_Scene t_nextScene=(new c_PuzzleScene().m_PuzzleScene_new(t_nextPuzzle));
                    bb_director.g_replaceScene(t_nextScene,true,true);
                }else{
                    p_exitScene2(true);
                }
            }
        }
    }
    /**
     * Input goes to the first match in a fixed order: the base scene, then the first visible popup
     * (bonus, message, instructions, help, purchase, rate, ad), which takes it exclusively, then
     * the picture, the back keys and touches. A visible popup's return value is passed through
     * even when false.
     */
    public final boolean p_receiveInput(){
        if(super.p_receiveInput()){
            return true;
        }
        if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
            return m_bonusPopup.p_receiveInput();
        }
        if(m_msgPopup!=null && m_msgPopup.p_visible()){
            return m_msgPopup.p_receiveInput();
        }
        if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
            return m_instructionsPopup.p_receiveInput();
        }
        if(m_helpDialog!=null && m_helpDialog.p_visible()){
            return m_helpDialog.p_receiveInput();
        }
        if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
            return m_purchaseDialog.p_receiveInput();
        }
        if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
            return m_rateUsDialog.p_receiveInput();
        }
        if(m_cpAdDialog!=null && m_cpAdDialog.p_visible()){
            return m_cpAdDialog.p_receiveInput();
        }
        if(m_picture!=null && m_picture.p_receiveInput()){
            return true;
        }
        // Escape (key code 27), the joystick check or the system back action all leave the scene,
        // with the rate prompt allowed.
        if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
            p_exitScene2(true);
            return true;
        }
        if(bb_input.g_TouchHit(0)!=0){
            // While the Next button is showing, it acts as modal: a touch outside it returns false
            // without reaching the grid, chain, quote, keyboard or header.
            if(m_nextButton!=null && m_nextButton.p_visible()){
                if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
                    bb_director.g_soundManager.p_playSound(0,-1,1.0f);
                    p_onNextButtonPressed();
                    return true;
                }
                return false;
            }
            if(m_grid!=null && m_grid.p_receiveInput()){
                return true;
            }
            if(m_chain!=null && m_chain.p_receiveInput()){
                return true;
            }
            if(m_quote!=null && m_quote.p_receiveInput()){
                return true;
            }
            if(m_keyboard!=null && m_keyboard.p_receiveInput()){
                return true;
            }
            if(m_headerArea.p_receiveInput()){
                return true;
            }
        }
        return false;
    }
    public final void p_showHelpDialog(){
        if(m_helpDialog!=null){
            m_helpDialog.p_show(true);
        }
    }
    /**
     * The grid is refocused only when the change came from elsewhere, which avoids feeding its own
     * change back to it. The quote area is told even when the new focus is null.
     */
    public final void p_onWordFocusChanged(c_WordData t_newWordFocus,c_Node2d t_sender){
        if(t_newWordFocus!=null){
            m_keyboard.p_initWith(t_newWordFocus);
            if(m_clue!=null){
                m_clue.p_setClue(t_newWordFocus.m_clue);
            }
            if(m_grid!=null && t_sender!=m_grid){
                m_grid.p_setFocusTo(t_newWordFocus);
            }
        }
        if(m_quote!=null){
            m_quote.p_moveFocusTo(t_newWordFocus);
        }
    }
    /**
     * Goes to the grid when one exists, otherwise to the chain. The constructor always creates
     * exactly one of them.
     */
    public final boolean p_canAddLetters(String t_letters){
        if(m_grid!=null){
            return m_grid.p_canAddLetters(t_letters);
        }
        return m_chain.p_canAddLetters(t_letters);
    }
    public final void p_addLetters(String t_letters){
        if(m_grid!=null){
            m_grid.p_addLetters(t_letters);
        }else{
            m_chain.p_addLetters(t_letters);
        }
    }
    public final boolean p_canRemoveLetters(String t_letters){
        if(m_grid!=null){
            return m_grid.p_canRemoveLetters(t_letters);
        }
        return m_chain.p_canRemoveLetters(t_letters);
    }
    /**
     * When the keyboard or another node asks, the letters are removed from the grid or chain and
     * their result is returned. When the grid or chain itself is the sender, the letters are
     * already gone there, so only the matching keyboard keys are deselected and true is returned.
     */
    public final boolean p_removeLetters(String t_letters,c_Node2d t_sender){
        boolean t_ret=false;
        if(t_sender!=m_grid && t_sender!=m_chain){
            if(m_grid!=null){
                t_ret=m_grid.p_removeLetters2(t_letters);
            }else{
                t_ret=m_chain.p_removeLetters2(t_letters);
            }
        }else{
            m_keyboard.p_setSelected(t_letters,false,false);
            t_ret=true;
        }
        return t_ret;
    }
    /**
     * Negative amounts spend coins; every balance change goes through here so the header and help
     * buttons stay in step.
     */
    public final void p_addCoins(int t_amount){
        bb_.g_currencyManager.p_addToBalance(0,t_amount);
        p_updateCoinCounters();
    }
    /**
     * Areas are locked while the solve is handled. Coins are awarded only for words solved without
     * a hint outside replay. A finished puzzle leaves the areas locked behind the Next button,
     * while an unfinished one is saved, moves focus and is unlocked.
     */
    public final void p_onWordSolved(c_WordData t_wordData){
        p_lockPuzzleAreas(true);
        if(m_quote!=null){
            m_quote.p_updateWordVisibility(t_wordData);
        }
        if(!t_wordData.m_solvedByHint){
            if(!m_isReplay){
                p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_WORD);
            }
        }
        if(m_currentPuzzle.p_isSolved()){
            p_endSolvedPuzzle(t_wordData);
        }else{
            if(!m_isReplay){
                m_currentPuzzle.p_save2(t_wordData,true);
            }
            if(m_quote!=null){
                // The quote area exists only for type 2, which always has a grid, so m_grid is not
                // null here. Focus goes to the next word in quote order.
                m_grid.p_setFocusTo(m_quote.p_getNextWordData());
            }else{
                if(m_grid!=null){
                    m_grid.p_moveFocusToRandomUnsolved();
                }else{
                    if(m_chain!=null){
                        m_chain.p_moveFocusToNextUnsolved();
                    }
                }
            }
            p_lockPuzzleAreas(false);
        }
    }
    public final void p_initPurchaseRequest2(int t_itemIndex){
        String t_sku=bb_.g_currencyManager.p_getSku(0,t_itemIndex);
        bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
    }
    /**
     * Dispatches on which dialog sent the press. A letter or word hint with too few coins outside
     * replay opens the purchase dialog instead. For example, a balance of 5 against a letter cost
     * of 10 opens it, while replay skips the check and the charge.
     */
    public final void p_onButtonPressed(c_Popup t_sender,int t_buttonIndex){
        if(t_sender==m_helpDialog){
            if(t_buttonIndex==0){
                if(bb_.g_currencyManager.p_getBalance(0)<c_CurrencyManager.m_HINT_COST_LETTER && !m_isReplay){
                    m_purchaseDialog.p_show(true);
                }else{
                    c_WordData t_revealedWordData=null;
                    if(m_grid!=null){
                        t_revealedWordData=m_grid.p_revealLetters(false);
                    }
                    if(m_chain!=null){
                        t_revealedWordData=m_chain.p_revealLetters(false);
                    }
                    // A null result means nothing was revealed, so no coins are taken and nothing
                    // is saved.
                    if(t_revealedWordData!=null){
                        m_keyboard.p_syncWithWordData(t_revealedWordData);
                        if(!m_isReplay){
                            p_addCoins(-c_CurrencyManager.m_HINT_COST_LETTER);
                        }
                        // A letter reveal that completes the word goes through the normal solve
                        // path, which also saves. Otherwise only the quote visibility is updated
                        // and the word is saved.
                        if(t_revealedWordData.p_isSolved()){
                            p_onWordSolved(t_revealedWordData);
                        }else{
                            if(m_quote!=null){
                                m_quote.p_updateWordVisibility(t_revealedWordData);
                            }
                            if(!m_isReplay){
                                m_currentPuzzle.p_save2(t_revealedWordData,true);
                            }
                        }
                    }
                }
            }else{
                if(t_buttonIndex==1){
                    if(bb_.g_currencyManager.p_getBalance(0)<c_CurrencyManager.m_HINT_COST_WORD && !m_isReplay){
                        m_purchaseDialog.p_show(true);
                    }else{
                        c_WordData t_revealedWordData2=null;
                        if(m_grid!=null){
                            t_revealedWordData2=m_grid.p_revealLetters(true);
                        }
                        if(m_chain!=null){
                            t_revealedWordData2=m_chain.p_revealLetters(true);
                        }
                        if(t_revealedWordData2!=null){
                            m_keyboard.p_syncWithWordData(t_revealedWordData2);
                            if(!m_isReplay){
                                p_addCoins(-c_CurrencyManager.m_HINT_COST_WORD);
                            }
                            // A word reveal is always passed on as a solved word, whether or not
                            // it completes the puzzle.
                            p_onWordSolved(t_revealedWordData2);
                        }
                    }
                }else{
                    if(t_buttonIndex==2){
                        m_keyboard.p_shuffle();
                    }
                }
            }
        }else{
            // Button 0 marks the app as rated, grants the rating coins and opens the store page
            // when both strings are set. Any button then leaves without prompting again, which
            // keeps p_exitScene2 from looping.
            if(t_sender==m_rateUsDialog){
                if(t_buttonIndex==0){
                    c_BonusManager.m_setRated(true);
                    p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
                    if(bb_globals.g_marketUriBase[1].length()>0 && bb_globals.g_packageId[1].length()>0){
                        bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_globals.g_packageId[1]);
                    }
                }
                p_exitScene2(false);
                return;
            }
            if(t_sender==m_cpAdDialog){
                // Button 0 records the click, pays any ad coins and opens the store page for the
                // advertised app, while button 1 snoozes the ad.
                if(t_buttonIndex==0){
                    bb_.g_adManager.p_setAdClicked();
                    if(bb_.g_adManager.p_adCoins()>0){
                        p_addCoins(bb_.g_adManager.p_adCoins());
                    }
                    bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_.g_adManager.p_appId());
                }else{
                    if(t_buttonIndex==1){
                        bb_.g_adManager.p_snoozeAd();
                    }
                }
            }
            if(t_sender==m_purchaseDialog){
                // Only indexes within the price list of currency 0 start a purchase, so
                // out-of-range button indexes are ignored.
                if(t_buttonIndex>=0 && t_buttonIndex<bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[0])){
                    p_initPurchaseRequest2(t_buttonIndex);
                }
            }else{
                // Dismissing the purchase result popup reopens the help dialog, which returns the
                // user to the hints.
                if(t_sender==m_msgPopup){
                    if(m_helpDialog!=null){
                        m_helpDialog.p_show(true);
                    }
                }
            }
        }
    }
    /**
     * Keeps the shade and the area lock in step, so any dialog that shows the shade also blocks
     * puzzle input.
     */
    public final void p_showDialogShade(boolean t_show){
        m_dlgShade.p_show(t_show);
        p_lockPuzzleAreas(t_show);
    }
    public final void p_onPurchaseComplete(int t_resultCode,c_Product t_product,int t_quantity,String t_message){
        // Success shows message 0 and refreshes the balance and the help buttons. Codes 3 and 2
        // show the cancelled title with their own message, and any code not handled by name shows
        // the error title with message 4.
        if(t_resultCode==0){
            m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode],15);
            m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
            if(m_helpDialog!=null){
                m_helpDialog.p_updateButtonStatus();
            }
        }else{
            if(t_resultCode==3){
                m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode],15);
            }else{
                if(t_resultCode==1){
                }else{
                    if(t_resultCode==2){
                        m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode],15);
                    }else{
                        m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
                    }
                }
            }
        }
    }
    /**
     * Opens the shared purchase dialog.
     */
    public final void p_showPurchaseDialog(int t_itemIndex){
        m_purchaseDialog.p_show(true);
    }
    public final void p_onRestorePurchasesComplete(int t_status,c_Product[] t_restoredProducts){
    }
    /**
     * Always returns false, so p_showInterstitial always moves on to its countdown.
     */
    public final boolean p_showBackendPromoScreen(){
        return false;
    }
    /**
     * Returns -1, which p_showInterstitial treats as no network ad while still resetting the
     * countdown.
     */
    public final int p_showNetworkAd(){
        return -1;
    }
    public final void p_showBackendSignupDialog(){
    }
}
