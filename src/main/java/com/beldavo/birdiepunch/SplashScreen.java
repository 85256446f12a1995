/*
 * Shows a centred title image for about five seconds, fades it out with the Universal Tween
 * Engine, then switches to TitleScreen and frees its texture a frame later. show builds the sprite
 * and queues both tweens, and render advances the TweenManager by each frame's delta and draws the
 * sprite with the shared batch.
 */
package com.beldavo.birdiepunch;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.beldavo.birdiepunch.tween.SpriteAccessor;

public class SplashScreen implements Screen {
	private Game game;
	private AdRequester myadRequester;
	private SpriteBatch batch;
	private TweenManager tweenManager;
	private Texture texture;
	private Sprite splash;
	private Vector2 position;

	public SplashScreen(SpriteBatch batch, Game game,
			AdRequester adRequester) {
		myadRequester=adRequester;
		this.batch = batch;
		this.game = game;
	}

	@Override
	public void show() {
		tweenManager = new TweenManager();
		position = new Vector2();
		// Registers the accessor Tween needs to change a Sprite; its ALPHA type is the one used
		// below.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		texture = new Texture("beldavo_title1.png");
		splash = new Sprite(texture);
		// The sprite is 60% of the window width wide and 0.25101 of that width tall, so an
		// 800-pixel window gives 480 by about 120.5.
		splash.setSize((float) (Gdx.graphics.getWidth() * 0.6),
				(float) (Gdx.graphics.getWidth() * 0.6 * 0.25101));

		// Centres the sprite; in an 800x480 window that puts it at x 160 and y about 179.8.
		position.x = Gdx.graphics.getWidth() / 2 - splash.getWidth() / 2;
		position.y = Gdx.graphics.getHeight() / 2 - splash.getHeight() / 2;
		splash.setPosition(position.x, position.y);

		// Alpha is set to 1 at once, then after a 4-second delay it fades to 0 over 1 second; the
		// callback fires when the fade completes.
		Tween.set(splash, SpriteAccessor.ALPHA).target(1).start(tweenManager);
		Tween.to(splash, SpriteAccessor.ALPHA, 1f).target(0).delay(4f)
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						game.setScreen(new TitleScreen(batch, game, myadRequester));
						// Released at the start of the next frame, after this one drew it.
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								dispose();
							}
						});

					}
				}).start(tweenManager);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Without this update the tweens never progress and the screen never changes.
		tweenManager.update(delta);
		batch.begin();
		splash.draw(batch);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		texture.dispose();
		// The batch is shared with the other screens; MyGdxGame releases it.

	}

}
