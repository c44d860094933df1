package com.valritor.crosswords;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command: mvn -q test -Dtest=Start -Dactions=FILE. Starts MonkeyGame on a portrait
 * phone (720x1280 pixels) as Android does, plays the actions of FILE, one a line (tap X Y, back,
 * wait MS, shot NAME, pause, resume, restart, clock HOURS, alarms; # starts a comment) and after
 * each prints what is on screen. Shots go to target/shots/NAME.png. Skipped without -Dactions.
 * The game's package is instrumented so that its wall clock (System.currentTimeMillis) is the
 * device's clock, set to now at the start and moved by frames and by "clock".
 */
@Config(instrumentedPackages = "com.valritor.crosswords")
public class Start extends GameTest {
    /**
     * Index of the first ShadowLog entry not yet reported, so each log line shows in one report
     * only.
     */
    int logsSeen;

    @Test
    public void play() throws Exception {
        String actions = System.getProperty("actions");
        Assume.assumeTrue("no -Dactions=FILE", actions != null && !actions.isEmpty());
        // Moves the device clock once by the gap to the host's current time; after this only
        // frames and "clock" move it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli() - ShadowSystem.currentTimeMillis()));
        start();
        report("start");
        for (String line : Files.readAllLines(Paths.get(actions))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // Splits on runs of whitespace; a missing argument or a bad number throws and ends the
            // run.
            String[] a = line.split("\\s+");
            switch (a[0]) {
                case "tap" -> tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                case "back" -> controller.get().onBackPressed();
                case "wait" -> frames(Long.parseLong(a[1]));
                case "shot" -> shot(a[1]);
                // Pause stops the activity and resume restarts it first, as the activity lifecycle
                // requires, so "resume" belongs after a "pause".
                case "pause" -> controller.pause().stop();
                case "resume" -> controller.restart().resume();
                case "restart" -> restart();
                case "alarms" -> alarms();
                // Hours become whole minutes: "clock 1.5" moves 90 minutes, while "clock 0.001"
                // rounds to 0 and moves nothing.
                case "clock" -> ShadowSystemClock.advanceBy(Duration.ofMinutes(Math.round(Double.parseDouble(a[1]) * 60)));
                default -> throw new IllegalArgumentException("unknown action: " + line);
            }
            // Every action except "wait" gets 100 frames to take effect before the report; "wait"
            // runs only its own count.
            if (!a[0].equals("wait")) frames(100);
            report(line);
        }
    }

    void shot(String name) throws Exception {
        Bitmap frame = BBAndroidGame.AndroidGame().frame;
        if (frame == null) throw new IllegalStateException("no frame drawn yet");
        File file = new File("target/shots/" + name + ".png");
        // Creates target/shots on the first shot; a later shot with the same name overwrites the
        // file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Sends the PendingIntent of every alarm whose time has come on the device's clock. */
    void alarms() {
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            // Alarms due later are not fired and stay for a later "alarms" once "clock" has moved
            // past them.
            if (alarm.triggerAtTime <= ShadowSystem.currentTimeMillis()) alarmManager.fireAlarm(alarm);
        }
    }

    /** One line: action | scene | visible popups | intents started | notifications | log lines (the game's and errors). */
    void report(String action) throws Exception {
        Object scene = bb_director.g_activeScene;
        List<String> popups = new ArrayList<>();
        // Walks up to Object so that popups held in fields of base scene classes count too; with
        // no scene the loop never runs.
        for (Class<?> c = scene == null ? Object.class : scene.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Lists only instance fields whose type is a popup; popups kept in arrays or lists
                // are not listed.
                if (Modifier.isStatic(f.getModifiers()) || !c_Popup.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                c_Popup popup = (c_Popup) f.get(scene);
                if (popup != null && popup.p_visible()) popups.add(f.getName() + ":" + popup.getClass().getSimpleName());
            }
        }
        List<String> intents = new ArrayList<>();
        // Each call takes the intent off Robolectric's queue, so a started activity shows in one
        // report only.
        for (Intent i; (i = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            intents.add(i.getDataString() != null ? i.getAction() + " " + i.getDataString() : String.valueOf(i.getComponent()));
        }
        List<String> notes = new ArrayList<>();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Lists every notification still posted, so a notification repeats in each report until it
        // is cancelled.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            notes.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        List<String> lines = new ArrayList<>();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem l = logs.get(logsSeen);
            // Keeps only the game's own tag, plus lines of error level or above from any tag.
            if (l.tag.equals("[Monkey]") || l.type >= Log.ERROR) lines.add(l.tag + ": " + l.msg);
        }
        System.out.println("> " + action + " | scene " + (scene == null ? "none" : scene.getClass().getSimpleName())
                + " | popups " + popups + " | intents " + intents + " | notifications " + notes + " | log " + lines
                + (controller.get().isFinishing() ? " | finishing" : ""));
    }
}
