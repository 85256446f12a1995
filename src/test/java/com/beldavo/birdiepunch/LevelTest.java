/*
 * Checks which tier a level is drawn in, by the enemy's skin file and by whether the tier's
 * background texture was bound in the last frame. Levels 5, 15 and 30 come from the saved value,
 * and level 4 is won in play to see the switch at the boundary.
 */
package com.beldavo.birdiepunch;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /** The enemy wears this tier's skin and the last frame drew this tier's background. */
    static void assertTier(Object screen, Enemy enemy, String skin, String background) {
        // The skin is the path of the first frame's image file, so a prefix names the skin.
        String shown = Launch.skin(enemy.getCurrentanim());
        assertTrue(shown, shown.startsWith(skin));
        assertTrue(background, Device.drew(Launch.get(screen, background)));
    }

    @Test
    public void titleAndGameShowTheSavedLevelsTier() {
        // Level 5 is in the pink tier, 15 and 30 in the Lodi tier; 30 shows no further tier is
        // reached by then.
        int[] levels = {5, 15, 30};
        String[] skins = {"PinkE", "Lodi", "Lodi"};
        String[] backgrounds = {"bg1", "bg2", "bg2"};
        for (int i = 0; i < levels.length; i++) {
            Device device = Launch.at(levels[i]);
            TitleScreen title = Launch.title(device);
            assertTier(title, Launch.get(title, "enemy"), skins[i], backgrounds[i]);
            GameScreen game = Launch.play(device);
            device.frame();
            assertTier(game, GameScreen.enemy, skins[i], backgrounds[i]);
        }
    }

    @Test
    public void winningLevel4EntersTheSecondTier() {
        Device device = Launch.at(4);
        Launch.title(device);
        GameScreen game = Launch.play(device);
        assertTier(game, GameScreen.enemy, "EPunch", "bg");
        Launch.win(device);
        // After the win message a tap moves to level 5, and the next frame draws with the new
        // tier.
        device.tap(400, 240);
        device.frame();
        assertTier(game, GameScreen.enemy, "PinkE", "bg1");
    }
}
