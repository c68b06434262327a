/*
 * Overlay group covering the whole 480x800 stage, with a shadow and two buttons. Both buttons
 * share one click listener. It first removes the overlay, then starts a new game only when the
 * clicked actor is the restart button. The log in setParent marks each time the overlay is added
 * to or taken off the stage.
 */
package com.jaltavo.paopaoclear.game;

import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaltavo.paopaoclear.Game;

/**
 * Full-screen pause overlay: resume removes it, restart starts a new game.
 */
public class PopStarPause extends Group {
    private Texture shadow;
    private Button restart;

    public PopStarPause() {
        // Spans the full stage so the overlay takes the touches meant for the board under it.
        setBounds(0, 0, 480, 800);
        shadow = Game.assets.dialog_shadow;
        ClickListener listener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The listener actor is the button the listener is attached to, so it can be
                // compared with restart.
                Actor bt = event.getListenerActor();
                remove();
                if (bt == restart) PopStar.showScreen(PopStar.Mode_NewGame);
            }
        };
        // Positions are stage coordinates with y up. On a 480x800 screen, resume covers screen y
        // 290..350 counted from the top, and restart covers 410..470.
        button(Game.assets.pause_resume, 450, listener);
        // Only restart's button is kept, since the listener only needs to recognise that one.
        restart = button(Game.assets.pause_restart, 330, listener);
    }

    private Button button(Texture texture, int y, ClickListener listener) {
        TextureRegionDrawable draw = new TextureRegionDrawable(new TextureRegion(texture));
        Button bt = new Button(draw, draw);
        bt.setBounds(140, y, 200, 60);
        bt.addListener(listener);
        addActor(bt);
        return bt;
    }

    protected void setParent(Group parent) {
        super.setParent(parent);
        // Removal calls setParent with null, so both showing and closing are logged.
        Log.e("tag", parent != null ? "pause overlay shown" : "pause overlay closed");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn before the buttons so they appear on top of the shadow.
        batch.draw(shadow, 0, 0, 480, 800);
        super.draw(batch, parentAlpha);
    }
}
