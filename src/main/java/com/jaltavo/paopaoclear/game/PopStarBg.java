/*
 * Draws the game background texture stretched over the whole 480x800 screen each frame, with no
 * input handling or animation.
 */
package com.jaltavo.paopaoclear.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jaltavo.paopaoclear.Game;

public class PopStarBg extends Actor {
    private Texture bg_popstar;

    public PopStarBg() {
        setBounds(0, 0, 480, 800);
        // bg align left-bottom
        bg_popstar = Game.assets.bg_popstar;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(bg_popstar, 0, 0, 480, 800);
    }
}
