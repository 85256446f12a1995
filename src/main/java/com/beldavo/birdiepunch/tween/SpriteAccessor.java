package com.beldavo.birdiepunch.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine change a Sprite: type 0 is its alpha, one value.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int ALPHA = 0;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ALPHA:
			// One value, at index 0, so returnValues must hold at least one.
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		// Any other type leaves the sprite unchanged.
		switch (tweenType) {
		case ALPHA:
			// Only the alpha changes; the sprite's RGB stays.
			target.setAlpha(newValues[0]);
			break;
		}
	}
}
