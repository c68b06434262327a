/*
 * Queues and plays firework particle bursts with sound. add(sum) raises a pending count, and act
 * releases at most one burst per 0.6 seconds while that count is positive. Each burst takes an
 * effect from one of five color pools at random, places it in the upper part of the screen and
 * plays one of three sounds. draw advances and renders every live effect and drops finished ones
 * from the list.
 */
package com.jaltavo.paopaoclear.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.jaltavo.paopaoclear.Game;

public class PopStarFirework extends Actor {
    /**
     * Starts at 0.6 so the first queued burst fires on the next act without waiting. Example:
     * add(3) from rest gives bursts at about 0, 0.6 and 1.2 seconds.
     */
    private float duration = 0.6f;
    private int waitShowSum = 0;

    private ParticleEffect effect_blue, effect_green, effect_purple, effect_red, effect_yellow;

    /**
     * A SnapshotArray lets draw remove finished effects while it iterates the copy returned by
     * begin().
     */
    private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<>(true, 4, PooledEffect.class);

    public PopStarFirework() {
        // Zero size means the actor takes no touches. Effects are drawn at absolute screen
        // positions, not relative to these bounds.
        setBounds(0, 0, 0, 0);
        // particle effect
        // load effect and image
        effect_blue = new ParticleEffect();
        effect_green = new ParticleEffect();
        effect_purple = new ParticleEffect();
        effect_red = new ParticleEffect();
        effect_yellow = new ParticleEffect();
        effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
        effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
        effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
        effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
        effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));
        // create pool
        effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
        effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
        effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
        effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
        effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
    }

    private ParticleEffectPool effectPool_blue, effectPool_green, effectPool_purple, effectPool_red, effectPool_yellow;

    private PooledEffect randomParticleEffectColor() {
        // MathUtils.random(1, 5) includes both ends, so every case from 1 to 5 can occur and the
        // default is never reached.
        switch (MathUtils.random(1, 5)) {
            case 1:
                return effectPool_blue.obtain();
            case 2:
                return effectPool_green.obtain();
            case 3:
                return effectPool_purple.obtain();
            case 4:
                return effectPool_red.obtain();
            case 5:
                return effectPool_yellow.obtain();
            default:
                return effectPool_blue.obtain();
        }
    }

    private void randomPlaySound() {
        switch (MathUtils.random(1, 3)) {
            case 1:
                Game.player.playSound(Game.assets.sound_fireworks_01);
                break;
            case 2:
                Game.player.playSound(Game.assets.sound_fireworks_02);
                break;
            case 3:
                Game.player.playSound(Game.assets.sound_fireworks_03);
                break;
                default:
                    break;
        }
    }

    private void showRandomParticleEffect() {
        PooledEffect effect = randomParticleEffectColor();
        // Integer x from 40 to 440 and y from 570 to 760 keep bursts near the top of the 800-high
        // screen.
        effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
        particleChildren.add(effect);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        duration += dt;
        if (duration >= 0.6f && waitShowSum > 0) {
            showRandomParticleEffect();
            randomPlaySound();
            duration = 0;
            waitShowSum--;
        }
    }

    public void add(int sum) {
        waitShowSum += sum;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // particle effect
        PooledEffect[] tempParticles = particleChildren.begin();
        int particleCount = particleChildren.size;
        for (int i = 0; i < particleCount; i++) {
            PooledEffect effect = tempParticles[i];
            // Effects are advanced by the frame delta inside draw, so they animate only while this
            // actor is drawn.
            effect.draw(batch, Game.graphics.getDeltaTime());
            if (effect.isComplete()) {
                // remove it
                particleChildren.removeValue(effect, true);
            }
        }

        particleChildren.end();
    }
}
