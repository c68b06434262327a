/*
 * Play screen that keeps its overlays as static fields, so other classes reach them as
 * PopStar.score, PopStar.prop and so on. showScreen builds the screen once, starts an asynchronous
 * diamond-balance fetch, switches Game.screen to it and calls start. start resets score, board and
 * props, shows a TiShiDialog, then begins a new game or restores saved state according to mode.
 * Only bg, firework, starWorld, prop and score are added at construction; pause, over, youhui and
 * shop are created here but attached elsewhere.
 */
package com.jaltavo.paopaoclear.game;

import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;

import com.jaltavo.paopaoclear.AndroidLauncher;
import com.jaltavo.paopaoclear.Bean.DiamondBean;
import com.jaltavo.paopaoclear.Game;
import com.jaltavo.paopaoclear.GameScreen;
import com.jaltavo.paopaoclear.SharedPreferencesUtility;
import com.jaltavo.paopaoclear.TiShiDialog;
import com.jaltavo.paopaoclear.http.ApiCallBack;
import com.jaltavo.paopaoclear.http.BaseResponse;
import com.jaltavo.paopaoclear.http.HttpHelper;
import com.jaltavo.paopaoclear.http.RxUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The statics are reassigned on every construction. After exit() the next showScreen builds a
 * fresh PopStar and replaces all of them.
 */
public class PopStar extends GameScreen.MultiScreen {
    public static PopStarBg bg;
    public static PopStarFirework firework;
    public static PopStarScore score;
    public static PopStarPause pause;
    public static PopStarOver over;
    public static PopStarYouhui youhui;
    public static MenuShop shop;
    public static PopStarWorld starWorld;
    public static PopStarProp prop;
    private static PopStar screen;
    public static int Mode_NewGame = 0;
    public static int Mode_CtnuGame = 1;


    /**
     * Add order sets draw order: bg at the back, then firework, starWorld, prop, and score on top.
     */
    private PopStar() {
        super();
        bg = new PopStarBg();
        firework = new PopStarFirework();
        starWorld = new PopStarWorld();
        prop = new PopStarProp();
        score = new PopStarScore();
        pause = new PopStarPause();
        over = new PopStarOver();
        youhui = new PopStarYouhui();
        shop = new MenuShop();
        addActor(bg);
        addActor(firework);
        addActor(starWorld);
        addActor(prop);
        addActor(score);

    }

    /**
     * 退出界面时，删除screen对象内存
     */
    public static void exit() {
        // Drops only the screen reference; the static overlays stay reachable until the next
        // construction replaces them.
        screen = null;
    }

    /**
     * Stores the fetched balance only in Game.setting when respCode is 0; failures and other codes
     * are ignored.
     */
    private static void requestDiamondAmount() {
        String uid = SharedPreferencesUtility.getUid(AndroidLauncher._activity);
        Map map = new HashMap<>();
        map.put("uid", uid);
        Log.e("tag", "uid2222===" + uid);
        RequestBody requestBody = RxUtil.getMapBody(map);
        HttpHelper.getApiService().getDiamond(requestBody, "application/json").enqueue(new ApiCallBack<BaseResponse<DiamondBean>>() {
            @Override
            public void onFail(int respCode, String msg) {
                super.onFail(respCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<DiamondBean> t) {
                int respCode = t.getRespCode();
                if (respCode == 0) {
                    DiamondBean data = t.getData();
                    int diamond = (int) data.getDiamond();
                    Log.e("tag", "setDiamondAmount2222===" + diamond);
                    Game.setting.setDiamondAmount(diamond);
                }
            }
        });
    }

    public static void showScreen(int mode) {

        if (screen == null) screen = new PopStar();
        // The fetch is asynchronous, so start runs before the reply arrives.
        requestDiamondAmount();
        Game.screen.setScreen(screen);
        screen.start(mode);
    }

    @Override
    public void onBackPressed() {
        // Toggles the pause overlay: the first back press attaches it and the next one removes it.
        if (pause.getParent() == null) addActor(pause);
        else pause.remove();
    }

    @Override
    public void pause() {
        // 退出后保存数据
        score.saveData();
        // Saving both lets Mode_CtnuGame restore the score and the board later.
        starWorld.saveData();
    }

    public void start(int mode) {
        score.reset();
        starWorld.reset();
        prop.reset();
        FragmentManager manager = AndroidLauncher._activity.getFragmentManager();
        TiShiDialog fragment = new TiShiDialog();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        // A new dialog with empty arguments is shown on every start, for both modes.
        fragment.show(manager, "mTiShiDialog");

        // Example: continuing with a saved level of 0 starts fresh; a saved level with a live grid
        // loads both board and score; otherwise the score is loaded and a new level starts.
        if (mode == Mode_NewGame) {
            Game.setting.saveLevel(0);
            score.start();
        } else if (mode == Mode_CtnuGame) {
            if (Game.setting.getSaveLevel() == 0) score.start();
            else if (Game.setting.starGridAlive()) {
                starWorld.loadSaveData();
                score.loadSaveData();
            } else {
                score.loadSaveData();
                score.start();
            }
        }
    }
}
