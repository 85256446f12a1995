/*
 * Displays the lost-round message in an 800 x 480 letterboxed world and turns the first touch into
 * a fresh GameScreen. show builds the camera, viewport and font and takes over input, so resize
 * and render depend on it having run first. touchDown clears GameScreen's static round flags
 * before building the next screen, because those flags outlive the screen that set them. The batch
 * is handed in and passed on, and only the font is created here, so dispose frees the font alone.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Shown after a lost round: tells that the round was lost and which level is played again; a
 * touch starts that level in a new GameScreen.
 */
public class TransitionScreen implements Screen, InputProcessor {
	private SpriteBatch batch;
	private Game game;
	private AdRequester myadrequester;
	private OrthographicCamera cam;
	private Viewport viewport;
	private BitmapFont font;

	public TransitionScreen(SpriteBatch batch, Game game,
			AdRequester myAdRequester) {
		myadrequester = myAdRequester;
		this.batch = batch;
		this.game = game;
	}

	@Override
	public void show() {
		cam = new OrthographicCamera();
		// FitViewport keeps the world's 800 x 480 aspect and adds bars where the window's shape
		// differs, so the text positions below are in world units.
		viewport = new FitViewport(800, 480, cam);
		font = new BitmapFont(Gdx.files.internal("ravish.fnt"));
		font.setColor(Color.ORANGE);
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		viewport.apply();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		font.draw(batch, "You were knocked out!", 50, 400);
		// GameScreen.level is static and this screen leaves it unchanged, so the shown level is
		// the one the next round plays.
		font.draw(batch, "Try again, Level: " + GameScreen.level, 50, 350);
		font.draw(batch, "(touch to continue)", 50, 300);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the world, keeping the text at the same place inside
		// the letterbox.
		viewport.update(width, height, true);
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
		font.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The lost round left GameScreen's round state behind; a new round starts from its first
		// values, waiting for the first touch.
		GameScreen.startgame = false;
		GameScreen.endgame = false;
		GameScreen.enemydefeated = false;
		GameScreen.nextLevel = false;
		GameScreen.dashOn = true;
		// The same batch and ad requester are handed on to the new round.
		game.setScreen(new GameScreen(batch, game, myadrequester));
		// The new screen is already current, so this screen's render is not called again after its
		// font is freed.
		dispose();
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
