package com.beldavo.birdiepunch;

/**
 * Base of the bird, the enemy and the cloud: a position and a size in world units. x is read and
 * written directly by the subclasses and by GameScreen.
 */
public class Character {
    /**
     * x and y are a position and width and height a size, all in whole world units.
     */
    int x;
    int y;
    int width;
    int height;

    public int getX() {
        return x;
    }

    /**
     * Any value is kept, a negative one too: the loss test puts the bird at x -30.
     */
    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
