/*
 * Launches the app and checks that touches go to the board's stage, all 100 cells hold stars and
 * the tip dialog shows the expected text.
 */
package com.jaltavo.paopaoclear.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.jaltavo.paopaoclear.Game;
import com.jaltavo.paopaoclear.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends Phone {
    @Test
    public void startShowsFullBoardAndTipAndFetchesDiamonds() {
        launch();
        assertSame(PopStar.starWorld.getStage(), Gdx.input.getInputProcessor());
        int stars = 0;
        for (int[] column : PopStar.starWorld.grid) for (int star : column) if (star != 0) stars++;
        assertEquals(100, stars);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals(Cons.tiShiText, shadowOf(tip).getMessage().toString());
        // The diamond count arrives later, so the test waits until it reads 20 instead of
        // asserting at once.
        waitFor(() -> Game.setting.getDiamondAmount() == 20);
    }
}
