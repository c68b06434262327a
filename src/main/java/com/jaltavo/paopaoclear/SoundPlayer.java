/*
 * Plays a sound once through libGDX; Game.player holds an instance, and DialogTest swaps in a
 * subclass to record calls.
 */
package com.jaltavo.paopaoclear;

import com.badlogic.gdx.audio.Sound;

public class SoundPlayer {
    public void playSound(Sound sound) {
        sound.play();
    }
}
