/*
 * Plays levels to their end: a win raises the level, saves it, swaps to the next tier's skin and
 * background, and asks for an ad after every level that is a multiple of five. A loss shows the
 * transition screen, and a touch there replays the same level with the level and saved value
 * unchanged and the lost round's textures released.
 */
package com.beldavo.birdiepunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class WinLossTest {
    @Test
    public void winRaisesAndSavesTheLevelAndEveryFifthAsksForAnAd() {
        // Starting at 14 makes the first win cross into level 15 and the Lodi tier.
        Device device = Launch.at(14);
        Launch.title(device);
        GameScreen game = Launch.play(device);
        int ads = Launch.adsAsked();
        Launch.win(device);
        // The winning punches have knocked the enemy beyond its start x of 610 plus 85.
        assertTrue(GameScreen.enemy.getX() > 610 + 85);
        assertEquals("no ad after level 14", ads, Launch.adsAsked());

        int textures = Texture.getNumManagedTextures();
        device.tap(400, 240);
        assertEquals("the pink skin's atlases are released", textures, Texture.getNumManagedTextures());
        assertFalse(GameScreen.nextLevel);
        assertEquals(15, GameScreen.level);
        assertEquals(15, Launch.savedLevel());
        // The next round puts the enemy back near its start x of 610.
        assertEquals(610, GameScreen.enemy.getX(), 10);
        LevelTest.assertTier(game, GameScreen.enemy, "Lodi", "bg2");

        Launch.win(device);
        // Level 15 is a multiple of five, so its win asks for one ad.
        assertEquals("an ad after level 15", ads + 1, Launch.adsAsked());
    }

    @Test
    public void lostRoundIsPlayedAgainAfterATouch() {
        Device device = Launch.at(3);
        Launch.title(device);
        Launch.play(device);
        int textures = Texture.getNumManagedTextures();
        device.tap(400, 240);
        // The fighters in contact at the bird's edge: the enemy's next down punch pushes it out.
        GameScreen.bird.setX(-30);
        GameScreen.enemy.setX(37);
        // 600 frames, about ten seconds, bound the wait for the loss.
        for (int i = 0; i < 600 && !(device.screen() instanceof TransitionScreen); i++) device.frame();
        assertTrue(device.screen() instanceof TransitionScreen);

        device.tap(400, 240);
        device.run(1f);
        assertTrue("a new round, not the fall again", device.screen() instanceof GameScreen);
        assertEquals("waiting for its first touch", 80, GameScreen.bird.getX());
        assertEquals(3, GameScreen.level);
        assertEquals(3, Launch.savedLevel());
        assertEquals("the lost round's screens are released", textures, Texture.getNumManagedTextures());
    }
}
