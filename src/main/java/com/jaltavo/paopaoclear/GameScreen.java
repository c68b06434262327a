/*
 * Holds the stage now being shown and forwards frames, resizes and pauses to it. setScreen must
 * run before the first render, resize or pause, since each of those calls the held stage.
 */
package com.jaltavo.paopaoclear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Holds the shown MultiScreen and hands it frames, size and pause.
 */
public class GameScreen {
    private MultiScreen screen;

    public void setScreen(MultiScreen screen) {
        this.screen = screen;
        // Makes the new stage the input target, so touches and keys reach it and stop reaching the
        // previous stage.
        Gdx.input.setInputProcessor(screen);
    }

    public void render(float delta) {
        screen.act(delta);
        screen.draw();
    }

    public void resize(int width, int height) {
        // true recentres the camera on the 480x800 virtual area after every size change.
        screen.getViewport().update(width, height, true);
    }

    public void pause() {
        screen.pause();
    }

    /**
     * A 480x800 stage stretched to the device; Back goes to onBackPressed.
     */
    public static class MultiScreen extends Stage {
        public MultiScreen() {
            super(new StretchViewport(480, 800));
        }

        @Override
        public boolean keyDown(int keyCode) {
            if (keyCode == Keys.BACK) onBackPressed();
            // Back still goes on to Stage's normal key handling after onBackPressed.
            return super.keyDown(keyCode);
        }

        public void onBackPressed() {
        }

        public void pause() {
        }
    }
}
