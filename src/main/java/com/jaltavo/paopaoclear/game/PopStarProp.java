/*
 * Bar under the score showing the stored diamond count and a shop button. The number drawn is the
 * cached field; reset and refleshDiamondAmount re-read it from Game.setting. spendDiamond always
 * checks the stored amount, not the cache, then updates both. Opening the shop adds PopStar.shop
 * to the stage this bar belongs to, so the bar must already be on a stage.
 */
package com.jaltavo.paopaoclear.game;

import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaltavo.paopaoclear.Game;

/**
 * Prop bar under the score: the diamond count and the shop button. The count is a cached copy of
 * Game.setting, re-read by reset and refleshDiamondAmount.
 */
public class PopStarProp extends Group {
    private BitmapFont white_font;
    private Texture diamond;
    private int diamondAmount;

    public PopStarProp() {
        // Stage y 600..680. The shop button's local (360,15) puts it at stage 360..460 by
        // 615..663, which on a 480x800 screen is tapped at (410,160).
        setBounds(0, 600, 480, 80);
        white_font = Game.assets.white_font;
        diamond = Game.assets.prop_diamond;
        TextureRegionDrawable draw_shop = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_shop));
        Button shop = new Button(draw_shop, draw_shop);
        shop.setBounds(360, 15, 100, 48);
        shop.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                openShop();
            }
        });
        addActor(shop);
    }

    public void reset() {
        refleshDiamondAmount();
    }

    public void refleshDiamondAmount() {
        diamondAmount = Game.setting.getDiamondAmount();
    }

    /**
     * Spends n diamonds and returns true, or opens the shop and returns false when there are fewer.
     */
    public boolean spendDiamond(int n) {
        // Read from storage so an outdated cache cannot allow spending. For example, with 20
        // stored, spending 5 stores 15; with 4 stored, spending 5 opens the shop and stores
        // nothing.
        int amount = Game.setting.getDiamondAmount();
        if (amount < n) {
            openShop();
            return false;
        }
        Game.setting.setDiamondAmount(amount - n);
        // Keeps the drawn number in step with the new stored value.
        refleshDiamondAmount();
        Log.e("tag", n + " diamonds spent, " + diamondAmount + " left");
        return true;
    }

    private void openShop() {
        Log.e("tag", "shop opened");
        getStage().addActor(PopStar.shop);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn before super.draw, outside the group transform, so these are stage coordinates
        // inside the bar's 600..680 band.
        batch.draw(diamond, 20, 615, 48, 48);
        // The shared font keeps this 1.2 scale for any drawer that does not set its own.
        white_font.getData().setScale(1.2f);
        white_font.draw(batch, diamondAmount + "", 80, 650);
        super.draw(batch, parentAlpha);
    }
}
