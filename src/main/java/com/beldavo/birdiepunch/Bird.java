/*
 * Player character that moves right toward the enemy each frame, stops against it and flags
 * contact for the game screen, and switches between punch-up and punch-down animations. Its punch
 * direction, top flag and delay counters are static, so the game screen and Enemy read and change
 * them directly. delaycounter rises once per update and is only reset from outside.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Bird  extends Character {
    private float velocityX;
    private float velocityY;
    public static boolean isOnTop = false;
    public static boolean isPunchingUp = true;
    /**
     * Shared by all Bird instances; counts updates since the last reset.
     */
    private static int delaycounter = 0;
    public static int desireddelaycounter = 20;
    private final TextureAtlas punchUpAtlas;
    private Animation<TextureRegion> punchup;
    private final TextureAtlas punchDownAtlas;
    private  Animation<TextureRegion> punchdown;
    private Animation<TextureRegion> stanceup;
    private Animation<TextureRegion> stancedown;
    private Animation<TextureRegion> currentanim;
    public float getVelocityX() {
        return velocityX;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }
    public Bird(int x, int y, int width, int height,float velocityX){
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);
        setVelocityX(velocityX);

        punchUpAtlas = new TextureAtlas("PunchUpAnim/PunchUpAtlas.atlas");
        punchup = new Animation<TextureRegion>(0.05f,punchUpAtlas.getRegions());
        punchDownAtlas = new TextureAtlas("PunchDownAnim/PunchDownAtlas.atlas");
        punchdown = new Animation<TextureRegion>(0.05f,punchDownAtlas.getRegions());
        currentanim = punchup;
    }

    /**
     * Resets position, size and speed only; the atlases and the static flags and counters keep
     * their values.
     */
    public void restart(int x, int y, int width, int height,float velocityX){
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);
        setVelocityX(velocityX);

    }

    public void update(float delta, Enemy enemy){
        move(delta);

        // Contact test, e.g. enemy at x=300 and bird at x=250 with width 100 gives 350 > 342, so
        // the bird snaps to x=233 and stops.
        if(getX()+getWidth()>enemy.getX()+42){
            setX(enemy.getX()-67);
            setVelocityX(0);
            GameScreen.isNearEnemy = true;
            GameScreen.dashOn =false;
        }else{
            // Whenever not in contact, speed is reset to birdspeed, overriding any value set elsewhere.
            setVelocityX(GameScreen.birdspeed);
            GameScreen.isNearEnemy = false;
        }
        delaycounter ++;
    }

    public int move(float delta){
        // Velocity is in units per second, so the step scales with the frame delta.
        x += velocityX*delta;
        return getX();
    }

    public Animation<TextureRegion> getCurrentanim() {
        return currentanim;
    }

    /**
     * 1 selects punch up and 2 punch down; any other number leaves the current animation
     * unchanged.
     */
    public void setCurrentanim(int animNumber) {
        switch (animNumber){
            case 1:
                currentanim = punchup;
                break;
            case 2:
                currentanim = punchdown;
                break;
        }

    }

    public static void setDelaycounter(int delaycounter) {
        Bird.delaycounter = delaycounter;
    }

    public static void setDesireddelaycounter(int desireddelaycounter) {
        Bird.desireddelaycounter = desireddelaycounter;
    }

    public static int getDelaycounter() {
        return delaycounter;
    }

    public static int getDesireddelaycounter() {
        return desireddelaycounter;
    }
    /**
     * After this the animations' regions belong to freed atlases and must not be drawn.
     */
    public void dispose(){
        punchUpAtlas.dispose();
        punchDownAtlas.dispose();
    }
}
