/*
 * Creates the one SpriteBatch every screen draws with, opens on SplashScreen, and on shutdown lets
 * Game wind down the current screen before releasing the batch.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyGdxGame extends Game {
	SpriteBatch batch;
	private AdRequester myadRequester;
	
	
	public MyGdxGame(AdRequester myadRequester){
		this.myadRequester=myadRequester;
	}
	
	
	@Override
	public void create () {
		batch = new SpriteBatch();
		this.setScreen(new SplashScreen(batch, this, myadRequester));
	
	
	}

	@Override
	public void dispose () {
		super.dispose();
		batch.dispose();
	}
	
	
}
