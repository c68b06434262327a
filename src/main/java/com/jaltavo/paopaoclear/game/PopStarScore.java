package com.jaltavo.paopaoclear.game;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jaltavo.paopaoclear.Game;

/**
 * Score bar at the top: level, target and score. The score carries over from level to level.
 */
public class PopStarScore extends Actor {
    private BitmapFont white_font;
    int level, score, target;

    public PopStarScore() {
        setBounds(0, 700, 480, 100);
        white_font = Game.assets.white_font;
    }

    public void reset() {
        level = 0;
        score = 0;
        target = 0;
    }

    /**
     * Starts the next level on a new board.
     */
    public void start() {
        level++;
        target = target(level);
        PopStar.starWorld.reset();
        Game.setting.saveLevel(level);
        Log.e("tag", "level " + level + " start, target " + target);
    }

    // level 1 needs 1000 points, each next level 2000 more
    private static int target(int level) {
        return 1000 + 2000 * (level - 1);
    }

    public void forcedPass() {
        start();
    }

    public void addScore(int points) {
        score += points;
    }

    public void saveData() {
        Game.setting.saveScore(score);
    }

    public void loadSaveData() {
        level = Game.setting.getSaveLevel();
        score = Game.setting.getSaveScore();
        target = target(level);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        white_font.getData().setScale(1.2f);
        white_font.draw(batch, "Level " + level + "    Target " + target, 20, 780);
        white_font.draw(batch, "Score " + score, 20, 740);
    }
}
