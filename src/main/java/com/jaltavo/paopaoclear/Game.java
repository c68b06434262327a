/*
 * libGDX ApplicationListener that builds the shared assets, settings, sound player and screen
 * holder in create, then shows a game that continues the saved one. Each later lifecycle call is
 * forwarded to the GameScreen, except resume, which does nothing, and dispose, which calls
 * PopStar.exit.
 */
package com.jaltavo.paopaoclear;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.jaltavo.paopaoclear.game.PopStar;

/**
 * The libGDX application. Its parts are static so every screen and actor reaches them as
 * Game.assets, Game.setting and so on.
 */
public class Game implements ApplicationListener {
    public static Files files;
    public static Graphics graphics;
    public static Assets assets;
    public static Setting setting;
    public static SoundPlayer player;
    public static GameScreen screen;

    @Override
    public void create() {
        files = Gdx.files;
        graphics = Gdx.graphics;
        assets = new Assets();
        setting = new Setting();
        player = new SoundPlayer();
        screen = new GameScreen();
        // Runs last, after every shared static has been set.
        PopStar.showScreen(PopStar.Mode_CtnuGame);
    }

    @Override
    public void render() {
        // The frame time reaches the stage's actions through GameScreen.render.
        screen.render(graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
        screen.resize(width, height);
    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        PopStar.exit();
    }
}
