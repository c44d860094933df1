package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

/** The coin store: packs bought from the level list's coin dialog through the billing stand-in. */
public class StoreTest extends GameTest {

    /** English, PLAY, then the coin counter in the header: the level list with its coin dialog open. */
    c_LevelScene openCoinDialog() {
        start();
        tap(360, 380);
        tap(((c_TitleScene) scene()).m_playButton);
        c_LevelScene levels = (c_LevelScene) scene();
        tap(levels.m_headerArea.m_coinCounter);
        assertTrue(levels.m_coinPurchaseDialog.p_visible());
        assertEquals(4, levels.m_coinPurchaseDialog.m_buttons.length);
        return levels;
    }

    static String popupTitle(c_Popup popup) {
        return popup.m_headerLabel.m__text;
    }

    @Test
    public void packCancelledByTheStoreShowsNothingAndAddsNoCoins() {
        c_LevelScene levels = openCoinDialog();
        // No purchase was allowed, so the billing client answers USER_CANCELED and the balance
        // stays at the starting 125.
        tap(levels.m_coinPurchaseDialog.m_buttons[0]);
        frames(300);
        assertFalse(levels.m_coinPurchaseDialog.p_visible());
        assertTrue(levels.m_msgPopup == null || !levels.m_msgPopup.p_visible());
        assertEquals(125, bb_.g_currencyManager.p_getBalance(0));
        assertEquals(125, levels.m_headerArea.m_coinCounter.p_value2());
    }

    @Test
    public void allowedPurchaseAddsThePackSavesItAndShowsSuccess() {
        c_LevelScene levels = openCoinDialog();
        BillingClient.allowNextPurchase();
        tap(levels.m_coinPurchaseDialog.m_buttons[1]);
        frames(300);
        assertTrue(levels.m_msgPopup.p_visible());
        assertEquals(c_UIText.m_success[0], popupTitle(levels.m_msgPopup));
        // 125 plus 1000 from pack 1; the same balance after the restart shows the purchase was
        // saved.
        assertEquals(1125, bb_.g_currencyManager.p_getBalance(0));
        assertEquals(1125, levels.m_headerArea.m_coinCounter.p_value2());
        restart();
        assertEquals(1125, bb_.g_currencyManager.p_getBalance(0));
    }

    /** Two packs tapped before the store has answered the first: the second gets status 2. */
    @Test
    public void packTappedWhileTheStoreIsBuyingIsCancelledAsUnavailable() {
        c_LevelScene levels = openCoinDialog();
        BillingClient.allowNextPurchase();
        // Pressed directly with no frames in between, so the answer to the first purchase is still
        // unposted when the second press comes.
        levels.p_onButtonPressed(levels.m_coinPurchaseDialog, 0);
        levels.p_onButtonPressed(levels.m_coinPurchaseDialog, 3);
        assertTrue(levels.m_msgPopup.p_visible());
        assertEquals(c_UIText.m_cancelled[0], popupTitle(levels.m_msgPopup));
        assertEquals(c_UIText.m_iapMsg[0][2], levels.m_msgPopup.m_textLabel.m__text);
        // Lets the posted purchase arrive: 125 plus the first pack's 300 gives 425.
        frames(300);
        // the first pack still goes through, the second never does
        assertEquals(425, bb_.g_currencyManager.p_getBalance(0));
    }
}
