/*
 * Checks the opening screens on the device: the splash holding full alpha for about four seconds
 * of game time and giving way to the title near five, the title and play button settling at their
 * places, the button taking only touches on it even in a letterboxed window, and the slide-ins
 * replaying after a pause. Positions are read from the title's Vector2 fields, which the tweens
 * move in place, so one reference follows every later change.
 */
package com.beldavo.birdiepunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
    /**
     * The settled title centres an image 193.0416 units high in the 480-unit world: 240 - 96.52 =
     * 143.48.
     */
    static final float TITLE_Y = 240 - 193.0416f / 2;

    @Test
    public void splashFadesOutAfterFourSecondsIntoTheTitle() {
        Device device = Launch.at(0);
        device.frame();
        Sprite splash = Launch.get(device.screen(), "splash");
        assertEquals(1f, splash.getColor().a, 0f);
        // Game time, the sum of the frames' deltas, which drives the tweens.
        float time = Gdx.graphics.getDeltaTime();
        float fadeStart = -1;
        while (device.screen() instanceof SplashScreen && time < 10) {
            device.frame();
            time += Gdx.graphics.getDeltaTime();
            if (fadeStart < 0 && splash.getColor().a < 1f) fadeStart = time;
        }
        // The 0.25 s tolerance allows for about 15 frames of timing slack.
        assertEquals(4f, fadeStart, 0.25f);
        assertEquals(5f, time, 0.25f);
        assertTrue(device.screen() instanceof TitleScreen);
        device.frame();
        // One managed shader left means the splash's own batch is gone and only the shared one
        // remains.
        assertEquals("the released splash leaves the shared batch", 1, ShaderProgram.getNumManagedShaderPrograms());
    }

    @Test
    public void playButtonSlidesOffToTheInstructionsAndThenTheGame() {
        Device device = Launch.at(0);
        TitleScreen title = Launch.title(device);
        Vector2 titlePosition = Launch.get(title, "position");
        Vector2 button = Launch.get(title, "playBtnposition");
        assertEquals(TITLE_Y, titlePosition.y, 0.01f);
        assertEquals(340, button.x, 0.01f);
        assertEquals(40, button.y, 0.01f);
        assertTrue(((Music) Launch.get(title, "music")).isPlaying());

        // Screen x 100 at the button's height lies outside the button.
        device.tap(100, 380);
        device.run(1.2f);
        assertEquals("a touch beside the button", 340, button.x, 0.01f);
        assertFalse(Launch.get(title, "onInstruction"));

        device.tap(400, 380);
        device.run(1.2f);
        // 1600 is twice the world's width, well off the right edge.
        assertEquals(1600, button.x, 0.01f);
        // Beyond -800 the whole title has left the 800-unit world on the left.
        assertTrue(titlePosition.x < -800);
        assertTrue(Launch.get(title, "onInstruction"));
        assertFalse(((Music) Launch.get(title, "music")).isPlaying());

        int ads = Launch.adsAsked();
        device.tap(400, 240);
        device.frame();
        assertTrue(device.screen() instanceof GameScreen);
        assertEquals("every new round asks for an ad", ads + 1, Launch.adsAsked());
    }

    @Test
    public void playButtonTakesItsTouchesInALetterboxedWindow() {
        Device device = Launch.at(0);
        // A 4:3 tablet: the world is drawn 1.28 times, with 76.8 px bars above and below.
        device.resize(1024, 768);
        TitleScreen title = Launch.title(device);
        // Screen y 768 - 77 - 192 = 499 maps to world 480 - (499 - 76.8) / 1.28, about 150.
        device.tap(512, 768 - 77 - 192); // the button's top row, world y 150
        device.run(1.2f);
        assertTrue(Launch.get(title, "onInstruction"));
    }

    @Test
    public void resumeSlidesTheTitleInAgainAndTheButtonOnlyWithoutInstructions() {
        Device device = Launch.at(0);
        TitleScreen title = Launch.title(device);
        Vector2 titlePosition = Launch.get(title, "position");
        Vector2 button = Launch.get(title, "playBtnposition");
        device.pauseAndResume();
        // Just after resume the title is back at its start, 960 units below the world's bottom,
        // and slides in again.
        assertEquals(-960, titlePosition.y, 0.01f);
        device.run(1.7f);
        assertEquals(TITLE_Y, titlePosition.y, 0.01f);
        assertEquals(340, button.x, 0.01f);

        device.tap(400, 380);
        device.run(1.2f);
        device.pauseAndResume();
        device.run(1.7f);
        assertEquals(TITLE_Y, titlePosition.y, 0.01f);
        // With the instructions showing, resume brings the title back but leaves the button off
        // screen at 1600.
        assertEquals(1600, button.x, 0.01f);
    }
}
