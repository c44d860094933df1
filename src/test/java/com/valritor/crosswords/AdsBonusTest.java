/*
 * Tests run the game against a local ad feed, whose address reaches the game through a system
 * property that is set before each start and cleared after each test. They cover the ad tile on
 * the title and its install button, a run with no feed at all, the interstitial's schedule and
 * reward, the rate-us dialog, and the periodic bonus with its alarms and notifications. Frames are
 * run by Robolectric's main looper, while feed requests run on real threads, so framesUntil sleeps
 * real time between batches of frames.
 */
package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * In-house ads from the feed stand-in, the rate-us dialog, the periodic bonus and its local
 * notifications. The game's package is instrumented so that its wall clock follows the device's.
 */
@Config(instrumentedPackages = "com.valritor.crosswords")
public class AdsBonusTest extends GameTest {
    static String feedUrl;

    /** Points the game at the feed stand-in (started once), then starts it and picks English. */
    void startWithFeed() throws Exception {
        // The static field keeps one feed server for every test of the run; later calls reuse its
        // address.
        if (feedUrl == null) feedUrl = adfeed.AdFeedServer.start(0);
        // Set before start() so the address is in place when the game launches.
        System.setProperty("crosswords.adFeedUrl", feedUrl);
        start();
        tap(360, 380);
    }

    @After
    public void noFeed() {
        // Cleared after each test so a later test in the same run starts without a feed, which
        // noFeedShowsNoTileAndTheGameGoesOn depends on.
        System.clearProperty("crosswords.adFeedUrl");
    }

    /** Runs frames until the condition holds; HTTP runs on real threads, so real time passes too. */
    void framesUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of 10 ms real sleep plus 20 ms of frames, which is about 15 s of
        // real time and 30 s of game time.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            frames(20);
        }
        // Checked once more so that running out of rounds fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The title built anew with level 2 (id 1) unlocked, as after level 1 is solved. */
    c_TitleScene titleWithLevel2Unlocked() {
        // Going to the level list and back builds the title again, so the new title scene sees
        // level id 1 as unlocked.
        c_ProgressManager.m_unlockLevel(1);
        tap(((c_TitleScene) scene()).m_playButton);
        back();
        return (c_TitleScene) scene();
    }

    /** Opens the chain puzzle of level 1 from the level list. */
    c_PuzzleScene openPuzzle() {
        // A fixed position in game view pixels, valid for the screen size set on GameTest.
        tap(616, 148);
        return (c_PuzzleScene) scene();
    }

    Intent nextIntent() {
        // Robolectric removes the intent it returns, so each call gives the next activity started,
        // or null when none was started.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void titleShowsTheFeedsAdTileAndInstallOpensTheMarket() throws Exception {
        startWithFeed();
        c_AdArea tile = titleWithLevel2Unlocked().m_adArea;
        // The tile is checked only after its icon arrives, because the feed is fetched on real
        // threads.
        framesUntil(() -> tile.m_icon != null);
        assertTrue(tile.p_visible());
        assertEquals("Quillmoss Words", tile.m_titleLabel.m__text);
        tap(tile.m_installButton);
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.quillmoss", intent.getDataString());
    }

    @Test
    public void noFeedShowsNoTileAndTheGameGoesOn() throws Exception {
        start();
        tap(360, 380);
        c_TitleScene title = titleWithLevel2Unlocked();
        // With no feed, the test waits until request slot 0 is empty, then runs another second of
        // frames before checking that nothing became ready.
        framesUntil(() -> bb_.g_adManager.m_requests.p_Get2(0) == null);
        frames(1000);
        assertFalse(bb_.g_adManager.p_isReady());
        assertFalse(title.m_adArea.p_visible());
        tap(title.m_playButton);
        assertTrue(scene() instanceof c_LevelScene);
    }

    /** Feed: firstAdIn 2, adFrequency 3. The first start shows the rules instead and counts nothing. */
    @Test
    public void interstitialComesOnTheStartTheFeedSaysAndInstallPaysItsReward() throws Exception {
        startWithFeed();
        framesUntil(() -> bb_.g_adManager.p_isReady());
        tap(((c_TitleScene) scene()).m_playButton);
        c_PuzzleScene puzzle = openPuzzle();
        tap(puzzle.m_instructionsPopup.m_okButton);
        // Back from the puzzle brings up the rate-us dialog; buttons[1] closes it without rating,
        // so no coins are added.
        back();
        tap(puzzle.m_rateUsDialog.m_buttons[1]);
        // The next two opens show no ad; the third open shows it, and "IACD" reads 3.
        for (int i = 0; i < 2; i++) {
            assertNull(openPuzzle().m_cpAdDialog);
            back();
        }
        puzzle = openPuzzle();
        assertTrue(puzzle.m_cpAdDialog.p_visible());
        assertEquals(3, bb_director.g_sharedPreferences.p_GetItem3("IACD", -1));
        tap(puzzle.m_cpAdDialog.m_downloadButton);
        // From the first-run balance of 125, this is a reward of 20.
        assertEquals(145, bb_.g_currencyManager.p_getBalance(0));
        assertEquals("market://details?id=com.example.quillmoss", nextIntent().getDataString());
    }

    @Test
    public void rateAddsFiftyCoinsOnce() throws Exception {
        start();
        tap(360, 380);
        tap(((c_TitleScene) scene()).m_playButton);
        c_PuzzleScene puzzle = openPuzzle();
        tap(puzzle.m_instructionsPopup.m_okButton);
        back();
        tap(puzzle.m_rateUsDialog.m_buttons[0]);
        assertEquals(175, bb_.g_currencyManager.p_getBalance(0));
        assertEquals("market://details?id=com.valritor.crosswords", nextIntent().getDataString());
        assertTrue(scene() instanceof c_LevelScene);
        restart();
        tap(((c_TitleScene) scene()).m_playButton);
        puzzle = openPuzzle();
        back();
        assertNull(puzzle.m_rateUsDialog);
        assertTrue(scene() instanceof c_LevelScene);
        assertEquals(175, bb_.g_currencyManager.p_getBalance(0));
    }

    @Test
    public void bonusSchedulesNotificationsPostsTheDueOneAndPaysOnResume() throws Exception {
        start();
        tap(360, 380);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Five alarms are set, and the earliest falls one day from now, within a minute.
        assertEquals(5, scheduled.size());
        long day = Duration.ofHours(24).toMillis();
        long first = scheduled.stream().mapToLong(a -> a.triggerAtTime).min().getAsLong();
        assertEquals(ShadowSystem.currentTimeMillis() + day, first, 60_000);

        // The activity is stopped before the clock moves 25 hours, and only alarms that are due by
        // then are fired.
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofHours(25));
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            if (alarm.triggerAtTime <= ShadowSystem.currentTimeMillis()) alarms.fireAlarm(alarm);
        }
        // Frames let the fired alarms be handled; exactly one notification comes out, titled in
        // English (language 0).
        frames(100);
        NotificationManager nm = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(c_UIText.m_notificationTitle[0], posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Back in the foreground, the bonus takes the balance from 125 to 150, shows the bonus
        // popup and clears the posted notification.
        controller.restart().resume();
        frames(300);
        assertEquals(150, bb_.g_currencyManager.p_getBalance(0));
        assertTrue(((c_TitleScene) scene()).m_bonusPopup.p_visible());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
