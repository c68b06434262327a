package com.jaltavo.paopaoclear.game;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 优惠 (offer) overlay: built by PopStar, not shown yet.
 */
public class PopStarYouhui extends Group {
    public PopStarYouhui() {
        setBounds(0, 0, 480, 800);
    }
}
