/*
 * Plays rounds on the device to check the fighting rules: a vertical swipe sets the bird's stance,
 * a tap punches only once the bird's cooldown has passed and only when the two aim at different
 * heights, and the enemy's punches push the bird back 50 units. The helpers zero Enemy's delay
 * counter every frame so the enemy does not punch on its own while a test sets things up. A key
 * press is also checked to restart both screens' animation clock.
 */
package com.beldavo.birdiepunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    /** Frames until the fighters meet, the enemy held from punching on its own. */
    static void walkIntoContact(Device device) {
        // Stops when isNearEnemy turns true; 300 frames, about five seconds, bound the walk.
        for (int i = 0; i < 300 && !GameScreen.isNearEnemy; i++) {
            Enemy.setDelaycounter(0);
            device.frame();
        }
        assertTrue(GameScreen.isNearEnemy);
        device.frame();
    }

    static void coolDown(Device device) {
        // Gives the bird's cooldown 25 frames while the enemy's counter stays at zero.
        for (int i = 0; i < 25; i++) {
            Enemy.setDelaycounter(0);
            device.frame();
        }
    }

    @Test
    public void swipesSetTheStanceAndATapPunchesOnlyAcrossStances() {
        Device device = Launch.at(0);
        Launch.title(device);
        Launch.play(device);
        device.run(0.5f);
        // 80 is the bird's start x: half a second later it has not moved because the round waits
        // for a touch.
        assertEquals("waits for the first touch", 80, GameScreen.bird.getX());
        device.tap(400, 240);
        // Moving the finger 100 px down the screen, from y 200 to 300, lowers the bird's punch.
        device.swipe(400, 200, 300);
        assertFalse(Bird.isPunchingUp);
        assertTrue(Launch.skin(GameScreen.bird.getCurrentanim()).startsWith("PunchDownAnim/"));

        walkIntoContact(device);
        Enemy enemy = GameScreen.enemy;
        // In contact the bird stands 67 world units left of the enemy.
        assertEquals(enemy.getX() - 67, GameScreen.bird.getX());
        coolDown(device);
        int x = enemy.getX();
        device.tap(400, 240);
        assertEquals("both aim at the body: a miss", x, enemy.getX());

        device.swipe(400, 300, 200);
        assertTrue(Bird.isPunchingUp);
        assertTrue(Launch.skin(GameScreen.bird.getCurrentanim()).startsWith("PunchUpAnim/"));
        coolDown(device);
        device.tap(400, 240);
        // A hit on the enemy's body pushes it right by GameScreen.power.
        assertEquals(x + GameScreen.power, enemy.getX());
        assertTrue(Launch.skin(enemy.getCurrentanim()).startsWith("EnemyHit/"));

        // Left alone in contact, the enemy punches the raised bird's body and pushes it back.
        walkIntoContact(device);
        boolean pushed = false;
        for (int i = 0; i < 300 && !pushed; i++) {
            device.frame();
            // Pushed means the bird is left of its contact place, the enemy's x minus 67.
            pushed = GameScreen.bird.getX() < enemy.getX() - 67;
        }
        assertTrue(pushed);
    }

    @Test
    public void punchRules() {
        Device device = Launch.at(0);
        Launch.title(device);
        Launch.play(device);
        device.tap(400, 240);
        device.swipe(400, 280, 300);
        assertTrue("20 px is not a swipe", Bird.isPunchingUp);
        walkIntoContact(device);
        Bird bird = GameScreen.bird;
        Enemy enemy = GameScreen.enemy;

        coolDown(device);
        // Zeroing the bird's counter after the cooldown puts it back under its threshold, so the
        // tap must not move the enemy.
        Bird.setDelaycounter(0);
        int x = enemy.getX();
        device.tap(400, 240);
        assertEquals("the cooldown has not passed", x, enemy.getX());

        x = bird.getX();
        // punchDown is called directly, outside the enemy's timer; the bird is still raised from
        // the start of the round.
        enemy.punchDown(bird);
        assertEquals("a down punch lands on a raised bird", x - 50, bird.getX());
        Bird.isPunchingUp = false;
        x = bird.getX();
        enemy.punchDown(bird);
        assertEquals("and misses a lowered one", x, bird.getX());
        // The bird's threshold now reads 40, not the 20 Launch.at set.
        assertEquals(40, Bird.getDesireddelaycounter());

        // punchUpLevel10 is tried on both sides of level 10: at 10 nothing happens, at 11 the up
        // punch is thrown.
        GameScreen.level = 10;
        enemy.punchUpLevel10();
        assertFalse("no up punch at level 10", Enemy.isPunchingUp);
        GameScreen.level = 11;
        x = bird.getX();
        enemy.punchUpLevel10();
        assertTrue(Enemy.isPunchingUp);
        assertEquals("an up punch lands on a lowered bird", x - 50, bird.getX());
    }

    @Test
    public void keyPressRestartsTheAnimationClock() {
        Device device = Launch.at(0);
        TitleScreen title = Launch.title(device);
        device.key(KeyEvent.KEYCODE_SPACE);
        // After the restart, elapsedTime holds at most the one frame drawn since.
        assertTrue((float) Launch.get(title, "elapsedTime") <= Gdx.graphics.getDeltaTime());

        GameScreen game = Launch.play(device);
        device.run(0.5f);
        // Above 0.4 after a 0.5 s run shows the clock was counting before the key.
        assertTrue((float) Launch.get(game, "elapsedTime") > 0.4f);
        device.key(KeyEvent.KEYCODE_SPACE);
        assertTrue((float) Launch.get(game, "elapsedTime") <= Gdx.graphics.getDeltaTime());
    }
}
