/*
 * Opponent that walks left toward the bird, stops while the game screen reports contact, and after
 * a delay rolls random punches at it. Each punch compares its direction with the bird's static
 * punch direction: matching directions play the miss sound, and differing ones play the hit sound
 * and knock the bird back. The delay counter, punch direction, power and elapsedTime are static
 * and shared with the rest of the game. Animations come from three atlases whose paths are passed
 * in, so setNewEnemy can swap skins without building a new object.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class Enemy extends Character{
    private float velocityX;
    private float velocityY;
    public static boolean isPunchingUp = false;

    /**
     * Counts updates since the enemy last acted; reset by its actions and by setDelaycounter.
     */
    private static int delaycounter = 0;
    private static int desireddelaycounter =30;
    public static int power = 150;
    public static float elapsedTime = 0;
    /**
     * Created at construction, so libGDX must already have set up Gdx.audio.
     */
    private Sound hitsfx = Gdx.audio.newSound(Gdx.files.internal("hitsfx.mp3"));
    private Sound missedsfx = Gdx.audio.newSound(Gdx.files.internal("pun.wav"));
    private TextureAtlas punchUpAtlas;
    private Animation<TextureRegion> punchup;
    private TextureAtlas hitAtlas;
    private Animation<TextureRegion> hitanim;
    private TextureAtlas punchDownAtlas;
    private  Animation<TextureRegion> punchdown;
    private Animation<TextureRegion> currentanim;


    public Enemy(int x, int y, int width, int height,float velocityX,String punchuptexture,String enemyhittexture,String punchdowntexture){
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);

        punchUpAtlas = new TextureAtlas(punchuptexture);
        punchup = new Animation<TextureRegion>(0.04f,punchUpAtlas.getRegions());
        hitAtlas = new TextureAtlas(enemyhittexture);
        // Each hit frame lasts 1/3 second, far slower than the 0.04-second punch frames.
        hitanim = new Animation<TextureRegion>( 1f/3f,hitAtlas.getRegions());
        punchDownAtlas = new TextureAtlas(punchdowntexture);
        punchdown = new Animation<TextureRegion>(0.04f,punchDownAtlas.getRegions());
        currentanim = punchup;
    }


    public void restart(int x, int y, int width, int height){
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);
    }
    /**
     * The previous atlases are disposed here and replaced by the new skin's.
     */
    public void setNewEnemy(String punchuptexture,String enemyhittexture,String punchdowntexture){
        punchUpAtlas.dispose();
        hitAtlas.dispose();
        punchDownAtlas.dispose();
        punchUpAtlas = new TextureAtlas(punchuptexture);
        punchup = new Animation<TextureRegion>(0.04f,punchUpAtlas.getRegions());
        hitAtlas = new TextureAtlas(enemyhittexture);
        hitanim = new Animation<TextureRegion>( 1f/3f,hitAtlas.getRegions());
        punchDownAtlas = new TextureAtlas(punchdowntexture);
        punchdown = new Animation<TextureRegion>(0.04f,punchDownAtlas.getRegions());
        currentanim = punchup;
    }

    public void update(float delta, Bird bird){
        // Moves with last frame's velocity; the new velocity set below takes effect on the next
        // update.
        move(delta);

        if(GameScreen.isNearEnemy){
            setVelocityX(0);
        }else{
            setVelocityX(250);
        }
        delaycounter ++;
        // Once past 30 updates, the AI rolls on every update until an action resets the counter.
        if(delaycounter>desireddelaycounter){
            aiReactions(bird);
        }

    }

    public int move(float delta){
        x -= velocityX*delta;
        return getX();
    }

    public Animation<TextureRegion> getCurrentanim() {
        return currentanim;
    }

    public void setCurrentanim(int animNumber) {
        switch (animNumber){
            case 1:
                currentanim = punchup;
                break;
            case 2:
                currentanim =punchdown;
                break;
            case 3:
                currentanim = hitanim;
            break;
        }

    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void aiReactions(Bird bird){
        // When near and not defeated, a roll of 1 to 10 picks: 1, 3, 6, 8 punch down (40%); 4, 5,
        // 10 try an upward punch; 2, 7, 9 do nothing. Only punch-downs and roll 10 reset the
        // counter, so other rolls retry on the next update.
        int roll = new Random().nextInt(10)+1;
        if(!GameScreen.enemydefeated&&GameScreen.isNearEnemy){
            switch (roll){
                case 1:
                    punchDown(bird);
                    delaycounter =0;
                    break;
                case 3:
                    punchDown(bird);
                    delaycounter =0;
                    break;
                case 4:
                    punchUpLevel10();
                    break;
                case 5:
                    punchUpLevel10();
                    break;
                case 6:
                    punchDown(bird);
                    delaycounter =0;
                    break;
                case 8:
                    punchDown(bird);
                    delaycounter =0;
                    break;
                case 10:
                    punchUpLevel10();
                    delaycounter =0;
                    break;
            }
        }
    }

    public static void setDelaycounter(int delaycounter) {
        Enemy.delaycounter = delaycounter;
    }


    public void punchDown(Bird bird){
        isPunchingUp = false;
        currentanim = punchdown;
        Bird.isOnTop = false;
        // If the bird is also punching down, it counts as a miss and the bird's desired delay
        // rises to 40.
        if(!Bird.isPunchingUp){
            elapsedTime =0;
            missedsfx.play();
            bird.setDesireddelaycounter(40);
        }else{
            elapsedTime =0;
            hitsfx.play();
            // A hit knocks the bird back 50 units, e.g. from x=233 to x=183.
            bird.setX(bird.getX()-50);
        }

    }
    public void punchUp(Bird bird){
        isPunchingUp = true;
        currentanim = punchup;
        Bird.isOnTop = false;
        // Mirror of punchDown: the same direction misses, and the opposite one hits and knocks the
        // bird back 50.
        if(Bird.isPunchingUp){
            elapsedTime =0;
            missedsfx.play();

        }else{
            elapsedTime =0;
            hitsfx.play();
            bird.setX(bird.getX()-50);
        }
}
    /**
     * Frees all three atlases and both sounds; the enemy must not be drawn or played after this.
     */
    public void dispose(){
        punchUpAtlas.dispose();
        hitAtlas.dispose();
        punchDownAtlas.dispose();
        hitsfx.dispose();
        missedsfx.dispose();
    }
    public void punchUpLevel10(){
        // Upward punches only happen above level 10, aimed at the game screen's shared bird.
        if(GameScreen.level>10){
            punchUp(GameScreen.bird);
        }
}
}
