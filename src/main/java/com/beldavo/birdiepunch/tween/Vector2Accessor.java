package com.beldavo.birdiepunch.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

/**
 * Lets the tween engine move a Vector2: type 1 is its position, two values, x and y.
 */
public class Vector2Accessor implements TweenAccessor<Vector2> {
	public static final int POSITION = 1;

	@Override
	public int getValues(Vector2 target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION:
			returnValues[0] = target.x;
			returnValues[1] = target.y;
			// The count must match the values written: x at 0 and y at 1.
			return 2;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Vector2 target, int tweenType, float[] newValues) {
		// Any other type leaves the vector unchanged.
		switch (tweenType) {
		case POSITION:
			target.set(newValues[0], newValues[1]);
			break;
		}
	}
}
