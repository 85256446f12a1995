/*
 * Runs the fight: each frame, render either advances the bird and enemy through update while
 * startgame is set, or plays the win or loss sequence through endGameUpdates once endgame is set,
 * and then draws everything in an 800x480 FitViewport. touchDown starts play, resolves punches
 * near the enemy and, after a win, advances and saves the level. touchUp turns vertical swipes
 * into stance changes. The saved level picks both the enemy atlases and the background tier. The
 * flags, bird, enemy, level and power are static, so a later GameScreen sees their last values
 * rather than fresh ones.
 */
package com.beldavo.birdiepunch;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameScreen implements Screen, InputProcessor {
	private Texture bg = new Texture("bg_00.png");
	private Texture bg1 = new Texture("bg_02.png");
	private Texture bg2 = new Texture("bg_03.png");
	private Texture floor = new Texture("floor_1-01.png");
	private Texture floor1 = new Texture("floor_2.png");
	private Texture floor2 = new Texture("floor_3.png");
	private Texture water;

	private Cloud cloudobj;
	public static Bird bird;
	public static Enemy enemy;
	private SpriteBatch batch;
	private Game game;
	private AdRequester myadrequester;
	private float elapsedTime = 0;
	public static final float birdspeed = 250f;
	/**
	 * Round flags: startgame gates update, endgame with startgame off gates endGameUpdates,
	 * enemydefeated picks the win branch, nextLevel shows the win message and makes the next touch
	 * advance the level, and dashOn enables the bird trail particle.
	 */
	public static boolean startgame = false;
	public static boolean endgame = false;
	public static boolean enemydefeated = false;
	public static boolean dashOn = true;
	public static boolean nextLevel = false;
	private Sound hitsfx;
	private Sound missedsfx;
	private Sound swipesfx;
	private Sound fallsfx;
	private Sound wonsfx;
	private Sound btnsound;

	private Music music;

	private Viewport viewport;
	private OrthographicCamera cam;
	/**
	 * Screen y of the last touchDown; touchUp compares against it to detect a swipe.
	 */
	private int firstTouchY = 0;
	/**
	 * Frames since the round ended; frame 1 plays the fall sound and frame 50 ends the sequence.
	 */
	public int endgamecounter = 0;
	private BitmapFont font;
	private ParticleEffect pe;
	private ParticleEffect punchpe;
	private String message;
	public static boolean isNearEnemy = false;
	public static int level=0;

	public static Preferences pref;
	public static int power=150;

	public GameScreen(SpriteBatch batch, Game game,
			AdRequester myAdRequester) {
		myadrequester=myAdRequester;
		myadrequester.showAds(true);

		this.batch = batch;
		this.game = game;

		hitsfx = Gdx.audio.newSound(Gdx.files.internal("hitsfx.mp3"));
		missedsfx = Gdx.audio.newSound(Gdx.files.internal("pun.wav"));
		swipesfx = Gdx.audio.newSound(Gdx.files.internal("changestance.mp3"));
fallsfx = Gdx.audio.newSound(Gdx.files.internal("falling.wav"));
		wonsfx=Gdx.audio.newSound(Gdx.files.internal("wonsfx.mp3"));
		btnsound=Gdx.audio.newSound(Gdx.files.internal("BtnPres.wav"));
		music = Gdx.audio
				.newMusic(Gdx.files.internal("POL-mutant-jackrabbit-short.mp3"));
		bird = new Bird(80, 80, 120, 75, birdspeed);

		enemy = new Enemy(610, 80, 85, 46, 250,
				"EPunchUpAnim/PunchUpAtlas.atlas",
				"EnemyHit/PunchUpAtlas.atlas",
				"EPunchDownAnim/PunchDownAtlas.atlas");

		pref = Gdx.app.getPreferences("com.beldavo.birdiepunch.settings");
		level = pref.getInteger("Level", 0);

		pe = new ParticleEffect();
		pe.load(Gdx.files.internal("particles/birdparticle.p"),
				Gdx.files.internal("particles"));
		pe.getEmitters().first().setPosition(0, 0);
		pe.start();

		punchpe = new ParticleEffect();
		punchpe.load(Gdx.files.internal("particles/punchparticle.p"),
				Gdx.files.internal("particles"));
		punchpe.getEmitters().first().setPosition(0, 0);
		punchpe.start();


		// The enemy skin is chosen from the saved level: 5..14 pink, 15 and above the Lodi atlases;
		// levels 0..4 keep the blue atlases passed above.
		if(level>4 && level<15){		
			enemy.setNewEnemy("PinkEPunchUp/PunchUpAtlas.atlas",
			"PinkEnemyHit/PunchUpAtlas.atlas",
			"PinkEPunchDown/PunchDownAtlas.atlas");
		}else if(level>14 && level<30){
			enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas",
					"LodiHit/LodiHitAtlas.atlas",
					"LodiPunchDown/LodiPunchDownAtlas.atlas");			
		}else if(level>=30){
			enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas",
					"LodiHit/LodiHitAtlas.atlas",
					"LodiPunchDown/LodiPunchDownAtlas.atlas");
			
		}

			
	}

	@Override
	public void show() {
		cam = new OrthographicCamera();
		viewport = new FitViewport(800, 480, cam);

		water = new Texture("water-01.png");
		cloudobj = new Cloud(100, 340, 176, 80);
		font = new BitmapFont(Gdx.files.internal("ravish.fnt"));

		font.setColor(Color.ORANGE);

		Gdx.input.setInputProcessor(this);
		message = "starting message";

		music.setLooping(true);

		music.setVolume(0.3f);
		music.play();
	}

	/**
	 * Runs only while startgame is set. The bird moves before the enemy, and each sees the other's
	 * state. The round is won once the enemy's x passes 610 plus its width (with a width of 85,
	 * beyond 695). It is lost once the bird's x drops below 85 minus its width. Both outcomes stop
	 * the actors and hand over to endGameUpdates.
	 */
	public void update(float delta) {
		cloudobj.update();
		// Debug reset on the LEFT key: puts the bird back at its start and restarts its animation
		// clock.
		if (Gdx.input.isKeyPressed(Keys.LEFT)) {
			elapsedTime = 0;
			bird.setX(80);
			bird.setY(80);
			System.out.println("left was pressed");
		}
		bird.update(delta, enemy);
		enemy.update(delta, bird);

		if (enemy.getX() > enemy.getWidth() + 610) {
			enemydefeated = true;
			enemy.setVelocityX(0);
			bird.setVelocityX(0);
			startgame = false;
			endgame = true;
		}
		if (bird.getX() < 85 - bird.getWidth()) {
			enemy.setVelocityX(0);
			bird.setVelocityX(0);
			startgame = false;
			endgame = true;
		}
		pe.getEmitters().first().setPosition(bird.getX() + bird.getWidth()/2, bird.getY());
		pe.update(Gdx.graphics.getDeltaTime());
		punchpe.getEmitters().first().setPosition(enemy.getX()+enemy.getWidth()/2, enemy.getY());
		punchpe.update(Gdx.graphics.getDeltaTime());
	}

	/**
	 * Plays the end of a round one step per frame while startgame is off and endgame is on. The
	 * loser sinks 10 units a frame: the enemy after a win, the bird after a loss.
	 */
	public void endGameUpdates() {
		if (enemydefeated) {

			enemy.setY(enemy.getY() - 10);
			if (endgame) {
if(endgamecounter==1){
	if(nextLevel==false){
	fallsfx.play();
	}
}
				// At frame 50 of a win the counter resets to 0, so this cycle repeats until a
				// touch clears nextLevel. Because nextLevel is then true, the repeats skip the
				// fall sound, the win sound and the ad call. Ads are requested on levels divisible
				// by 5, such as 0, 5 and 10.
				if (endgamecounter == 50) {
					if(nextLevel==false){
					wonsfx.play();
					if(level%5==0){
						myadrequester.showAds(true);
					}
					}
					nextLevel = true;
					dashOn = true;
					endgamecounter = 0;
					if (enemy.isPunchingUp) {
						enemy.setCurrentanim(1);
					} else {
						enemy.setCurrentanim(2);
					}
				}
			}
			endgamecounter++;

		} else {
			bird.setY(bird.getY() - 10);
			if (endgame) {
				if(endgamecounter==1)
					fallsfx.play();
				// On a loss the screen changes at frame 50; the counter keeps growing afterwards,
				// so this runs only once. This screen is released at the start of the next frame,
				// once this frame no longer draws with it.
				if (endgamecounter == 50) {
					game.setScreen(new TransitionScreen(batch, game,
							myadrequester));
					music.stop();
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							dispose();
						}
					});
				}
			}
			endgamecounter++;
		}

	}

	@Override
	public void render(float delta) {
		// clear the screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		viewport.apply();

		// tell the SpriteBatch to render in the
		// coordinate system specified by the camera.
		batch.setProjectionMatrix(cam.combined);

		// The bird animation reads this clock, and input handlers reset it to 0 to replay an
		// animation from its first frame; the enemy keeps its own clock.
		elapsedTime += Gdx.graphics.getDeltaTime();
		enemy.elapsedTime += Gdx.graphics.getDeltaTime();
		// begin a new batch
		batch.begin();
		// update and endGameUpdates never run in the same frame, since one needs startgame and the
		// other needs it off.
		if (startgame) {
			update(delta);
		}

		if (!startgame && endgame) {
			endGameUpdates();
		}

		bgCheck();

		batch.draw(cloudobj.getTexture(), cloudobj.getX(), cloudobj.getY(),
				cloudobj.getWidth(), cloudobj.getHeight());

font.draw(batch, "LEVEL: " + level, 50, 400);

		// The actor drawn second appears on top, so with bird.isOnTop the enemy goes first.
		// Heights are derived from widths: 0.88 for the enemy and 0.505 for the bird.
		if (bird.isOnTop) {
			batch.draw(
					enemy.getCurrentanim().getKeyFrame(
							enemy.elapsedTime), enemy.getX(),
					enemy.getY(), enemy.getWidth(),
					(float) (enemy.getWidth() * .88));
			batch.draw(bird.getCurrentanim().getKeyFrame(elapsedTime),
					bird.getX(), bird.getY(), bird.getWidth(),
					(float) (bird.getWidth() * .505));
		} else {
			batch.draw(bird.getCurrentanim().getKeyFrame(elapsedTime),
					bird.getX(), bird.getY(), bird.getWidth(),
					(float) (bird.getWidth() * .505));
			batch.draw(
					enemy.getCurrentanim().getKeyFrame(
							enemy.elapsedTime), enemy.getX(),
					enemy.getY(), enemy.getWidth(),
					(float) (enemy.getWidth() * .88));
		}

		if(!isNearEnemy && dashOn){
		pe.draw(batch);
		}
		punchpe.draw(batch);
		// While the game waits for the touch that starts the next level, the music stays stopped
		// and the message names the coming level (level 3 shows 4).
		if (nextLevel) {
			music.stop();
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			font.draw(batch, "Good Job! next Level: " + (level+1), 50, 400);
		}

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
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
		// The batch is shared with the other screens; MyGdxGame releases it.
		bg.dispose();
		bg1.dispose();
		bg2.dispose();
		floor.dispose();
		floor1.dispose();
		floor2.dispose();
		water.dispose();
		cloudobj.getTexture().dispose();
		hitsfx.dispose();
		missedsfx.dispose();
		swipesfx.dispose();
		fallsfx.dispose();
		wonsfx.dispose();
		btnsound.dispose();
		music.dispose();
		font.dispose();
		pe.dispose();
		punchpe.dispose();
		bird.dispose();
		enemy.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		elapsedTime = 0;
		return true;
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

		// A touch while the win message is shown starts the next level: the level is raised first,
		// so the skin is picked by the tier of the level being entered.
		if (nextLevel) {
			level++;
			if(level>4 && level<15){		
				enemy.setNewEnemy("PinkEPunchUp/PunchUpAtlas.atlas",
				"PinkEnemyHit/PunchUpAtlas.atlas",
				"PinkEPunchDown/PunchDownAtlas.atlas");
			}else if(level>14 && level<30){
				enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas",
						"LodiHit/LodiHitAtlas.atlas",
						"LodiPunchDown/LodiPunchDownAtlas.atlas");			
			}else if(level>=30){
				enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas",
						"LodiHit/LodiHitAtlas.atlas",
						"LodiPunchDown/LodiPunchDownAtlas.atlas");
				
			}
			btnsound.play();
			// Clearing these flags sends the next frame back to update; the passed level is saved
			// and flushed at once.
			nextLevel = false;
			enemydefeated = false;
			endgame = false;
			message = "Level: " + level;
			bird.restart(80, 80, 120, 75, birdspeed);
			enemy.restart(610, 80, 85, 46);
			endgamecounter = 0;
			pref.putInteger("Level", level);
			pref.flush();
			music.play();
			}
		
		// Every touch starts or resumes play, including the one that has just begun a new level.
		startgame = true;
		firstTouchY = screenY;
		// Punches resolve only near the enemy. Matching stances are a miss: both up puts the bird
		// behind, both down puts it on top. The miss sound and cooldown reset need the bird's
		// delay counter to exceed its desired value, so rapid taps are ignored.
		if (isNearEnemy) {
			if (bird.isPunchingUp && enemy.isPunchingUp) {
				bird.isOnTop = false;
				if (bird.getDelaycounter() > bird.getDesireddelaycounter() ) {
					missedsfx.play();

					elapsedTime = 0;
					bird.setDelaycounter(0);

				}
				return true;
			}
			else if (!bird.isPunchingUp && !enemy.isPunchingUp) {
				bird.isOnTop = true;
				if (bird.getDelaycounter() > bird.getDesireddelaycounter()) {
					missedsfx.play();

				elapsedTime = 0;

				bird.setDelaycounter(0);

			}
				return true;
			}

			// opposite stances: the punch lands
			bird.isOnTop=true;
			// A hit also needs the bird to be standing still. It pushes the enemy right by power,
			// restarts the punch particle, switches the enemy to animation 3 and resets both delay
			// counters.
			if (bird.getDelaycounter() > bird.getDesireddelaycounter() && bird.getVelocityX()==0)  {
			
				hitsfx.play();
				punchpe.start();
				enemy.x=enemy.x+power;
				bird.setDelaycounter(0);
				enemy.setDelaycounter(0);

				enemy.setCurrentanim(3);

				elapsedTime = 0;
			}

		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Screen y grows downward, so a positive difference is an upward swipe: touching at 300
		// and releasing at 260 gives 40, past the 20-pixel dead zone. Moves of 20 or less change
		// nothing.
		if (firstTouchY - screenY > 20) {
			// The upward swipe sound plays only when the stance actually changes, while a downward
			// swipe always plays it.
			if (!bird.isPunchingUp) {
				swipesfx.play();

			}
			bird.isPunchingUp = true;
			message = "swipe up " + bird.getX();

			bird.setCurrentanim(1);

		} else if (firstTouchY - screenY < -20) {
			bird.isPunchingUp = false;
			swipesfx.play();

			message = "swipe down";
			bird.setCurrentanim(2);

		}

		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public void setNearEnemy(boolean nearEnemy) {
		isNearEnemy = nearEnemy;
	}

	// Background Setter

	public void bgCheck() {
		// Picks background and floor by level tier: below 5 (including any negative value) the
		// first set plus water, 5 to 14 the second set, and 15 and above the third set.
		if (level<5) {
			batch.draw(bg, 0, 0, 800, 480);
			
			batch.draw(water, 0, 0, 800, 72);
			
			batch.draw(floor, 80, 36, 640, 52);
		} else if (level > 4 &&level<15) {
			batch.draw(bg1, 0, 0, 800, 480);
			batch.draw(floor1, 80, 36, 640, 52);
		} else if (level > 14 && level < 30) {
			batch.draw(bg2, 0, 0, 800, 480);
			batch.draw(floor2, 80, 36, 640, 52);
		} else if (level >=30 ) {
			batch.draw(bg2, 0, 0, 800, 480);
			batch.draw(floor2, 80, 36, 640, 52);
			
		}
	}
	// End Background Setter

}
