/*
 * Drifting background cloud that wraps from past x=900 back to x=-150.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Cloud extends Character {
    Texture texture;

    public Texture getTexture() {
        return texture;
    }

    public Cloud(int x, int y, int width, int height ){
        setX(x);
        setY(y);
        setHeight(height);
        setWidth(width);


        texture = new Texture("cloud1-01.png");

    }

public void update(){
    // The int cast drops fractions: at 60 frames per second 70*0.0167≈1.17 becomes 1, so the cloud
    // moves about 60 units per second.
    setX((int) (getX() + 70 * Gdx.graphics.getDeltaTime()));

    if(getX()>900){
        setX(-150);
    }
}
}
