/*
 * Loads every texture, sound and font once, when Game.create constructs it, and exposes them as
 * public fields that the actors share. Each field initializer reads assets/<name>.png or .wav
 * through Gdx, so this class can only be built after libGDX is running.
 */
package com.jaltavo.paopaoclear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Textures, fonts and sounds from assets/, loaded once and shared by field name.
 */
public class Assets {
    public Texture bg_popstar = texture("bg_popstar");
    public Texture dialog_shadow = texture("dialog_shadow");
    public Texture dialog_bg = texture("dialog_bg");
    public Texture dialog_title_shop = texture("dialog_title_shop");
    public Texture prop_diamond = texture("prop_diamond");
    public Texture prop_shop = texture("prop_shop");
    public Texture dialog_zengsong = texture("dialog_zengsong");
    public Texture dialog_shop_item = texture("dialog_shop_item");
    public Texture dialog_close = texture("dialog_close");
    public Texture dialog_shop_money = texture("dialog_shop_money");
    public Texture dialog_over_title = texture("dialog_over_title");
    public Texture dialog_tongguan_title = texture("dialog_tongguan_title");
    public Texture dialog_dabaoji_title = texture("dialog_dabaoji_title");
    public Texture dialog_over_keep = texture("dialog_over_keep");
    public Texture pause_resume = texture("pause_resume");
    public Texture pause_restart = texture("pause_restart");
    // star colour n (1..5) is stars[n]; 0 is an empty cell
    public Texture[] stars = {null, texture("star_blue"), texture("star_green"), texture("star_purple"), texture("star_red"), texture("star_yellow")};
    public Sound sound_fireworks_01 = sound("sound_fireworks_01");
    public Sound sound_fireworks_02 = sound("sound_fireworks_02");
    public Sound sound_fireworks_03 = sound("sound_fireworks_03");
    // libGDX's built-in font
    public BitmapFont white_font = new BitmapFont();
    /**
     * A separate instance from white_font, so the black colour set in the constructor does not
     * change the white text.
     */
    public BitmapFont black_font = new BitmapFont();

    public Assets() {
        black_font.setColor(Color.BLACK);
    }

    private static Texture texture(String name) {
        return new Texture(Gdx.files.internal(name + ".png"));
    }

    private static Sound sound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal(name + ".wav"));
    }
}
