/*
 * Countdown dialog drawn over the game: a panel with three title images, a close button, a keep
 * button and a seconds counter that starts at 10. Either button sets time to 0 and calls
 * paySuccess, which forces PopStar.score to pass and removes the dialog. If the countdown reaches
 * 0 by itself, act tries to spend 5 diamonds through PopStar.prop and does the same forced pass
 * only when that succeeds. setParent resets the counter each time the dialog is attached or
 * removed.
 */
package com.jaltavo.paopaoclear.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaltavo.paopaoclear.Game;

public class PopStarOver extends Group {
    private BitmapFont white_font, black_font;
    private Texture shadow;
    private Texture over_bg;
    private Texture title;
    private Button close, keep;
    private ClickListener listener;

    /**
     * duration holds fractional seconds and time the whole seconds shown; time reaching 0 stops
     * the countdown in act.
     */
    private float duration = 10;
    private int time = 10;
    private Texture dialog_tongguan_title,dialog_dabaoji_title;
    public PopStarOver() {
        setBounds(0, 0, 480, 800);
        // load asset
        white_font = Game.assets.white_font;
        black_font = Game.assets.black_font;
        shadow = Game.assets.dialog_shadow;
        over_bg = Game.assets.dialog_bg;
        title = Game.assets.dialog_over_title;
        dialog_tongguan_title=Game.assets.dialog_tongguan_title;
        dialog_dabaoji_title=Game.assets.dialog_dabaoji_title;
        initButton();
    }

    private void gameOver() {
        PopStar.score.forcedPass();
        remove();
    }

    private void initButton() {
        listener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Actor bt = event.getListenerActor();
                if (bt == close) {
                    // Setting time to 0 first stops act from also reaching the diamond-spending
                    // branch.
                    time=0;
                    paySuccess();

                } else if (bt == keep) {
                    time=0;
                    paySuccess();
                }
            }
        };
        // bt close
        TextureRegionDrawable draw_close = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(draw_close, draw_close);
        close.setBounds(405, 440, 48, 48);
        close.addListener(listener);
        addActor(close);
        // bt keep
        TextureRegionDrawable draw_keep = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep));
        keep = new Button(draw_keep, draw_keep);
        keep.setBounds(84, 145, 312, 106);
        keep.addListener(listener);
        addActor(keep);
    }
    private void paySuccess() {
        PopStar.score.forcedPass();
        remove();
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if (time != 0) {
            duration -= delta;
            // The cast truncates: a duration of 9.99 shows 9 and 0.4 gives 0, so the number drops
            // to 9 almost at once and hits 0 with under a second left.
            time = (int) duration;
            if (time == 0) {
                // If spending fails, time stays 0, act stops counting, and the dialog remains
                // until a button is pressed.
                if (PopStar.prop.spendDiamond(5)) gameOver();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        // bg
        batch.draw(over_bg, 50, 120, 380, 370);
        // title
        batch.draw(title, 150, 435, 220, 65);
        batch.draw(dialog_tongguan_title, 110, 340, 310, 65);
        batch.draw(dialog_dabaoji_title, 110, 270, 310, 65);
        // Buttons are drawn over the panel and titles, and the countdown text is drawn after them.
        super.draw(batch, parentAlpha);
        white_font.draw(batch, time + "", 345, 215);
        // The countdown uses whatever scale the shared font had on entry. The 0.5 set here is put
        // back to 1 afterwards.
        white_font.getData().setScale(0.5f);
        white_font.draw(batch,  Cons.popOverText_2, 160,145);
        white_font.getData().setScale(1);
    }

    protected void setParent(Group parent) {
        super.setParent(parent);
        // Runs on both attach and remove, so each showing starts again from 10.
        duration = 10;
        time = 10;
    }
}
