/*
 * Fakes libGDX's Android backend: initialize installs headless Gdx objects, a 480×800 mock screen
 * and a GL that does nothing, then calls create and resize and renders every 16 ms on the main
 * Looper, not on a GL thread as libGDX does.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.headless.*;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/** Stand-in for libGDX's Android backend: headless Gdx.*, a GL that draws nothing, frames on the main Looper. */
public class AndroidApplication extends Activity {
  private ApplicationListener listener;
  private InputProcessor processor;
  private final Handler h = new Handler(Looper.getMainLooper());
  private float delta;
  private long last;

  public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
    this.listener = listener;
    HeadlessApplicationConfiguration c = new HeadlessApplicationConfiguration();
    c.updatesPerSecond = -1; // its thread then only runs the empty adapter's create/pause/dispose and ends
    HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {}, c); // sets Gdx.app/files/audio/net
    Gdx.graphics = new MockGraphics() {
      @Override public int getWidth() { return 480; }
      @Override public int getHeight() { return 800; }
      @Override public float getDeltaTime() { return delta; }
    };
    Gdx.input = new MockInput() {
      @Override public void setInputProcessor(InputProcessor p) { processor = p; }
      @Override public InputProcessor getInputProcessor() { return processor; }
    };
    Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
      if (a != null) for (Object o : a) if (o instanceof IntBuffer) ((IntBuffer) o).put(0, 1);
      return m.getReturnType() == int.class ? 1 : m.getReturnType() == String.class ? "" : null;
    });
    listener.create();
    listener.resize(480, 800);
    last = SystemClock.uptimeMillis();
    h.postDelayed(new Runnable() {
      @Override public void run() {
        long now = SystemClock.uptimeMillis();
        delta = (now - last) / 1000f;
        last = now;
        app.executeRunnables(); // Gdx.app.postRunnable(...)
        listener.render();
        h.postDelayed(this, 16);
      }
    }, 16);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent e) {
    int x = (int) e.getX(), y = (int) e.getY(), a = e.getActionMasked();
    // Moves are dropped, unlike libGDX, which reports drags.
    if (processor != null && a == MotionEvent.ACTION_DOWN) processor.touchDown(x, y, 0, 0);
    if (processor != null && a == MotionEvent.ACTION_UP) processor.touchUp(x, y, 0, 0);
    return true;
  }

  @Override public void onBackPressed() {
    if (processor != null) processor.keyDown(Input.Keys.BACK);
  }

  @Override protected void onPause() {
    super.onPause();
    if (listener != null) listener.pause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    h.removeCallbacksAndMessages(null); // no more frames
    if (listener != null) listener.dispose();
  }
}
