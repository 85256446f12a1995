package com.beldavo.birdiepunch;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import device.Device;

/** Test helper: the game launched on the device stand-in, and walked to its screens. */
final class Launch {
    /**
     * The preferences file that holds the saved level under the key "Level".
     */
    static final String SETTINGS = "com.beldavo.birdiepunch.settings";

    /** Launches the game with this level saved, its static state as a new process has it. */
    static Device at(int savedLevel) {
        GameScreen.startgame = false;
        GameScreen.endgame = false;
        GameScreen.enemydefeated = false;
        GameScreen.dashOn = true;
        GameScreen.nextLevel = false;
        GameScreen.isNearEnemy = false;
        Bird.isOnTop = false;
        Bird.isPunchingUp = true;
        Bird.setDelaycounter(0);
        Bird.setDesireddelaycounter(20);
        Enemy.isPunchingUp = false;
        Enemy.setDelaycounter(0);
        // Written before the Device is built, so the game reads this level when it launches.
        RuntimeEnvironment.getApplication().getSharedPreferences(SETTINGS, 0).edit()
                .putInt("Level", savedLevel).commit();
        return new Device();
    }

    static int savedLevel() {
        // -1 when no level has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences(SETTINGS, 0).getInt("Level", -1);
    }

    /** Waits out the splash and the title's slide-in. */
    static TitleScreen title(Device device) {
        // At most 600 frames, about 10 s at 60 a second, for the splash to end; then 2.7 s for the
        // slide-in.
        for (int i = 0; i < 600 && !(device.screen() instanceof TitleScreen); i++) device.frame();
        device.run(2.7f);
        return (TitleScreen) device.screen();
    }

    /** From the settled title: the play button, then the instructions. */
    static GameScreen play(Device device) {
        // Screen (400, 380), y down, is world (400, 100) on the 800 x 480 surface, inside the play
        // button.
        device.tap(400, 380);
        // 1.2 s lets the button slide off and the instructions come in.
        device.run(1.2f);
        device.tap(400, 240);
        device.frame();
        return (GameScreen) device.screen();
    }

    /** Starts the round and punches, the enemy held still, until the win message shows. */
    static void win(Device device) {
        device.tap(400, 240);
        // At most 900 frames. The enemy's counter is zeroed each frame, so it never punches back.
        for (int i = 0; i < 900 && !GameScreen.nextLevel; i++) {
            Enemy.setDelaycounter(0);
            // Taps only in contact and past the cooldown, because an earlier tap does not move the
            // enemy.
            if (GameScreen.startgame && GameScreen.isNearEnemy
                    && Bird.getDelaycounter() > Bird.getDesireddelaycounter()) {
                device.tap(400, 240);
            } else {
                device.frame();
            }
        }
        device.frame();
    }

    static int adsAsked() {
        int asked = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StartAppAd.TAG)) {
            // Only interstitial requests count, not the splash ad logged at launch.
            if (item.msg.contains("interstitial")) asked++;
        }
        return asked;
    }

    /** The image file of an animation's first frame, which tells the skin and the stance. */
    static String skin(Animation<TextureRegion> animation) {
        // The cast fails for a texture that was not loaded from a file.
        return ((FileTextureData) animation.getKeyFrame(0).getTexture().getTextureData()).getFileHandle().path();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of giving null.
            throw new AssertionError(e);
        }
    }
}
