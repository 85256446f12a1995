package device;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.beldavo.birdiepunch.AndroidLauncher;
import com.beldavo.birdiepunch.Bird;
import com.beldavo.birdiepunch.Enemy;
import com.beldavo.birdiepunch.GameScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone that runs the game under Robolectric: it launches AndroidLauncher, gives
 * libGDX's renderer an 800 x 480 surface (or another size), draws frames about 60 a second
 * (running the main thread's posted messages between them) and delivers touches and keys through
 * the GL view.
 * Coordinates are the screen's, y down.
 */
public class Device {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final View view;
    /** The renderer's GL10 only has to name its version. */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public Device() {
        // Every sound and tune plays for a second, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        view = graphics.getView();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    /** Turns the surface to this size, as a phone or tablet of another shape has it. */
    public void resize(int width, int height) {
        graphics.onSurfaceChanged(gl, width, height);
    }

    /** Runs the main thread's messages, then draws one frame and waits out the rest of 1/60 s. */
    public void frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        GLES20Answers.bound.clear();
        graphics.onDrawFrame(gl);
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) frame();
    }

    public void tap(int x, int y) {
        swipe(x, y, y);
    }

    /** A finger put down at (x, y1), moved to (x, y2) and lifted within one frame. */
    public void swipe(int x, int y1, int y2) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y1);
        if (y2 != y1) touch(down, MotionEvent.ACTION_MOVE, x, y2);
        touch(down, MotionEvent.ACTION_UP, x, y2);
        frame();
    }

    private void touch(long down, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void key(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /** Pauses and resumes the activity, as leaving the app and coming back does. */
    public void pauseAndResume() {
        controller.pause();
        controller.resume();
        frame();
    }

    public Screen screen() {
        return ((Game) launcher.getApplicationListener()).getScreen();
    }

    /** Whether the last frame drew this texture. */
    public static boolean drew(Texture texture) {
        return GLES20Answers.bound.contains(texture.getTextureObjectHandle());
    }

    /** What the screen shows: its class, the level, and the bird's and the enemy's x. */
    public String status() {
        StringBuilder text = new StringBuilder(screen().getClass().getSimpleName())
                .append(" level=").append(GameScreen.level);
        for (Field field : screen().getClass().getDeclaredFields()) {
            if (field.getType() != Bird.class && field.getType() != Enemy.class) continue;
            try {
                field.setAccessible(true);
                com.beldavo.birdiepunch.Character body = (com.beldavo.birdiepunch.Character) field.get(screen());
                text.append(field.getType() == Bird.class ? " bird x=" : " enemy x=").append(body.getX());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }
}
