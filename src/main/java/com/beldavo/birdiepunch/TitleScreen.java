/*
 * Shows the title menu before play starts. On show it loads textures, starts looping music and
 * tweens the title and play button into view over a level-dependent background, with the bird and
 * enemy animating in place. Each frame, render applies the fit viewport, calls update to advance
 * tweens and hold both fighters still, then draws the scene. Touching the button tweens both
 * pieces offscreen, and that tween's callback sets onInstruction, which makes render draw a
 * controls panel. The next touch then swaps to a GameScreen. The saved "Level" preference, copied
 * into GameScreen.level by the constructor, picks the enemy skins and the background set.
 */
package com.beldavo.birdiepunch;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.beldavo.birdiepunch.tween.Vector2Accessor;

public class TitleScreen implements Screen, InputProcessor {
    /**
     * Logical world size. The FitViewport keeps this 800 by 480 area visible and letterboxes the
     * rest, and every draw coordinate below is in these units.
     */
    private static final int WIDTH = 800;
    private static final int HEIGHT = 480;
    public static final float birdspeed = 250f;

    /**
     * Animation clock passed to getKeyFrame for both fighters. It is reset to zero by key presses
     * and by the bird delay check at the end of render, which restarts the animations from their
     * first frame.
     */
    private float elapsedTime = 0;
    private OrthographicCamera cam;
    private Viewport viewport;
    private Vector2 lastTouch = new Vector2();
    private Vector2 delta = new Vector2();
    /**
     * Title position driven by tweens; render draws the title from this vector, not from the
     * sprite's own position.
     */
    private Vector2 position= new Vector2();
    /**
     * Drawn from each frame, but the sprite's own bounds, used for hit testing, only follow it
     * where setPosition is called with it.
     */
    private Vector2 playBtnposition = new Vector2();


	private Texture bg;
	private Texture water;
	private Texture floor;
	private Texture swipeup;
	private Texture swipedown;
	private Texture punchup;
	private Texture punchdown;
	private Texture woodframe;

	private  Vector3 touchPos= new Vector3();
	private Sprite title;
	private Sprite playBtn;
	/**
	 * Field initializers run when the screen is constructed, so Gdx audio, files and app must
	 * already be set up by then.
	 */
	private Sound btnsound=Gdx.audio.newSound(Gdx.files.internal("BtnPres.wav"));

	/**
	 * A 1 by 1 probe moved to each touch point and tested against the play button's bounds.
	 */
	private Rectangle rect= new Rectangle(0, 0, 1, 1);
	/**
	 * Set only by the title exit tween's callback. Once true, render draws the controls panel and
	 * the next touch starts the game.
	 */
	private  boolean onInstruction=false;
	/**
	 * Keeps the button sound to the first hit on the play button.
	 */
	private boolean onTitle=true;
	private Music music;
	private Sound bellsfx = Gdx.audio.newSound(Gdx.files.internal("boxing_arena.mp3"));

	private Cloud cloudobj;
	private Texture bg1 = new Texture("bg_02.png");
    private Texture floor1 = new Texture("floor_2.png");
    private Texture bg2 = new Texture("bg_03.png");
    private Texture floor2 = new Texture("floor_3.png");
    private Preferences pref = Gdx.app.getPreferences("com.beldavo.birdiepunch.settings");

	private BitmapFont font;
	private String message;

	private AdRequester myadRequester;
    private SpriteBatch batch;
    private Game game;
    private TweenManager manager;

    //player
    private Bird bird;
    private Enemy enemy;


    /**
     * Keeps the shared batch, game and ad requester, builds both fighters and loads the saved
     * level. For example, level 7 picks the pink enemy atlases, 20 or 35 pick the Lodi atlases,
     * and 0 to 4 keep the default set from the Enemy constructor.
     */
    public TitleScreen(SpriteBatch sb, Game gm, AdRequester adRequester){

		myadRequester = adRequester;

		batch = sb;
        game = gm;

		bird= new Bird(80,80,120,75,0);
        enemy= new Enemy(610,80,85,46,0,
                "EPunchUpAnim/PunchUpAtlas.atlas", "EnemyHit/PunchUpAtlas.atlas",
		        "EPunchDownAnim/PunchDownAtlas.atlas");

        GameScreen.level = pref.getInteger("Level",0);
        if(GameScreen.level >4 && GameScreen.level<15) {
			enemy.setNewEnemy("PinkEPunchUp/PunchUpAtlas.atlas","PinkEnemyHit/PunchUpAtlas.atlas",
			        "PinkEPunchDown/PunchDownAtlas.atlas");
		}
		else if(GameScreen.level >14 && GameScreen.level<30) {
			enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas", "LodiHit/LodiHitAtlas.atlas",
					"LodiPunchDown/LodiPunchDownAtlas.atlas");
		}
		else if(GameScreen.level >29) {
			enemy.setNewEnemy("LodiPunchUp/LodiPunchUpAtlas.atlas", "LodiHit/LodiHitAtlas.atlas",
					"LodiPunchDown/LodiPunchDownAtlas.atlas");
		}


		
	}

	@Override
	public void show(){

		// A new Music is made on every show, and dispose releases only the latest one.
		music= Gdx.audio.newMusic(Gdx.files.internal("pride.mp3"));
		music.setLooping(true);
		music.setVolume(0.5f);
		music.play();



		cam = new OrthographicCamera();
        viewport = new FitViewport(WIDTH, HEIGHT, cam);
		

		bg= new Texture("bg_00.png");
		water= new Texture("water-01.png");
		floor= new Texture("floor_1-01.png");
		swipeup= new Texture("swipeUp-01.png");
		swipedown= new Texture ("swipeDown-01.png");
		punchup= new Texture ("punched2-01.png");
		punchdown= new Texture ("punched-01.png");
		woodframe= new Texture("wood frame-01.png");

		title= new Sprite(new Texture("Title.png"));
		playBtn= new Sprite(new Texture("playBtn.png"));

		title.setSize(480, 193.0416f);
		playBtn.setSize(120,120);

        //title position
		position.x= viewport.getWorldWidth()/2 - title.getWidth()/2;
		position.y= viewport.getWorldHeight()/2 + title.getHeight()/2;
		title.setPosition(position.x, position.y);
        // playBtnposition is still (0,0) here, so the button's hit area sits at the origin until
        // its entrance tween's callback moves the sprite.
        playBtn.setPosition(playBtnposition.x, playBtnposition.y);

		cloudobj = new Cloud(100,340,176, 80);

		font= new BitmapFont(Gdx.files.internal("ravish.fnt"));
        font.setColor(Color.WHITE);
        font.getData().setScale(1f, 2f);

        // Routes touch and key events to the handlers below while this screen is shown.
        Gdx.input.setInputProcessor(this);

        //settings for animation
        manager = new TweenManager();
        // The POSITION tweens below move a Vector2's x and y through Vector2Accessor.
        Tween.registerAccessor(Vector2.class, new Vector2Accessor());
        // Start spot: x = 400 - 240 = 160. y is minus twice the screen's pixel height, so the
        // title begins well below the view and rises.
        position.set((WIDTH/2)-(title.getWidth()/2),Gdx.graphics.getHeight()*-2); //start
        // The button begins right of the view, at twice the screen's pixel width.
        playBtnposition.set(Gdx.graphics.getWidth()*2, (HEIGHT/2 - title.getHeight()/2));

        // The title's 1 s rise waits 1.5 s, while the button slides in at once. The title ends at
        // y = 240 - title height / 2.
        Tween.to(position, Vector2Accessor.POSITION, 1f)
                .target((WIDTH/2) - (title.getWidth()/2),(HEIGHT/2 - title.getHeight()/2))
              .delay(1.5f).start(manager);
        Tween.to(playBtnposition, Vector2Accessor.POSITION, 1f)
                .target(WIDTH/2 - playBtn.getWidth()/2,100f - playBtn.getHeight()/2)
                .start(manager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {

                playBtn.setPosition(playBtnposition.x, playBtnposition.y);

            }
        });
    }

    /**
     * Called from render between batch begin and end. Zeroing both velocities every frame keeps
     * the fighters standing in place on this menu.
     */
    public void update(float delta) {
        //keep enemy and bird in place
        bird.setVelocityX(0);
        enemy.setVelocityX(0);
        enemy.setDelaycounter(0);


        //update anim
        manager.update(delta);
        cloudobj.update();

        //controls for bird
		if (Gdx.input.isKeyPressed(Keys.LEFT)) {
			elapsedTime = 0.0f;
			System.out.println("left was pressed");
		}

		// The bird updates before the enemy, and each is given the other.
		bird.update(delta, enemy);
		enemy.update(delta, bird);


		if (Gdx.input.isTouched()) {

        }


	}


	@Override
	public void render(float delta){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        batch.setProjectionMatrix(cam.combined);

		// The clock uses Gdx.graphics.getDeltaTime rather than the delta argument.
		elapsedTime +=Gdx.graphics.getDeltaTime();
		batch.begin();

		update(delta);

        // The background is drawn first so everything after it lands on top.
        this.bgCheck();

		batch.draw(title,  position.x, position.y, title.getWidth(), title.getHeight());
		batch.draw(cloudobj.getTexture(), cloudobj.getX(), cloudobj.getY(), cloudobj.getWidth(), cloudobj.getHeight());
        // The fighter heights come from their widths: 0.88 for the enemy and 0.505 for the bird.
        batch.draw(enemy.getCurrentanim().getKeyFrame(elapsedTime), enemy.getX(), enemy.getY(), enemy.getWidth(),
                    (float) (enemy.getWidth()*0.88));

		batch.draw(bird.getCurrentanim().getKeyFrame(elapsedTime), bird.getX(), bird.getY(), bird.getWidth(),
					(float) (bird.getWidth()*0.505));
		batch.draw(playBtn, playBtnposition.x, playBtnposition.y, playBtn.getWidth(),playBtn.getHeight());
		if (onInstruction) {
			Gdx.gl.glClearColor(38.0f/255.0f, 18.0f/255.0f, 9.0f/255.0f, 1.0f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// The wood frame covers the full 800 by 480 world, hiding the title scene behind the
			// panel.
			batch.draw(woodframe, 0,0, WIDTH, HEIGHT);
			// "CONTROLS" is drawn at double height each frame; everything after it draws at 1 by 1.
			font.getData().setScale(1f, 2f);
			font.draw(batch, "CONTROLS", 100,400);
			font.getData().setScale(1.0f, 1f);
			font.draw(batch, "Swipe up to aim face", 100,350);
			batch.draw(swipeup, 75, 200, 100, 100);
			batch.draw(punchup, 165, 200, 200, 77);
			font.draw(batch, "Swipe down to aim body", 400,350);
			batch.draw(swipedown, 400, 200, 100, 100);
			batch.draw(punchdown, 490, 200, 200, 77);
			font.draw(batch, "TAP TO PUNCH", 290, 150);
			font.draw(batch, "Enjoy the game!", 280, 120);
			font.draw(batch, "(click anywhere to continue)", 200, 90);
		}

		batch.end();


		// This runs after drawing: once the bird's counter passes its desired value, both the
		// counter and the animation clock restart.
		if(bird.getDelaycounter() > bird.getDesireddelaycounter()){
			elapsedTime = 0.0f;
			bird.setDelaycounter(0);
		}
	}

    @Override
    public void resize(int width, int height) {
	   // Passing true centers the camera, so world (0,0) maps to the bottom-left of the fitted
	   // area.
	   viewport.update(width, height, true);
    }

	@Override
	public void pause() {}

	@Override
	public void resume() {

        // Replays the entrance with a 0.5 s delay. The button returns only if the controls panel
        // is not showing, and this tween has no callback, so the button's hit area keeps its last
        // synced spot.
        position.set((WIDTH/2)-(title.getWidth()/2),Gdx.graphics.getHeight()*-2); //start
        Tween.to(position, Vector2Accessor.POSITION, 1f)
                .target((WIDTH/2) - (title.getWidth()/2),(HEIGHT/2 - title.getHeight()/2))
                .delay(.5f).start(manager);

        playBtnposition.set(Gdx.graphics.getWidth()*2, (HEIGHT/2 - title.getHeight()/2));
        if(!onInstruction) {
            Tween.to(playBtnposition, Vector2Accessor.POSITION, 1f)
                    .target(WIDTH / 2 - playBtn.getWidth() / 2, 100f - playBtn.getHeight() / 2)
                    .delay(.5f)
                    .start(manager);
        }

    }

	@Override
	public void hide() {}

	@Override
	public void dispose() {
		water.dispose();
		bg.dispose();
		floor.dispose();
		font.dispose();
		bird.dispose();
		enemy.dispose();
		btnsound.dispose();
		music.dispose();
		bellsfx.dispose();
		// The title and button textures were made inline in show, so they are reached through
		// their sprites.
		title.getTexture().dispose();
		playBtn.getTexture().dispose();
		bg1.dispose();
		floor1.dispose();
		bg2.dispose();
		floor2.dispose();
		swipeup.dispose();
		swipedown.dispose();
		punchup.dispose();
		punchdown.dispose();
		woodframe.dispose();
		cloudobj.getTexture().dispose();

	}

	@Override
	public boolean keyDown(int keycode) {
		// Any key restarts the animation clock, and returning true marks the event as handled.
		elapsedTime=0.0f;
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
		// While the controls show, a touch starts the game. The hit test below still runs for this
		// same touch.
		if(onInstruction){
			game.setScreen(new GameScreen(batch,game, myadRequester));
		}

        // Converts screen pixels to world units, past any letterbox bars, so the 1 by 1 probe
        // rectangle can be compared with the button's world bounds.
        touchPos.set(screenX, screenY,0);
        // Converts screen pixels to world units, allowing for any letterbox bars.
        viewport.unproject(touchPos);

        rect.setPosition(touchPos.x, touchPos.y);

		// Tests against the sprite's bounds, which can differ from where playBtnposition draws the
		// button.
		if(rect.overlaps(playBtn.getBoundingRectangle())){


            if(onTitle) {
                btnsound.play();
                onTitle=false;
            }

                //have the play button and title move offscreen before showing the instructions
                Tween.to(playBtnposition, Vector2Accessor.POSITION, 1f)
                        .target(Gdx.graphics.getWidth()*2, 100f - playBtn.getHeight()/2)
                        .start(manager);
                // Its completion callback, 1 s later, shows the panel, plays the bell and stops
                // the music.
                Tween.to(position, Vector2Accessor.POSITION, 1f)
                        .target(-Gdx.graphics.getWidth()*2, (HEIGHT/2-title.getHeight()/2))
                        .start(manager).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        onInstruction=true;
                        bellsfx.play();
                        music.stop();
                    }
                    });

		}
		else{
			message="alaws";
		}

		// Every touch is reported as handled, whether or not it hit the button.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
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

    /**
     * Picks the backdrop from GameScreen.level. Below 5 it draws bg with a 72-high water strip.
     * From 5 to 14 it uses bg1, and from 15 up it uses bg2. Each floor is 640 wide at x = 80,
     * which centers it in the 800 world.
     */
    public void bgCheck(){
        if(GameScreen.level<5) {
            //draw background textures
            batch.draw(bg, 0, 0, WIDTH, HEIGHT);
            batch.draw(water, 0, 0, WIDTH, 72);
            batch.draw(floor, 80, 36, 640, 52);
        }else if(GameScreen.level>4 && GameScreen.level<15) {
            batch.draw(bg1, 0, 0, WIDTH, HEIGHT);
            batch.draw(floor1, 80, 36, 640, 52);
        }else if(GameScreen.level>14 && GameScreen.level<30) {
            batch.draw(bg2, 0, 0, WIDTH, HEIGHT);
            batch.draw(floor2, 80, 36, 640, 52);
        }else{

            batch.draw(bg2, 0, 0, WIDTH, HEIGHT);
            batch.draw(floor2, 80, 36, 640, 52);

        }
    }
}
