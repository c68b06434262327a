package com.jaltavo.paopaoclear.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jaltavo.paopaoclear.AndroidLauncher;
import com.jaltavo.paopaoclear.Game;
import com.jaltavo.paopaoclear.Phone;
import com.jaltavo.paopaoclear.SoundPlayer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.OnPurchaseListener;
import billing.Purchase;

public class DialogTest extends Phone {
    private Stage stage;

    private void launchWithDiamonds() {
        launch();
        // The stored amount reaching 20 shows the startup diamond request has been answered.
        waitFor(() -> Game.setting.getDiamondAmount() == 20);
        stage = PopStar.starWorld.getStage();
    }

    @Test
    public void keepPassesTheLevel() {
        launchWithDiamonds();
        stage.addActor(PopStar.over);
        frames(1);
        assertEquals(1f, Game.assets.white_font.getData().scaleX, 0f); // shared font not left at half scale
        // The keep button in screen pixels; tapping it passes level 1, so the level becomes 2.
        touch(240, 602);
        assertEquals(2, PopStar.score.level);
        assertNull(PopStar.over.getParent());
    }

    @Test
    public void countdownSpendsFiveDiamondsOrOpensTheShop() {
        launchWithDiamonds();
        stage.addActor(PopStar.over);
        // Ten seconds lets the countdown run out, spending 5 of 20 diamonds and passing the level.
        frames(10);
        assertEquals(15, Game.setting.getDiamondAmount());
        assertEquals(2, PopStar.score.level);
        assertNull(PopStar.over.getParent());

        // With fewer than 5 diamonds nothing is spent, the level stays 2, and the shop opens on
        // top of the still-shown dialog.
        Game.setting.setDiamondAmount(4);
        stage.addActor(PopStar.over);
        frames(10);
        assertEquals(4, Game.setting.getDiamondAmount());
        assertEquals(2, PopStar.score.level);
        assertSame(stage, PopStar.over.getStage());
        assertSame(stage, PopStar.shop.getStage());
    }

    @Test
    public void unpaidOrderCreditsNothingAndPaidOneAsksTheServer() {
        launchWithDiamonds();
        Game.setting.setDiamondAmount(3);
        touch(410, 160); // shop button
        assertSame(stage, PopStar.shop.getStage());
        touch(382, 214); // first offer
        frames(1);
        // The default Purchase does not report PAID, so the 3 diamonds stay.
        assertEquals(3, Game.setting.getDiamondAmount());

        // Reports PAID straight away, so the listener credits the first row.
        AndroidLauncher.purchase = new Purchase() {
            public void order(Context context, String payCode, String orderId, int count, boolean needInput, OnPurchaseListener listener) {
                listener.onBillingFinish(PAID, payCode);
            }
        };
        touch(382, 214);
        // Waits up to 100 polls of 0.1 s of frames for the credit to be stored.
        waitFor(() -> Game.setting.getDiamondAmount() == 20);
        touch(434, 136); // close
        assertNull(PopStar.shop.getParent());
    }

    @Test
    public void backTogglesPauseAndRestartStartsANewGame() {
        launchWithDiamonds();
        // Back toggles the pause overlay: the first press adds it and the second removes it.
        back();
        assertSame(stage, PopStar.pause.getStage());
        back();
        assertNull(PopStar.pause.getParent());
        back();
        touch(240, 320); // resume
        assertNull(PopStar.pause.getParent());

        // Moving to level 2 with 100 points first makes restart's return to level 1 and score 0
        // visible.
        PopStar.score.forcedPass();
        PopStar.score.addScore(100);
        back();
        touch(240, 440); // restart
        assertNull(PopStar.pause.getParent());
        assertEquals(1, PopStar.score.level);
        assertEquals(0, PopStar.score.score);
    }

    @Test
    public void fireworksComeAtLeastAFractionOfASecondApart() {
        launchWithDiamonds();
        List<Long> times = new ArrayList<>();
        List<Sound> sounds = Arrays.asList(Game.assets.sound_fireworks_01, Game.assets.sound_fireworks_02, Game.assets.sound_fireworks_03);
        // Records the looper time of each sound instead of playing it, and checks that only
        // firework sounds are used.
        Game.player = new SoundPlayer() {
            public void playSound(Sound sound) {
                assertTrue(sounds.contains(sound));
                times.add(SystemClock.uptimeMillis());
            }
        };
        PopStar.firework.add(2);
        frames(3);
        assertEquals(2, times.size());
        // Frames advance the main looper in 100 ms steps, so the gap is measured in simulated
        // time.
        assertTrue(times.get(1) - times.get(0) >= 600);
    }
}
