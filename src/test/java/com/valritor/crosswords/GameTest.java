package com.valritor.crosswords;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Base of the game's tests: starts MonkeyGame as Android does and plays the user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public abstract class GameTest {
    ActivityController<MonkeyGame> controller;

    MonkeyGame start() {
        // setup() runs create, start, resume and visible, as Android does for a launched activity.
        controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        // 200 ms of frames lets the first scene load and draw.
        frames(200);
        return controller.get();
    }

    /** Ends the activity and starts it anew, as after the app was closed. */
    MonkeyGame restart() {
        // Full teardown, so what carries over into the new start is the saved state.
        controller.pause().stop().destroy();
        return start();
    }

    /** Runs the game's frames for ms milliseconds. */
    void frames(long ms) {
        // The paused main looper runs posted work, including the frame callbacks, while its clock
        // moves ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger down and up at x,y (game view pixels). */
    void tap(float x, float y) {
        View view = BBAndroidGame.AndroidGame().GetGameView();
        long t = SystemClock.uptimeMillis();
        // Down and up 60 ms apart, so the game sees a press and then a release; the 300 ms after
        // lets the tap's effects finish.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(60);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frames(300);
    }

    /** Taps the centre of a node, where it is on screen. */
    void tap(c_Node2d node) {
        c_Point p = node.p_toScene(node.p_width() * 0.5f, node.p_height() * 0.5f);
        c_Viewport viewport = node.p_scene().m_viewport;
        // Scene coordinates minus the viewport's offset give view pixels.
        tap(p.m_x - viewport.p_x(), p.m_y - viewport.p_y());
    }

    void back() {
        controller.get().onBackPressed();
        frames(300);
    }

    c_Scene scene() {
        return bb_director.g_activeScene;
    }
}
