package com.jaltavo.paopaoclear;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored diamonds and the saved game: level (0 when there is none), score and board.
 */
public class Setting {
    private SharedPreferences sp = AndroidLauncher.context.getSharedPreferences("setting", Context.MODE_PRIVATE);

    public int getDiamondAmount() {
        return sp.getInt("diamond", 0);
    }

    public void setDiamondAmount(int amount) {
        sp.edit().putInt("diamond", amount).apply();
    }

    public void saveLevel(int level) {
        sp.edit().putInt("level", level).apply();
    }

    public int getSaveLevel() {
        return sp.getInt("level", 0);
    }

    public void saveScore(int score) {
        sp.edit().putInt("score", score).apply();
    }

    public int getSaveScore() {
        return sp.getInt("score", 0);
    }

    public void saveStarGrid(String grid) {
        sp.edit().putString("grid", grid).apply();
    }

    public String getStarGrid() {
        return sp.getString("grid", "");
    }

    /**
     * A saved board with at least one star left.
     */
    public boolean starGridAlive() {
        return !getStarGrid().replace("0", "").isEmpty();
    }
}
