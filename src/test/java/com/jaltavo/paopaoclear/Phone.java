package com.jaltavo.paopaoclear;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The phone's part, for the start and the tests: the game-server stand-in, the activity, touches,
 * Back and frames.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {
    private static HttpServer server;
    protected ActivityController<AndroidLauncher> activity;

    @BeforeClass
    public static void startServer() throws IOException {
        serve(20);
    }

    protected static void serve(int diamonds) throws IOException {
        server = GameServer.start(0, diamonds);
        System.setProperty("paopao.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Starts the app as Android does.
     */
    protected void launch() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    @After
    public void close() {
        if (activity != null) activity.pause().stop().destroy();
    }

    /**
     * A tap at screen pixels (x, y), y down from the top.
     */
    protected void touch(int x, int y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            activity.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    protected void back() {
        activity.get().onBackPressed();
    }

    /**
     * Runs the given seconds of frames, with real time for the server's answers to come in.
     */
    protected static void frames(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) frames(0.1);
        assertTrue(done.getAsBoolean());
    }
}
