package com.jaltavo.paopaoclear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

/**
 * The start (see README): the game as a phone runs it, with the game-server stand-in holding
 * -Ddiamonds, playing the -Dinput tokens: "x,y" a tap at screen pixels, "back" the Back key, a
 * number that many more seconds. Each token is followed by one second of frames. Not named *Test,
 * so mvn test runs it only when asked.
 */
public class Launch extends Phone {
    @BeforeClass
    public static void startServer() throws IOException {
        serve(Integer.getInteger("diamonds", 0));
    }

    @Test
    public void start() {
        launch();
        for (String token : System.getProperty("input", "").trim().split("\\s+")) {
            if (token.equals("back")) back();
            else if (token.contains(",")) touch(Integer.parseInt(token.split(",")[0]), Integer.parseInt(token.split(",")[1]));
            else if (!token.isEmpty()) frames(Integer.parseInt(token));
            frames(1);
        }
        activity.pause();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println(item.tag + ": " + item.msg);
        System.out.println("on the stage:");
        for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) System.out.println("  " + actor);
        activity.stop().destroy();
        activity = null;
    }
}
