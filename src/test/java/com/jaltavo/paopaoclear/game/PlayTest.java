/*
 * Plays saved boards through screen taps and checks the grid, score, level and screens. Each test
 * stores a board, level and score in the settings, opens the continue mode, then taps cells. The
 * board string has one digit per cell, column by column from the bottom, with '0' as an empty
 * cell.
 */
package com.jaltavo.paopaoclear.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.audio.Sound;
import com.jaltavo.paopaoclear.Game;
import com.jaltavo.paopaoclear.Phone;
import com.jaltavo.paopaoclear.SoundPlayer;

import org.junit.Test;

import java.util.Arrays;

public class PlayTest extends Phone {
    /**
     * A board with no group: colour (col + 2 * row) % 4 + 2, saved column by column.
     */
    private static char[] noGroups() {
        char[] grid = new char[100];
        for (int i = 0; i < 100; i++) grid[i] = (char) ('0' + colour(i / 10, i % 10));
        return grid;
    }

    /**
     * Neighbours never match, because one row up adds 2 mod 4 and one column right adds 1, so
     * (0,0)=2, (1,0)=3 and (0,1)=4.
     */
    private static int colour(int col, int row) {
        return (col + 2 * row) % 4 + 2;
    }

    /**
     * Starts the app, then continues the given saved game as a continue-mode start does.
     */
    private void continueWith(char[] grid, int level, int score) {
        launch();
        Game.setting.saveStarGrid(new String(grid));
        Game.setting.saveLevel(level);
        Game.setting.saveScore(score);
        PopStar.showScreen(PopStar.Mode_CtnuGame);
    }

    private void tapStar(int col, int row) {
        // Taps the centre of a 48-pixel cell, with row 0 at the bottom of the 800-pixel screen, so
        // (0,0) is (24, 776).
        touch(col * 48 + 24, 800 - row * 48 - 24);
    }

    private static int[][] grid() {
        int[][] copy = new int[10][];
        for (int col = 0; col < 10; col++) copy[col] = PopStar.starWorld.grid[col].clone();
        return copy;
    }

    @Test
    public void loneStarStaysAndGroupPopsFallsAndShifts() {
        char[] board = noGroups();
        board[0] = board[1] = '1'; // column 0, rows 0-1
        for (int row = 0; row < 10; row++) board[50 + row] = '1'; // all of column 5
        board[98] = '5'; // (9,8) joins (9,7) and (9,9): a move stays on the board
        continueWith(board, 1, 0);
        int[][] before = grid();
        // (3,3) has colour 3 and no matching neighbour, so nothing changes.
        tapStar(3, 3);
        assertArrayEquals(before, grid());
        assertEquals(0, PopStar.score.score);

        tapStar(0, 0);
        // A pair scores 20 and ten stars score 500, so a group of n scores 5 × n²; row 2's star
        // falls to row 0, leaving rows 8–9 empty.
        assertEquals(20, PopStar.score.score);
        assertEquals(colour(0, 2), PopStar.starWorld.grid[0][0]);
        assertEquals(0, PopStar.starWorld.grid[0][8]);

        tapStar(5, 9);
        assertEquals(20 + 500, PopStar.score.score);
        // Column 5 empties, so columns 6–9 shift left and column 9 is left empty.
        assertEquals(colour(6, 4), PopStar.starWorld.grid[5][4]);
        assertEquals(5, PopStar.starWorld.grid[8][8]);
        assertArrayEquals(new int[10], PopStar.starWorld.grid[9]);
        // The 5s, now in column 8, still form a move, so no game-over screen is attached.
        assertNull(PopStar.over.getParent());
    }

    private static char[] lastPair() {
        char[] board = new char[100];
        Arrays.fill(board, '0');
        board[0] = board[1] = '1';
        return board;
    }

    @Test
    public void levelEndAtTargetStartsNextLevelWithFireworks() {
        continueWith(lastPair(), 1, 0);
        int[] sounds = {0};
        Game.player = new SoundPlayer() {
            public void playSound(Sound sound) {
                sounds[0]++;
            }
        };
        tapStar(0, 0);
        // Clearing the board at level 1 is expected to give 2020 and start level 2 with a full
        // board.
        assertEquals(20 + 2000, PopStar.score.score);
        assertEquals(2, PopStar.score.level);
        assertEquals(3000, PopStar.score.target);
        for (int[] column : PopStar.starWorld.grid) for (int star : column) assertNotEquals(0, star);
        frames(3);
        assertEquals(3, sounds[0]);
    }

    @Test
    public void levelEndBelowTargetShowsGameOver() {
        continueWith(lastPair(), 2, 0);
        tapStar(0, 0);
        assertEquals(2020, PopStar.score.score);
        assertEquals(2, PopStar.score.level);
        // At level 2 the same 2020 falls short of the target, so the game-over actor joins the
        // board's stage.
        assertSame(PopStar.starWorld.getStage(), PopStar.over.getStage());
    }

    @Test
    public void pauseThenNewLaunchContinuesBoardLevelAndScore() {
        char[] board = noGroups();
        board[0] = board[1] = board[2] = '1';
        board[98] = '5';
        continueWith(board, 3, 700);
        tapStar(0, 0);
        int[][] played = grid();
        // Three stars add 45 to 700, and after teardown and relaunch the saved board, level and
        // score must return.
        activity.pause().stop().destroy();
        launch();
        assertArrayEquals(played, grid());
        assertEquals(3, PopStar.score.level);
        assertEquals(745, PopStar.score.score);
    }
}
