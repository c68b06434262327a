/*
 * Playing board: a touch picks a cell, and a same-colour group of two or more is cleared and
 * scored. After each clear, stars fall and columns close up, then the board is checked for any
 * touching pair of one colour. With none left, levelEnd adds the leftover bonus and either starts
 * the next level or shows the game-over dialog. The board is saved and loaded as 100 digits,
 * column by column.
 */
package com.jaltavo.paopaoclear.game;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.jaltavo.paopaoclear.Game;

/**
 * The 10x10 star board at the bottom of the screen, 48 px a cell. grid[col][row] is a colour 1..5,
 * or 0 for an empty cell; row 0 is the bottom.
 */
public class PopStarWorld extends Actor {
    static final int SIZE = 10, CELL = 48;
    int[][] grid = new int[SIZE][SIZE];

    public PopStarWorld() {
        setBounds(0, 0, SIZE * CELL, SIZE * CELL);
        addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Local coordinates over 0..480 map to cells 0..9; for example x 100, y 300 gives
                // column 2, row 6.
                pop((int) (x / CELL), (int) (y / CELL));
                return true;
            }
        });
    }

    /**
     * A new full board of random colours.
     */
    public void reset() {
        // MathUtils.random(1, 5) includes both ends, so every colour 1..5 can appear.
        for (int col = 0; col < SIZE; col++)
            for (int row = 0; row < SIZE; row++) grid[col][row] = MathUtils.random(1, 5);
    }

    public void saveData() {
        StringBuilder sb = new StringBuilder();
        // Column-major order: the first 10 digits are column 0 from the bottom row up.
        for (int[] column : grid) for (int star : column) sb.append(star);
        Game.setting.saveStarGrid(sb.toString());
    }

    public void loadSaveData() {
        String saved = Game.setting.getStarGrid();
        // Needs at least 100 digits. Index i=23 goes to column 2, row 3, the reverse of saveData's
        // order.
        for (int i = 0; i < SIZE * SIZE; i++) grid[i / SIZE][i % SIZE] = saved.charAt(i) - '0';
    }

    private void pop(int col, int row) {
        boolean[][] group = new boolean[SIZE][SIZE];
        // An empty cell counts as a group of 0 and a lone star as 1, and the next line ignores
        // both.
        int n = grid[col][row] == 0 ? 0 : mark(col, row, grid[col][row], group);
        Log.e("tag", "touch star " + col + "," + row + ": group of " + n);
        if (n < 2) return;
        for (int c = 0; c < SIZE; c++)
            for (int r = 0; r < SIZE; r++) if (group[c][r]) grid[c][r] = 0;
        // Points grow with the square of the group size: 4 stars give 4*4*5 = 80.
        PopStar.score.addScore(n * n * 5);
        Log.e("tag", n + " stars removed, +" + n * n * 5 + " points, score " + PopStar.score.score);
        fall();
        // Checked after fall, on the closed-up board.
        if (!hasMove()) levelEnd();
    }

    /**
     * Marks the same-colour group at (col, row), 4-neighbours, and returns its size.
     */
    private int mark(int col, int row, int colour, boolean[][] group) {
        // The group array stops cells from being counted twice, so the recursion ends after at
        // most 100 marked cells.
        if (col < 0 || row < 0 || col >= SIZE || row >= SIZE || group[col][row] || grid[col][row] != colour) return 0;
        group[col][row] = true;
        return 1 + mark(col - 1, row, colour, group) + mark(col + 1, row, colour, group)
                + mark(col, row - 1, colour, group) + mark(col, row + 1, colour, group);
    }

    /**
     * Stars drop into the empty cells below them, then empty columns close to the left.
     */
    private void fall() {
        int[][] next = new int[SIZE][SIZE];
        int nextCol = 0;
        for (int[] column : grid) {
            int nextRow = 0;
            // Non-zero stars are copied to the bottom of the column in their original order. For
            // example, a column 3,0,2 becomes 3,2 with empty cells above.
            for (int star : column) if (star != 0) next[nextCol][nextRow++] = star;
            // An empty column does not advance nextCol, so the columns to its right shift left.
            // Columns never filled stay 0 in the new array.
            if (nextRow > 0) nextCol++;
        }
        grid = next;
    }

    private boolean hasMove() {
        for (int c = 0; c < SIZE; c++)
            for (int r = 0; r < SIZE; r++) {
                if (grid[c][r] == 0) continue;
                // Only the right and upper neighbours are checked, since every adjacent pair is
                // reached from its lower or left member.
                if (c + 1 < SIZE && grid[c + 1][r] == grid[c][r]) return true;
                if (r + 1 < SIZE && grid[c][r + 1] == grid[c][r]) return true;
            }
        return false;
    }

    private void levelEnd() {
        int left = 0;
        for (int[] column : grid) for (int star : column) if (star != 0) left++;
        // The bonus falls with the square of the stars left: 3 left give 2000-180 = 1820, and 10
        // or more give 0.
        int bonus = Math.max(0, 2000 - 20 * left * left);
        PopStar.score.addScore(bonus);
        Log.e("tag", "level end: " + left + " stars left, bonus " + bonus + ", score " + PopStar.score.score);
        if (PopStar.score.score >= PopStar.score.target) {
            Log.e("tag", "level passed");
            PopStar.firework.add(3);
            // start() adds a level, sets its target and deals a new board; the score carries over.
            PopStar.score.start();
        } else {
            Log.e("tag", "game over");
            // Needs the board to be on a stage, which it is while it is receiving touches.
            getStage().addActor(PopStar.over);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int col = 0; col < SIZE; col++)
            for (int row = 0; row < SIZE; row++)
                if (grid[col][row] != 0) batch.draw(Game.assets.stars[grid[col][row]], col * CELL, row * CELL, CELL, CELL);
    }
}
