/*
 * Runs an Android live wallpaper that builds a Box2D physics scene of clowns, pegs, chains,
 * platforms and SVG-defined props, and drives it each frame through AndEngine. The service
 * lifecycle calls onLoadEngine, onLoadResources and onLoadScene in turn: first the camera and
 * engine, then the HD or SD texture set chosen by the static hd flag, then a fresh physics world,
 * the SVG level, a fixed layout and a contact listener. Nearly all state lives in fixed-size
 * static arrays indexed by ids embedded in each body's user-data string. Contact callbacks only
 * record flags and targets in those arrays, and onUpdate, registered as an engine update handler,
 * acts on them on the next frame. Timer threads report back through a synchronized list or a
 * runnable posted to the physics world, and home-screen scrolling pans the camera through
 * offsetsChanged.
 */
package com.sytera.clowningaroundwallpaper;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES10;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.GravityInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.svg.SVGDoc;
import org.anddev.andengine.extension.svg.SVGLoader;
import org.anddev.andengine.extension.svg.util.exception.SVGLoadException;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.util.Debug;

import textureManager.TextureManager;

/**
 * Serves as its own per-frame update handler (registered in onLoadScene) and as the offsets
 * listener handed to each wallpaper engine it creates.
 */
public class LiveWallpaperTemplate extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener, IOffsetsChanged, IUpdateHandler {

	/**
	 * Public and static so code can reach it without an instance; onLoadScene replaces it with a
	 * new world on every scene load, so any reference to an older world goes stale.
	 */
	public static MaxStepPhysicsWorld mPhysicsWorld;

	// collisionCategories which particles collide against - static filter
	// compared with fixture
	public static final short CATEGORYBIT_WALL = 1;
	/**
	 * Each category is a distinct bit (1, 2, 4, 8), so the masks below can be built by adding
	 * categories without carries.
	 */
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_FLOOR = 8;
	public static final short CATEGORYBIT_FIRE = 4;

	// maskBits has collisionCategory(s) which particle has to collide with to
	// collide compared with fixture
	public static final short MASKBITS_WALL = CATEGORYBIT_FLOOR + CATEGORYBIT_BOX
			+ CATEGORYBIT_WALL;
	/**
	 * 8 + 2 + 1 = 11: boxes and walls collide with floors, boxes and walls, but not with fire (4).
	 */
	public static final short MASKBITS_BOX = CATEGORYBIT_FLOOR + CATEGORYBIT_BOX
			+ CATEGORYBIT_WALL;
	/**
	 * Box2D lets two fixtures collide only when each one's mask contains the other's category, so
	 * with a mask of 0 fire fixtures touch nothing, even though MASKBITS_FLOOR includes the fire
	 * bit.
	 */
	public static final short MASKBITS_FIRE = 0; // Nothing at the moment
	/**
	 * 4 + 2 + 1 = 7 leaves out the floor bit, so two floor fixtures never collide with each other.
	 */
	public static final short MASKBITS_FLOOR = CATEGORYBIT_FIRE
			+ CATEGORYBIT_BOX + CATEGORYBIT_WALL;

	// FixtureDefs defines collisionCategory, density, elasticity etc. for a
	// particle
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0, 0.5f, 0.5f, false, CATEGORYBIT_WALL,
					MASKBITS_WALL, (short) 0);

	/**
	 * The arguments are density, elasticity, friction, sensor flag, category, mask and group
	 * index; boxes and fire share density 1 and differ only in their filter bits.
	 */
	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.5f, 0.5f, false, CATEGORYBIT_BOX,
					MASKBITS_BOX, (short) 0);

	public static final FixtureDef FIRE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.5f, 0.5f, false, CATEGORYBIT_FIRE,
					MASKBITS_FIRE, (short) 0);

	/**
	 * Zero density and zero elasticity; addWall builds its static floor with this def, so the
	 * floor adds no bounce of its own to whatever lands on it.
	 */
	public static final FixtureDef FLOOR_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0, 0, 0.5f, false, CATEGORYBIT_FLOOR,
					MASKBITS_FLOOR, (short) 0);

	/**
	 * Scene coordinates are laid out on a 480 by 320 grid, but onLoadEngine makes the camera only
	 * a third as wide (160), so scrolling shows one slice at a time.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 320;

	/**
	 * Only density, elasticity and friction are given, so this def keeps the default collision
	 * filter rather than one of the category and mask pairs above.
	 */
	public static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.5f, 0.5f);

	/**
	 * Null until onLoadEngine runs, which is why offsetsChanged tests it before panning.
	 */
	private Camera mCamera = null;

	/**
	 * Per clown id: 0 while alive, 1 once a matching barrel has caught it in beginContact, and -1
	 * after onUpdate has destroyed it, so each clown is removed at most once.
	 */
	static int[] removeClown;

	/**
	 * Both are indexed by clown id and nulled together when onUpdate destroys the clown; the
	 * cannon launch checks clownBodyArray for null before using it.
	 */
	static Body[] clownBodyArray;
	static Sprite[] clownArray;

	/**
	 * Indexed by the barrel id taken from the barrel's user data, not by clown id; a barrel catch
	 * shows and plays the entry, and onUpdate hides it again at tile 38.
	 */
	static AnimatedSprite[] clownAnimation;
	/**
	 * Per clown id: 1 from the moment a clown enters a cannon sensor until it leaves (endContact)
	 * or is launched, which keeps repeated contacts from scheduling more than one launch.
	 */
	static int[] blastClown;

	int killGuy;
	int grenadeAmount;

	static Body[] barrelArray;
	/**
	 * Holds the body from the most recent getBarrel call; getHat does the same with hatBody.
	 */
	static Body barrelBody;
	static Sprite barrelHolder;

	static Body[] hatArray;
	static Body hatBody;

	/**
	 * Indexed by cannon id; the launch shows and plays the entry, and onUpdate hides and rewinds
	 * it once it reaches tile 17.
	 */
	static AnimatedSprite[] cannonAnimation;

	static Body[] cannonArray;

	/**
	 * Frames the pie has held at full size; after 50 of them onUpdate starts sliding it down.
	 */
	int pieCount = 0;
	/**
	 * Set once, by the first clown contact with a platform that carries a sam sprite; it gates
	 * both the pie's creation and every pie step in onUpdate.
	 */
	boolean pieThrown = false;

	/**
	 * Shares its index with kinematicPlatformArray and platformMoveArray; a non-null entry marks a
	 * moving platform whose sprite is mirrored to face its direction of travel.
	 */
	static Sprite[] samArray;
	/**
	 * Three jugglers with two sprites each; onUpdate swings [z][0] toward -25 degrees and [z][1]
	 * toward +25 degrees and back.
	 */
	static Sprite[][] jugglerArray;

	/**
	 * A single slot, so 0 is the only trampoline id beginContact can animate.
	 */
	static AnimatedSprite[] trampolineArray = new AnimatedSprite[1];

	private TextureRegion mSwirlTextureRegion;
	/**
	 * Grows by one each frame in onUpdate and is applied as the swirl's rotation in degrees when
	 * hd is set.
	 */
	float swirlRotate = 0;

	static Body[] kinematicPlatformArray;
	/**
	 * Per platform: [0] and [1] are the two end points and [2] the velocity, whose sign onUpdate
	 * flips at each end. It is allocated once when the class loads rather than in onLoadScene, so
	 * entries survive scene reloads; a null [0] means the slot has no moving platform.
	 */
	static Vector2[][] platformMoveArray = new Vector2[20][3];
	/**
	 * Zero velocity given to a platform when onUpdate snaps it onto an end point.
	 */
	Vector2 stop = new Vector2(0, 0);

	/**
	 * Frames since each platform last stopped at an end; incremented every frame for all 20 slots
	 * and compared with the wait stored in the platform's user data.
	 */
	int[] platformTimer;

	/**
	 * Per trapdoor id: 0 idle, -1 after its button is hit in beginContact, 10 once onUpdate has
	 * destroyed both joints, which blocks any further press.
	 */
	int[] removeJoint;
	/**
	 * Two joints per trapdoor, destroyed together when its button is hit.
	 */
	static DistanceJoint[][] trapdoorJoint;
	static Sprite[] buttonArray;

	/**
	 * The chain structures share one index, the chain counter at creation: jointArray holds a
	 * distance joint, jointArray2 two revolute joints, chainBodyArray the link body and chainArray
	 * its sprite. onUpdate tears all of them down when removeJoins for that index is 1 or when the
	 * clown on the chain is destroyed.
	 */
	static DistanceJoint[] jointArray;
	static Sprite[] chainArray;
	static Body[] chainBodyArray;
	int[] removeJoins;
	static RevoluteJoint[][] jointArray2;
	/**
	 * Index for the next Chain.addChain call; onLoadScene leaves it at 1 after making chains 0 and
	 * 1.
	 */
	int chainCounter;

	static Body[] pegArray;
	/**
	 * Counts the pegs added in onLoadScene and serves as the next peg's index.
	 */
	int pegId;

	static TiledTextureRegion mPlayerTextureRegion;
	private TextureRegion mParticleTextureRegion;

	public static TextureRegion mChainFaceTextureRegion;

	private TextureRegion mBackgroundTextureRegion;

	public static TextureRegion mPlatformFaceTextureRegion2;

	public static TextureRegion mPlatformFaceTextureRegion;

	public static TextureRegion mSeesawTextureRegion;

	public static TextureRegion mTrapdoorTextureRegion;

	public static TextureRegion mPieTextureRegion;

	static TiledTextureRegion mHatTextureRegion;

	static TiledTextureRegion mFireTextureRegion;

	static TiledTextureRegion mTrampolineTextureRegion;

	static TiledTextureRegion mSparkleTextureRegion;

	static TiledTextureRegion mBangTextureRegion;

	private TiledTextureRegion mLightsTextureRegion;

	/**
	 * Both are sized 15 in onLoadScene.
	 */
	int[] blastedArray;
	Sprite[] blastArray;

	Sprite blast;

	/**
	 * Running clown id passed to Clown.addClown; it is not advanced after the third clown, so it
	 * ends at 2.
	 */
	int id;
	Sprite swirl;
	int colour;
	int wallCounter;
	private Texture mPlatformFaceTexture;
	private Texture mBackgroundTexture;
	private Texture mSwirlTexture;
	private Texture mLightsTexture;
	private Texture mPieTexture;
	private Texture mFireTexture;
	private Texture mSeesawTexture;
	private Texture mTrapdoorTexture;
	private Texture mTrampolineTexture;
	private Texture mPlayerTexture;
	protected static Texture mChainFaceTexture;
	protected static Texture mParticleTexture;
	private Texture mPlatformFaceTexture2;
	private Texture mSparkleTexture;
	private Texture mHatTexture;
	private Texture mBangTexture;
	private Texture mScoreMiddleTexture;

	/**
	 * Twelve fonts, each on its own 512 by 512 texture: font1 at 42 and font2 to font9 at 24 from
	 * the same TTF asset, and font10 to font12 at 20 in the default typeface, in blue.
	 */
	static Font font1, font2, font3, font4, font5, font6, font7, font8, font9,
			font10, font11, font12;
	static Texture fontTexture1, fontTexture2, fontTexture3, fontTexture4,
			fontTexture5, fontTexture6, fontTexture7, fontTexture8,
			fontTexture9, fontTexture10, fontTexture11, fontTexture12;

	public static TextureRegion scoreMiddleRegion;

	/**
	 * Built from a sprite-sheet image plus an XML layout resource, the SD or HD pair according to
	 * hd.
	 */
	static TextureManager spriteSheet;

	boolean piePlaying;
	Sprite pies;
	boolean slidePlaying;
	/**
	 * Index i in particleArray belongs to index i in particleBlown, which is synchronized because
	 * particleTimer sets it from its own thread.
	 */
	ArrayList<ParticleSystem> particleArray = new ArrayList<ParticleSystem>();
	List<Boolean> particleBlown = Collections.synchronizedList(new ArrayList<Boolean>());

	/**
	 * Angle of the barrel sensor in the most recent barrel catch.
	 */
	float particleRotation;

	private SharedPreferences mSharedPreferences;

	/**
	 * Looked up with checked_menu_item to find the SVG asset that loadSVG reads.
	 */
	private SVGExamples mExamples;

	/**
	 * Taken from Level once, when the service object is constructed.
	 */
	private int checked_menu_item = Level.returnId();

	/**
	 * Created in onLoadScene; getBarrel, getHat and getCannon read it, so they only work after a
	 * scene has been loaded.
	 */
	private static SVGDoc mSVGDoc;
	int blastCounter;
	/**
	 * Picks the texture set in onLoadResources; only the HD branch builds the swirl, lights,
	 * sparkle, bang and hat regions, which is why onUpdate touches swirl only when hd is set.
	 */
	static boolean hd = true;
	boolean multiShown;
	boolean reload;

	HashMap<Integer, Line> lineArray = new HashMap<Integer, Line>();
	ArrayList<Integer> hashArray = new ArrayList<Integer>();
	Line line = null;
	boolean pressed = false;

	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
			0.5f, 0.5f);

	/**
	 * loadSVG reads mExamples from inside onLoadScene, so it is built here, before any lifecycle
	 * callback.
	 */
	public LiveWallpaperTemplate() {
		mExamples = new SVGExamples();
	}

	/**
	 * Builds a 160 by 320 camera (480 / 3 wide) centred far left at x -1120; offsetsChanged later
	 * recentres it from the home screen's scroll position. The engine is portrait, not full
	 * screen, and stretched to fill the surface.
	 */
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {

		mCamera = new Camera(0, 0, CAMERA_WIDTH / 3, CAMERA_HEIGHT);
		mCamera.setCenter(-1120, mCamera.getCenterY());

		return new org.anddev.andengine.engine.Engine(new EngineOptions(false,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera));

	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Each branch creates its textures, cuts regions from assets into them and then hands them to
	 * the engine's texture manager. The particle, font and score textures are shared by both
	 * branches, while the HD branch also builds the sparkle, bang, hat, lights and swirl regions,
	 * whose fields stay null in SD mode.
	 */
	@Override
	public void onLoadResources() {

		// One 16 by 16 texture feeds every particle system made by addParticle and
		// addCannonParticle.
		mParticleTexture = new Texture(16, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleTextureRegion = TextureRegionFactory.createFromAsset(mParticleTexture,
				this, "particle.png", 0, 0);

		fontTexture1 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture2 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture3 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture4 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture5 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture6 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture7 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture8 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture9 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture10 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture11 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture12 = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font1 = FontFactory.createFromAsset(fontTexture1, this,
				"font/debussy.ttf", 42, true, Color.WHITE);

		font2 = FontFactory.createFromAsset(fontTexture2, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font3 = FontFactory.createFromAsset(fontTexture3, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font4 = FontFactory.createFromAsset(fontTexture4, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font5 = FontFactory.createFromAsset(fontTexture5, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font6 = FontFactory.createFromAsset(fontTexture6, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font7 = FontFactory.createFromAsset(fontTexture7, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font8 = FontFactory.createFromAsset(fontTexture8, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font9 = FontFactory.createFromAsset(fontTexture9, this,
				"font/debussy.ttf", 24, true, Color.WHITE);
		font10 = new Font(fontTexture10, Typeface.DEFAULT, 20, true,
				Color.BLUE);
		font11 = new Font(fontTexture11, Typeface.DEFAULT, 20, true,
				Color.BLUE);
		font12 = new Font(fontTexture12, Typeface.DEFAULT, 20, true,
				Color.BLUE);
		// Fonts are registered with the font manager here, while their textures are loaded with
		// the others at the end of the method.
		mEngine.getFontManager().loadFont(font1);

		mEngine.getFontManager().loadFont(font2);
		mEngine.getFontManager().loadFont(font3);
		mEngine.getFontManager().loadFont(font4);
		mEngine.getFontManager().loadFont(font5);
		mEngine.getFontManager().loadFont(font6);
		mEngine.getFontManager().loadFont(font7);
		mEngine.getFontManager().loadFont(font8);
		mEngine.getFontManager().loadFont(font9);
		mEngine.getFontManager().loadFont(font10);
		mEngine.getFontManager().loadFont(font11);
		mEngine.getFontManager().loadFont(font12);

		mScoreMiddleTexture = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scoreMiddleRegion = TextureRegionFactory.createFromAsset(mScoreMiddleTexture,
				this, "scoreMiddle.png", 0, 0);
		// SD branch: smaller textures, the "sd" asset variants and a 1024 by 1024 sprite sheet.
		if (hd == false) {
			mTrapdoorTexture = new Texture(16, 8, TextureOptions.REPEATING_BILINEAR);
			mTrampolineTexture = new Texture(1024, 32,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mChainFaceTexture = new Texture(16, 16, TextureOptions.REPEATING_BILINEAR);
			mPlatformFaceTexture = new Texture(128, 8, TextureOptions.REPEATING_BILINEAR);
			mPlatformFaceTexture2 = new Texture(128, 8, TextureOptions.REPEATING_BILINEAR);
			mBackgroundTexture = new Texture(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			mPlayerTexture = new Texture(1024, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mFireTexture = new Texture(32, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// One pixel wide with repeating wrap, so the seesaw image can be tiled along a shape
			// longer than the texture.
			mSeesawTexture = new Texture(1, 16, TextureOptions.REPEATING_BILINEAR);

			spriteSheet = new TextureManager("gfx/spritessd.png", R.xml.spritessd,
					this.getApplicationContext(), 1024, 1024);
			mChainFaceTextureRegion = TextureRegionFactory.createFromAsset(
					mChainFaceTexture, this, "chain.png", 0, 0);
			mPieTexture = new Texture(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			mPlatformFaceTextureRegion = TextureRegionFactory.createFromAsset(
					mPlatformFaceTexture, this, "platform.png", 0, 0);
			mPlatformFaceTextureRegion2 = TextureRegionFactory.createFromAsset(
					mPlatformFaceTexture2, this, "platform2.png", 0, 0);

			mTrapdoorTextureRegion = TextureRegionFactory.createFromAsset(
					mTrapdoorTexture, this, "trapdoorsd.png", 0, 0);

			mSeesawTextureRegion = TextureRegionFactory.createFromAsset(
					mSeesawTexture, this, "seesawsd.png", 0, 0);

			mPieTextureRegion = TextureRegionFactory.createFromAsset(mPieTexture,
					this, "gfx/piesd.png", 0, 0);

			// 13 columns by 3 rows give 39 tiles, numbered 0 to 38; onUpdate stops clownAnimation
			// entries at 38, the last tile.
			mPlayerTextureRegion = TextureRegionFactory
					.createTiledFromAsset(mPlayerTexture, this, "clownSheets.png",
							0, 0, 13, 3);
			mFireTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mFireTexture, this, "gfx/jetpackFire.png", 0, 0, 1, 9);
			// 8 by 1 gives tiles 0 to 7, and onUpdate rewinds trampolines at tile 7.
			mTrampolineTextureRegion = TextureRegionFactory
					.createTiledFromAsset(mTrampolineTexture, this, "gfx/trampsd.png",
							0, 0, 8, 1);

			mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(
					mBackgroundTexture, this, "backgroundsd.jpg", 0, 0);
			this.mEngine.getTextureManager().loadTexture(mParticleTexture);
			this.mEngine.getTextureManager().loadTexture(mChainFaceTexture);
			this.mEngine.getTextureManager().loadTexture(mPlayerTexture);
			this.mEngine.getTextureManager().loadTexture(mPlatformFaceTexture);
			this.mEngine.getTextureManager().loadTexture(mBackgroundTexture);
			this.mEngine.getTextureManager().loadTexture(mPieTexture);
			this.mEngine.getTextureManager().loadTexture(mFireTexture);
			this.mEngine.getTextureManager().loadTexture(mSeesawTexture);
			this.mEngine.getTextureManager().loadTexture(mTrampolineTexture);

			this.mEngine.getTextureManager().loadTexture(spriteSheet.getTexture());
		} else {
			// HD branch: double-size textures, the "hd" assets and a 2048 by 2048 sprite sheet,
			// plus the sparkle, bang, hat, lights and swirl art the SD branch lacks.
			mTrapdoorTexture = new Texture(32, 16, TextureOptions.REPEATING_BILINEAR);
			mTrampolineTexture = new Texture(2048, 64,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mSparkleTexture = new Texture(2048, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mBangTexture = new Texture(2048, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mHatTexture = new Texture(1024, 128,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mSeesawTexture = new Texture(1, 32, TextureOptions.REPEATING_BILINEAR);
			mFireTexture = new Texture(32, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mPlayerTexture = new Texture(1024, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mChainFaceTexture = new Texture(32, 32, TextureOptions.REPEATING_BILINEAR);

			mBackgroundTexture = new Texture(1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mSwirlTexture = new Texture(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mLightsTexture = new Texture(2048, 128,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mPieTexture = new Texture(1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mPlatformFaceTexture = new Texture(32, 16, TextureOptions.REPEATING_BILINEAR);
			mPlatformFaceTexture2 = new Texture(32, 16, TextureOptions.REPEATING_BILINEAR);

			spriteSheet = new TextureManager("gfx/spriteshd.png", R.xml.spriteshd,
					this.getApplicationContext(), 2048, 2048);
			mChainFaceTextureRegion = TextureRegionFactory.createFromAsset(
					mChainFaceTexture, this, "chainhd.png", 0, 0);

			// 10 columns by 2 rows of tiles.
			mSparkleTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mSparkleTexture, this, "gfx/sparklehd.png", 0, 0, 10, 2);

			// 6 by 3 gives 18 tiles, numbered 0 to 17.
			mBangTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mBangTexture, this, "gfx/bangSheet.png", 0, 0, 6, 3);

			// 7 by 1 gives tiles 0 to 6.
			mHatTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mHatTexture, this, "gfx/hathd.png", 0, 0, 7, 1);

			mFireTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mFireTexture, this, "gfx/jetpackFire.png", 0, 0, 1, 9);
			mTrampolineTextureRegion = TextureRegionFactory
					.createTiledFromAsset(mTrampolineTexture, this, "gfx/tramphd.png",
							0, 0, 8, 1);
			mSeesawTextureRegion = TextureRegionFactory.createFromAsset(
					mSeesawTexture, this, "seesawhd.png", 0, 0);
			mPlatformFaceTextureRegion = TextureRegionFactory.createFromAsset(
					mPlatformFaceTexture, this, "platformhd.png", 0, 0);
			mTrapdoorTextureRegion = TextureRegionFactory.createFromAsset(
					mTrapdoorTexture, this, "trapdoorhd.png", 0, 0);

			mPlayerTextureRegion = TextureRegionFactory
					.createTiledFromAsset(mPlayerTexture, this, "clownSheets.png",
							0, 0, 13, 3);

			// Two tiles, which onLoadScene alternates every 500 ms.
			mLightsTextureRegion = TextureRegionFactory.createTiledFromAsset(
					mLightsTexture, this, "gfx/lightshd.png", 0, 0, 2, 1);
			mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(
					mBackgroundTexture, this, "backgroundhd.jpg", 0, 0);
			mPlatformFaceTextureRegion2 = TextureRegionFactory.createFromAsset(
					mPlatformFaceTexture2, this, "platform2hd.png", 0, 0);
			mSwirlTextureRegion = TextureRegionFactory.createFromAsset(
					mSwirlTexture, this, "swirlhd.png", 0, 0);

			mPieTextureRegion = TextureRegionFactory.createFromAsset(mPieTexture,
					this, "gfx/piehd.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(mParticleTexture);
			this.mEngine.getTextureManager().loadTexture(mChainFaceTexture);
			this.mEngine.getTextureManager().loadTexture(mPlayerTexture);
			this.mEngine.getTextureManager().loadTexture(mPlatformFaceTexture);
			this.mEngine.getTextureManager().loadTexture(mPlatformFaceTexture2);
			this.mEngine.getTextureManager().loadTexture(mBackgroundTexture);
			this.mEngine.getTextureManager().loadTexture(mSwirlTexture);
			this.mEngine.getTextureManager().loadTexture(mLightsTexture);
			this.mEngine.getTextureManager().loadTexture(mPieTexture);
			this.mEngine.getTextureManager().loadTexture(spriteSheet.getTexture());
			this.mEngine.getTextureManager().loadTexture(mFireTexture);
			this.mEngine.getTextureManager().loadTexture(mSeesawTexture);
			this.mEngine.getTextureManager().loadTexture(mTrapdoorTexture);
			this.mEngine.getTextureManager().loadTexture(mTrampolineTexture);
			this.mEngine.getTextureManager().loadTexture(mSparkleTexture);
			this.mEngine.getTextureManager().loadTexture(mHatTexture);
			this.mEngine.getTextureManager().loadTexture(mBangTexture);
		}
		// These loads run in both modes, so fonts and the score panel exist whichever texture set
		// was chosen.
		this.mEngine.getTextureManager().loadTexture(fontTexture1);
		this.mEngine.getTextureManager().loadTexture(fontTexture2);
		this.mEngine.getTextureManager().loadTexture(fontTexture3);
		this.mEngine.getTextureManager().loadTexture(fontTexture4);
		this.mEngine.getTextureManager().loadTexture(fontTexture5);
		this.mEngine.getTextureManager().loadTexture(fontTexture6);
		this.mEngine.getTextureManager().loadTexture(fontTexture7);
		this.mEngine.getTextureManager().loadTexture(fontTexture8);
		this.mEngine.getTextureManager().loadTexture(fontTexture9);
		this.mEngine.getTextureManager().loadTexture(fontTexture10);
		this.mEngine.getTextureManager().loadTexture(fontTexture11);
		this.mEngine.getTextureManager().loadTexture(fontTexture12);
		this.mEngine.getTextureManager().loadTexture(mScoreMiddleTexture);

	}

	/**
	 * Rebuilds a level in a fixed order: per-object arrays, a new physics world, the SVG document
	 * loaded into that world, the backdrop, the floor, the hard-coded pegs, clowns, platforms and
	 * chains, and last the contact listener. Chain.addChain is handed clownBodyArray entries, so
	 * the clowns have to be added before the chains.
	 */
	@Override
	public Scene onLoadScene() {
		piePlaying = false;
		slidePlaying = false;
		// Reallocated for 20 clowns on every scene load, so any move queued in a previous level is
		// dropped.
		clownMove = new float[20][5];
		// -10 in the first slot marks a clown with no pending move
		for (int c = 0; c < clownMove.length; c++) {
			clownMove[c][0] = -10;

		}
		// Three jugglers by two sides, all starting idle at 0.
		animateJuggler = new int[3][2];
		jugglerArray = new Sprite[3][2];

		buttonArray = new Sprite[20];
		trapdoorJoint = new DistanceJoint[20][2];
		removeJoint = new int[20];
		samArray = new Sprite[20];
		chainCounter = 0;
		removeJoins = new int[50];
		chainArray = new Sprite[50];
		chainBodyArray = new Body[50];
		jointArray2 = new RevoluteJoint[50][2];
		jointArray = new DistanceJoint[50];
		colour = 0;
		id = 0;
		pegId = 0;

		// Registering this service makes the engine call onUpdate on each update.
		mEngine.registerUpdateHandler(new FPSLogger());
		mEngine.registerUpdateHandler(this);
		// Enables the vibrator that addParticle triggers with mEngine.vibrate.
		mEngine.enableVibrator(this);
		final Scene scene = new Scene(1);

		// Positive y points downward in AndEngine scene coordinates, so this gravity pulls bodies
		// toward the bottom of the screen.
		final Vector2 gravity = new Vector2(0, 12.81f);

		// A new world on every scene load; the contact listener is attached to this instance at
		// the end of the method.
		mPhysicsWorld = new MaxStepPhysicsWorld(60, gravity, true);
		wallCounter = 0;
		platformTimer = new int[20];
		blastCounter = 0;
		blastArray = new Sprite[15];
		blastedArray = new int[15];
		// LoadSVG
		mSVGDoc = new SVGDoc(this, mPhysicsWorld, mEngine.getTextureManager());

		this.loadSVG();
		// HD backdrop: the background, the rotating swirl and the blinking lights, each drawn at
		// half scale.
		if (hd == true) {
			final Sprite background = new Sprite(-CAMERA_WIDTH / 2,
					-CAMERA_HEIGHT / 2, mBackgroundTextureRegion);
			background.setScale(.5f);

			swirl = new Sprite(CAMERA_WIDTH / 2, -CAMERA_HEIGHT / 2,
					mSwirlTextureRegion);
			swirl.setScale(.5f);

			swirl.setPosition(CAMERA_WIDTH / 2 - swirl.getWidth() / 2 + 1,
					-CAMERA_HEIGHT / 2 + swirl.getHeight() / 2 + 11);

			AnimatedSprite lights = new AnimatedSprite(CAMERA_WIDTH / 2,
					-CAMERA_HEIGHT / 2, mLightsTextureRegion);
			lights.setScale(.5f);

			// 320 / 1.24 is about 258.1.
			lights.setPosition(-CAMERA_WIDTH / 2, CAMERA_HEIGHT / 1.24f);
			lights.animate(500);
			scene.attachChild(background);

			scene.attachChild(swirl);

			scene.attachChild(lights);
		} else {
			final Sprite background = new Sprite(0, 0, mBackgroundTextureRegion);
			scene.attachChild(background);
		}

		// Attached after the backdrop so SVG elements draw over it; registering the world on the
		// scene makes it step along with scene updates.
		scene.attachChild(mSVGDoc);
		scene.registerUpdateHandler(mPhysicsWorld);
		// addWall takes x, y, width and height, so this is a 480 by 2 static floor strip at y 322,
		// just below the 320-high view.
		addWall(scene, 0, CAMERA_HEIGHT + 2, CAMERA_WIDTH, 2, 0);

		clownAnimation = new AnimatedSprite[20];
		blastClown = new int[20];
		clownArray = new Sprite[20];
		clownBodyArray = new Body[20];
		kinematicPlatformArray = new Body[20];
		barrelArray = new Body[20];
		hatArray = new Body[20];
		hatAnimations = new AnimatedSprite[20][2];
		cannonArray = new Body[20];
		cannonAnimation = new AnimatedSprite[20];
		removeClown = new int[20];
		pegArray = new Body[20];
		// Zero offset, used as both anchors of each chain.
		Vector2 vect = new Vector2(0, 0);
		// CAMERA_HEIGHT - 300 = 20, so pegs 0 and 1 sit near the top at x 260 and x 150.
		Peg.addPeg(scene, 260, CAMERA_HEIGHT - 300, pegId);
		pegId++;
		Peg.addPeg(scene, 150, CAMERA_HEIGHT - 300, pegId);
		pegId++;
		// Three clowns at y 120 (320 - 200), taking ids 0, 1 and 2.
		Clown.addClown(scene, 60, CAMERA_HEIGHT - 200, 0, id, 1f);
		id++;
		Clown.addClown(scene, 360, CAMERA_HEIGHT - 200, 1, id, 1f);
		id++;
		Clown.addClown(scene, 250, CAMERA_HEIGHT - 200, 2, id, 1f);
		Platform.addPlatform(scene, 0, 150, 0, 90, CAMERA_HEIGHT - 110, 25, 0);
		Platform.addPlatform(scene, 0, 150, 0, 230, CAMERA_HEIGHT - 78, 0, 0);
		Platform.addPlatform(scene, 0, 82, 0, 155, CAMERA_HEIGHT - 39, 90, 0);
		Platform.addPlatform(scene, 0, 82, 0, 301, CAMERA_HEIGHT - 39, 90, 0);
		Platform.addPlatform(scene, 0, 140, 0, 20, CAMERA_HEIGHT - 70, 90, 0);
		Platform.addPlatform(scene, 0, 150, 0, 375, CAMERA_HEIGHT - 110, -25, 0);

		// Chain 0 joins peg 0 to clown 1 and chain 1 joins peg 1 to clown 2; clown 0 gets no
		// chain.
		Chain.addChain(pegArray[0], clownBodyArray[1], vect, vect, scene,
				chainCounter);
		chainCounter++;
		Chain.addChain(pegArray[1], clownBodyArray[2], vect, vect, scene,
				chainCounter);
		scene.sortLayers();
		// Box2D does not allow bodies or joints to be destroyed inside a contact callback, because
		// the world is mid-step. So the barrel, cannon, juggler, hat and button branches only set
		// flags (removeClown, blastClown, animateJuggler, clownMove, removeJoint), and onUpdate does
		// the destroying and moving on the next frame. Only pairs whose fixture A is the sensor are
		// read; the same pair with the sensor as fixture B is ignored.
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact pContact) {
				// Sensor user data is a string whose prefix names the prop and whose runs of
				// digits are read in order by the \d+ matches below.
				if (pContact.getFixtureA().isSensor()
						&& pContact.getFixtureA().getBody()
								.getUserData().toString() != null) {

					String typeCheck = (String) pContact.getFixtureA()
							.getBody().getUserData();
				
					if (typeCheck.startsWith("barrel")
							&& pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = pContact.getFixtureB()
									.getBody().getUserData().toString();
							// For a clown the first number is its id and the second its type; for
							// a barrel the order is type, then id.
							if (check.startsWith("clown")) {

								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly.matcher(check);
								makeMatch.find();
								String clownId = makeMatch.group();
								makeMatch.find();
								String clownType = makeMatch.group();
								Pattern intsOnlyBarrel = Pattern
										.compile("\\d+");
								Matcher makeMatches = intsOnlyBarrel
										.matcher(typeCheck);
								makeMatches.find();
								String barrelType = makeMatches
										.group();
								makeMatches.find();
								String barrelId = makeMatches.group();
								// Only a live clown (state 0) whose type equals the barrel's is
								// caught; a clown of type 1 passes through a type 2 barrel
								// untouched.
								if (removeClown[Integer.parseInt(clownId)] == 0) {
									if (Integer.parseInt(clownType) == Integer
											.parseInt(barrelType)) {
										if (pContact.getFixtureA()
												.getBody().getUserData()
												.toString() != null) {
											// The burst starts only from tile 0, its idle frame,
											// so a second catch while it plays does not restart
											// it; it runs at 50 ms per tile with a loop count of
											// 0.
											if (clownAnimation[Integer
													.parseInt(barrelId)]
													.getCurrentTileIndex() == 0) {
												clownAnimation[Integer
														.parseInt(barrelId)]
														.setVisible(true);
												clownAnimation[Integer
														.parseInt(barrelId)]
														.animate(50, 0);
											}
										}
										removeClown[Integer
												.parseInt(clownId)] = 1;

										particleRotation = pContact
												.getFixtureA().getBody()
												.getAngle();

									}
								}
							}
						}
					} else if (typeCheck.startsWith("cannon") && pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = pContact.getFixtureB()
									.getBody().getUserData().toString();
							if (check.startsWith("clown")) {

								// The clown's first number is its id; the cannon's numbers are its
								// id, then the launch power.
								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly.matcher(check);
								makeMatch.find();
								String clownId = makeMatch.group();
								Pattern intsOnlyCannon = Pattern
										.compile("\\d+");
								Matcher makeMatches = intsOnlyCannon
										.matcher(typeCheck);
								makeMatches.find();
								String cannonId = makeMatches.group();
								makeMatches.find();
								String cannonPower = makeMatches.group();
								// The launch waits 2000 ms on a new Timer; setting the flag keeps
								// further contacts from scheduling more launches while the clown
								// stays in the sensor.
								if (blastClown[Integer.parseInt(clownId)] == 0) {
									Timer pTime = new Timer();
									pTime.schedule(new cannonTimer(Integer
											.parseInt(clownId), Integer
											.parseInt(cannonId), cannonArray[Integer
											.parseInt(cannonId)].getAngle(),
											Integer.parseInt(cannonPower),
											scene), 2000);
									blastClown[Integer.parseInt(clownId)] = 1;

								}

							}
						}
					} else if (typeCheck.startsWith("juggler")
							&& pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = pContact.getFixtureB()
									.getBody().getUserData().toString();
							if (check.startsWith("clown")) {

								// The juggler's first number selects its sprite pair.
								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly
										.matcher(typeCheck);
								makeMatch.find();
								String jugglerId = makeMatch.group();

								// A clown to the right of the juggler's sensor swings side 0,
								// otherwise side 1; writing 10 starts the swing, which onUpdate
								// then runs.
								if (pContact.getFixtureB().getBody()
										.getPosition().x > pContact
										.getFixtureA().getBody().getPosition().x) {
									animateJuggler[Integer.parseInt(jugglerId)][0] = 10;
								} else {
									animateJuggler[Integer.parseInt(jugglerId)][1] = 10;

								}

							}
						}
					} else if (typeCheck.startsWith("hat")
							&& pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = pContact.getFixtureB()
									.getBody().getUserData().toString();
							if (check.startsWith("clown")) {

								// The hat's first number is the destination hat and the second
								// this hat's own id; both hats play their animations.
								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly.matcher(check);
								makeMatch.find();
								String clownId = makeMatch.group();

								Pattern intsOnlyHat = Pattern
										.compile("\\d+");
								Matcher makeMatches = intsOnlyHat
										.matcher(typeCheck);
								makeMatches.find();
								String hatLocation = makeMatches.group();
								makeMatches.find();
								String hatId = makeMatches.group();
								// Flag [2] stays 1 until the clown leaves a hat sensor in
								// endContact, so one stay in a hat queues at most one move.
								if (clownMove[Integer.parseInt(clownId)][2] != 1) {
									hatAnimations[Integer.parseInt(hatId)][0]
											.animate(75);
									hatAnimations[Integer.parseInt(hatId)][1]
											.animate(50);
									hatAnimations[Integer.parseInt(hatId)][1]
											.setVisible(true);

									hatAnimations[Integer
											.parseInt(hatLocation)][0]
											.animate(75);
									hatAnimations[Integer
											.parseInt(hatLocation)][1]
											.animate(50);
									hatAnimations[Integer
											.parseInt(hatLocation)][1]
											.setVisible(true);
									// queue the move to the target hat, speed along its direction; onUpdate applies it
									clownMove[Integer.parseInt(clownId)][0] = hatArray[Integer
											.parseInt(hatLocation)].getPosition().x;
									clownMove[Integer.parseInt(clownId)][1] = hatArray[Integer
											.parseInt(hatLocation)].getPosition().y;
									clownMove[Integer.parseInt(clownId)][2] = 1;
									Vector2 clownSpeed = pContact
											.getFixtureB().getBody()
											.getLinearVelocity();
									// The exit velocity keeps the clown's speed but points along
									// the target hat's angle: (speed·sin a, -speed·cos a). With a
									// = 0 and speed 5 this gives (0, -5), straight up.
									Vector2 direction = new Vector2(
											(float) Math
													.sin(hatArray[Integer
															.parseInt(hatLocation)]
															.getAngle()),
											(float) Math
													.cos(hatArray[Integer
															.parseInt(hatLocation)]
															.getAngle()));
									clownMove[Integer.parseInt(clownId)][3] = clownSpeed
											.len()
											* direction.x;
									clownMove[Integer.parseInt(clownId)][4] = -clownSpeed
											.len()
											* direction.y;
								}

							}
						}
					}
				}
				// Contacts between two solid fixtures: the pie trigger, trapdoor buttons and
				// trampolines.
				if (!pContact.getFixtureB().isSensor()
						&& !pContact.getFixtureA().isSensor()) {
					if (pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String checker =pContact.getFixtureB()
									.getBody().getUserData()
									.toString();
							// A clown touching, as fixture B, a platform that carries a sam sprite
							// throws the single pie; it appears at a tenth of its size and
							// onUpdate grows it.
							for (int c = 0; c < samArray.length; c++) {
								if (checker.startsWith("clown")) {

									if (samArray[c] != null) {
										if (pContact.getFixtureA()
												.getBody() == kinematicPlatformArray[c]) {
											if (pieThrown == false) {
												pieThrown = true;

												pies = new Sprite(0, 0,
														mPieTextureRegion);

												pies.setPosition(
														-pies.getWidth() / 4,
														-pies.getHeight() / 4);
												pies.setScale(.1f);

												scene.attachChild(pies);
											}
										}
									}
								}
							}
							if (pContact.getFixtureA().getBody()
									.getUserData() != null) {
								if (pContact.getFixtureA().getBody()
										.getUserData().toString() != null) {

									String trapCheck = pContact
											.getFixtureA().getBody()
											.getUserData().toString();
									if (trapCheck.startsWith("button")) {
										if ((checker.startsWith("clown") || checker.startsWith("barrel"))) {
											Pattern intsOnly = Pattern
													.compile("\\d+");
											Matcher makeMatch = intsOnly
													.matcher(trapCheck);
											makeMatch.find();
											String trapdoorId = makeMatch.group();

											// A press counts only while the trapdoor's joints
											// still stand (state not 10): it queues their removal
											// for onUpdate and shifts the button sprite 5 pixels
											// down.
											if (removeJoint[Integer
													.parseInt(trapdoorId)] != 10) {
												removeJoint[Integer
														.parseInt(trapdoorId)] = -1;

												buttonArray[Integer
														.parseInt(trapdoorId)].setPosition(buttonArray[Integer
														.parseInt(trapdoorId)]
														.getX(), buttonArray[Integer
														.parseInt(trapdoorId)]
														.getY() + 5);
											}
										}
									}
									// The hit trampoline loops its bounce animation at 50 ms per
									// tile until onUpdate rewinds it at tile 7.
									if (trapCheck.startsWith("trampoline")) {
										if (checker.startsWith("clown")) {
											Pattern intsOnly = Pattern
													.compile("\\d+");
											Matcher makeMatch = intsOnly
													.matcher(trapCheck);
											makeMatch.find();
											String trampolineId = makeMatch.group();
											trampolineArray[Integer
													.parseInt(trampolineId)]
													.animate(50);
										}
									}
								}
							}
						}
					}
				}

			}

			// Leaving a sensor undoes what entering set: a clown leaving a cannon has its flag
			// cleared so the pending launch is dropped, and a clown leaving a hat can be moved by
			// a hat again.
			@Override
			public void endContact(Contact pContact) {
				if (pContact.getFixtureA().isSensor()
						&& pContact.getFixtureA().getBody()
								.getUserData().toString() != null) {

					String typeCheck = (String) pContact.getFixtureA()
							.getBody().getUserData();
				
					if (typeCheck.startsWith("cannon")
							&& pContact.getFixtureB().getBody().getUserData() != null) {
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = (String) pContact.getFixtureB()
									.getBody().getUserData();
							if (check.startsWith("clown")) {

								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly.matcher(check);
								makeMatch.find();
								String clownId = makeMatch.group();
								blastClown[Integer.parseInt(clownId)] = 0;

							}
						}
					} else if (typeCheck.startsWith("hat")
							&& pContact.getFixtureB().getBody().getUserData() != null) {
	
						if (pContact.getFixtureB().getBody()
								.getUserData().toString() != null) {
							String check = pContact.getFixtureB()
									.getBody().getUserData().toString();
		
							if (check.startsWith("clown")) {
							
								Pattern intsOnly = Pattern.compile("\\d+");
								Matcher makeMatch = intsOnly.matcher(check);
								makeMatch.find();
								String clownId = makeMatch.group();

								clownMove[Integer.parseInt(clownId)][2] = 0;
								
							}
						}
					}
				}
			}
		});
		return scene;
	}

	// ###################### SVG STUFF ###########################

	private void loadSVG() {
		// Clears the document's current elements, then loads the SVG asset chosen by
		// checked_menu_item into it; a load failure is only logged, leaving the scene without SVG
		// content.
		try {
			this.removeDoc();

			final SVGLoader svgLoader = new SVGLoader(LiveWallpaperTemplate.mSVGDoc);
			svgLoader.loadFromAsset(this.mExamples.get(this.checked_menu_item));
		} catch (final SVGLoadException svgle) {
			Debug.e(svgle);
		}
	}

	/**
	 * Empties the static document so a reload does not stack elements on the previous level.
	 */
	private void removeDoc() {
		LiveWallpaperTemplate.mSVGDoc.removeElements();
	}

	/**
	 * Every path returns false, so touches on clowns or sam sprites are recognised but never
	 * reported as handled.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			final Sprite gFace = (Sprite) pTouchArea;
			for (int i = 0; i < clownArray.length; i++) {
				if (clownArray[i] != null) {
					if (gFace.equals(clownArray[i])) {

						return false;

					}
				}
			}
			for (int s = 0; s < samArray.length; s++) {
				if (samArray[s] != null) {
					if (gFace.equals(samArray[s])) {
						return false;

					}
				}
			}
		}
		return false;
	}

	// ############### Updatehandler #################
	public void onUpdate(float pSecondsElapsed) {

		// Runs once per engine update, between physics steps, so bodies and joints can be moved or
		// destroyed here. It applies queued hat moves, swings jugglers, drops trapdoors, plays the
		// pie, moves platforms, turns the swirl, ends one-shot animations, removes chains and
		// caught clowns, and stops particle spawning.
		final Scene scene = this.mEngine.getScene();
		for (int c = 0; c < clownMove.length; c++) {
			if (clownMove[c][0] != -10) {
				// Applies a queued hat move: a jump to the target with the angle reset to 0, then
				// the stored exit velocity; -10 marks the slot done.
				clownBodyArray[c].setTransform(new Vector2(clownMove[c][0],clownMove[c][1]),				
				0);

				clownBodyArray[c].setLinearVelocity(new Vector2(
						clownMove[c][3],
						clownMove[c][4]));
				clownMove[c][0] = -10;
			}
		}
		// Side 0 turns 2 degrees per frame while above -25, so from 0 it stops at -26 after 13
		// frames; state 9 then turns it back in 13 more frames to exactly 0, where it goes idle.
		// Side 1 mirrors this toward +26.
		for (int z = 0; z < animateJuggler.length; z++) {
			if (animateJuggler[z][0] == 10) {
				if (jugglerArray[z][0].getRotation() > -25) {

					jugglerArray[z][0].setRotation(jugglerArray[z][0]
							.getRotation() - 2);
				}else{
					animateJuggler[z][0]=9;
				}
			} else if (animateJuggler[z][0] == 9) {
				if (jugglerArray[z][0].getRotation() != 0) {

					jugglerArray[z][0].setRotation(jugglerArray[z][0]
							.getRotation() + 2);
				}else{
					animateJuggler[z][0]=0;
				}
			}

			if (animateJuggler[z][1] == 10) {
				if (jugglerArray[z][1].getRotation() < 25) {

					jugglerArray[z][1].setRotation(jugglerArray[z][1]
							.getRotation() + 2);
				}else{
					animateJuggler[z][1]=9;
				}
			} else if (animateJuggler[z][1] == 9) {
				if (jugglerArray[z][1].getRotation() != 0) {

					jugglerArray[z][1].setRotation(jugglerArray[z][1]
							.getRotation() - 2);
				}else{
					animateJuggler[z][1]=0;
				}
			}
		}

		// Trapdoor joints are destroyed here rather than in the contact callback; state 10 keeps
		// them from being destroyed twice.
		for (int j = 0; j < removeJoint.length; j++) {
			if (removeJoint[j] == -1) {
				mPhysicsWorld.destroyJoint(trapdoorJoint[j][0]);
				mPhysicsWorld.destroyJoint(trapdoorJoint[j][1]);

				removeJoint[j] = 10;

			}
		}
		// The pie grows 0.03 per frame from 0.1 until its scale reaches 0.5 (about 14 frames,
		// ending near 0.52), holds for 50 frames, then slides down 2 pixels every frame with no
		// end.
		if (pieThrown == true) {
			if (pies.getScaleX() < .5f) {
				pies.setScale(pies.getScaleX() + 0.03f);
				if (piePlaying == false) {
					piePlaying = true;
				}
			} else {
				if (pieCount < 50) {
					pieCount++;
				} else {
					pies.setPosition(pies.getX(), pies.getY() + 2);
					if (slidePlaying == false) {
						slidePlaying = true;

					}
				}
			}
		}

		// For each axis and travel direction, a platform that has passed either end point is
		// snapped back onto it, stopped, and its wait timer restarted.
		for (int p = 0; p < kinematicPlatformArray.length; p++) {
			platformTimer[p]++;
			if (platformMoveArray[p][0] != null) {
				if (platformMoveArray[p][0].x < platformMoveArray[p][1].x) {
					if (kinematicPlatformArray[p].getPosition().x < platformMoveArray[p][0].x) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][0],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					} else if (kinematicPlatformArray[p].getPosition().x > platformMoveArray[p][1].x) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][1],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					}
				}
				if (platformMoveArray[p][0].y < platformMoveArray[p][1].y) {
					if (kinematicPlatformArray[p].getPosition().y < platformMoveArray[p][0].y) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][0],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					} else if (kinematicPlatformArray[p].getPosition().y > platformMoveArray[p][1].y) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][1],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					}
				}
				if (platformMoveArray[p][0].x > platformMoveArray[p][1].x) {
					if (kinematicPlatformArray[p].getPosition().x > platformMoveArray[p][0].x) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][0],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					} else if (kinematicPlatformArray[p].getPosition().x < platformMoveArray[p][1].x) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][1],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					}
				}
				if (platformMoveArray[p][0].y > platformMoveArray[p][1].y) {
					if (kinematicPlatformArray[p].getPosition().y > platformMoveArray[p][0].y) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][0],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					} else if (kinematicPlatformArray[p].getPosition().y < platformMoveArray[p][1].y) {
						kinematicPlatformArray[p].setTransform(
								platformMoveArray[p][1],
								kinematicPlatformArray[p].getAngle());
						kinematicPlatformArray[p].setLinearVelocity(stop);
						platformTimer[p] = 0;
					}
				}
				// the platform's user data holds how many frames it waits at each end
				if (kinematicPlatformArray[p].getLinearVelocity().x == 0
						&& kinematicPlatformArray[p].getLinearVelocity().y == 0
						&& platformTimer[p] == Integer.parseInt(kinematicPlatformArray[p]
								.getUserData().toString())) {
					// Once a platform has been stopped for exactly its wait (a wait of 30 fires on
					// the 30th frame after the stop), the stored velocity is negated and applied,
					// sending it back the other way.
					platformMoveArray[p][2].x = -platformMoveArray[p][2].x;
					platformMoveArray[p][2].y = -platformMoveArray[p][2].y;
					// The sam sprite faces its travel: it is unflipped, with its child at (25,
					// 105), when it was flipped and sits at or left of point [0]; it is flipped,
					// with the child at (100, 105), when right of point [0].
					if (samArray[p] != null) {
						samArray[p].setScaleCenter(
								kinematicPlatformArray[p].getPosition().x
										+ samArray[p].getWidth() / 2,
								kinematicPlatformArray[p].getPosition().y
										+ samArray[p].getHeight() / 2);

						if (samArray[p].getTextureRegion()
								.isFlippedHorizontal()
								&& kinematicPlatformArray[p].getPosition().x <= platformMoveArray[p][0].x) {
							samArray[p].getTextureRegion()
									.setFlippedHorizontal(false);

							samArray[p].getChild(0).setPosition(25, 105);
						} else if (kinematicPlatformArray[p].getPosition().x > platformMoveArray[p][0].x) {
							samArray[p].getTextureRegion()
									.setFlippedHorizontal(true);

							samArray[p].getChild(0).setPosition(100, 105);
						}

					}
					kinematicPlatformArray[p]
							.setLinearVelocity(platformMoveArray[p][2]);
				}
			}
		}
		// swirl is only built in HD mode, so it is rotated only then; the counter advances either
		// way.
		if (hd == true) {
			swirl.setRotation(swirlRotate);
		}
		swirlRotate++;

		// One-shot animations end here: cannons are hidden at tile 17, barrel bursts at 38 and hat
		// effects at 19, while hat [0] sprites and trampolines are rewound to tile 0 and stay
		// visible.
		for (int ca = 0; ca < cannonAnimation.length; ca++) {
			if (cannonAnimation[ca] != null) {
				if (cannonAnimation[ca].getCurrentTileIndex() == 17) {
					cannonAnimation[ca].stopAnimation();
					cannonAnimation[ca].setCurrentTileIndex(0);
					cannonAnimation[ca].setVisible(false);
				}
			}
		}
		for (int c = 0; c < clownAnimation.length; c++) {
			if (clownAnimation[c] != null) {

				if (clownAnimation[c].getCurrentTileIndex() == 38) {
					clownAnimation[c].stopAnimation();
					clownAnimation[c].setCurrentTileIndex(0);
					clownAnimation[c].setVisible(false);
				}

			}
		}
		for (int c = 0; c < hatAnimations.length; c++) {
			if (hatAnimations[c][0] != null) {
				if (hatAnimations[c][0].getCurrentTileIndex() == 6) {
					hatAnimations[c][0].stopAnimation();
					hatAnimations[c][0].setCurrentTileIndex(0);

				}
			}
			if (hatAnimations[c][1] != null) {

				if (hatAnimations[c][1].getCurrentTileIndex() == 19) {
					hatAnimations[c][1].stopAnimation();
					hatAnimations[c][1].setCurrentTileIndex(0);
					hatAnimations[c][1].setVisible(false);
				}

			}
		}
		for (int t = 0; t < trampolineArray.length; t++) {
			if (trampolineArray[t] != null) {
				if (trampolineArray[t].getCurrentTileIndex() == 7) {
					trampolineArray[t].stopAnimation();
					trampolineArray[t].setCurrentTileIndex(0);
				}
			}
		}
		// A queued chain is removed by dropping its joints from its bodies' joint lists and
		// detaching its sprite, then destroying both revolute joints, the chain body and the
		// distance joint, and nulling the slots.
		for (int i = 0; i < removeJoins.length; i++) {
			if (removeJoins[i] == 1) {
				removeJoins[i] = 0;
				jointArray[i].getBodyA().getJointList()
						.remove(jointArray[i]);
				jointArray[i].getBodyB().getJointList()
						.remove(jointArray[i]);
				jointArray2[i][0].getBodyB().getJointList()
						.remove(jointArray2[i][0]);
				jointArray2[i][1].getBodyB().getJointList()
						.remove(jointArray2[i][1]);
				scene.detachChild(chainArray[i]);
				mPhysicsWorld.destroyJoint(jointArray2[i][0]);
				mPhysicsWorld.destroyJoint(jointArray2[i][1]);
				mPhysicsWorld.destroyBody(chainBodyArray[i]);
				chainBodyArray[i] = null;

				mPhysicsWorld.destroyJoint(jointArray[i]);
				jointArray[i] = null;
			}
		}
		// A caught clown is destroyed here; first, each chain joined to it (a joint where the
		// clown is body A and body B is tagged "chain") is torn down the same way as above, so the
		// chain goes with the clown.
		for (int j = 0; j < removeClown.length; j++) {
			if (removeClown[j] == 1) {

				if (!clownBodyArray[j].getJointList().isEmpty()) {
					for (int i = 0; i < clownBodyArray[j].getJointList()
							.size(); i++) {
						if (clownBodyArray[j].getJointList().get(i) != null && clownBodyArray[j] == clownBodyArray[j]
									.getJointList()
									.get(i).joint.getBodyA() && clownBodyArray[j]
									.getJointList()
									.get(i).joint.getBodyB().getUserData() == "chain") {

							for (int p = 0; p < removeJoins.length; p++) {
								if (chainBodyArray[p] != null) {
									if (!clownBodyArray[j].getJointList().isEmpty()) {
										if (chainBodyArray[p] == clownBodyArray[j]
																						.getJointList()
																						.get(i).joint.getBodyB()) {
									
											removeJoins[p] = 0;
											jointArray[p].getBodyA()
													.getJointList()
													.remove(jointArray[p]);
											jointArray[p].getBodyB()
													.getJointList()
													.remove(jointArray[p]);
											jointArray2[p][0].getBodyB()
													.getJointList()
													.remove(jointArray2[p][0]);
											jointArray2[p][1].getBodyB()
													.getJointList()
													.remove(jointArray2[p][1]);
											scene.detachChild(chainArray[p]);
											mPhysicsWorld
													.destroyJoint(jointArray2[p][0]);
											mPhysicsWorld
													.destroyJoint(jointArray2[p][1]);
											mPhysicsWorld
													.destroyBody(chainBodyArray[p]);
											chainBodyArray[p] = null;

											mPhysicsWorld
													.destroyJoint(jointArray[p]);
											jointArray[p] = null;
										}
									}
								}
							}
						}

					}
				}

				// blastCounter counts destroyed clowns, and -1 keeps this slot from being
				// processed again.
				blastCounter++;
				removeClown[j] = -1;
				scene.detachChild(clownArray[j]);
				mPhysicsWorld.destroyBody(clownBodyArray[j]);
				clownArray[j] = null;
				clownBodyArray[j] = null;
			}
		}
		// A set flag stops the system from spawning; particles already out end through their
		// expire modifiers, and the system stays attached to the scene.
		for (int p = 0; p < particleBlown.size(); p++) {
			if (particleBlown != null) {
				if (particleBlown.get(p)) {
					particleArray.get(p).setParticlesSpawnEnabled(false);
					particleBlown.set(p, false);
				}
			}
		}
	}

	// ############### Particles #################
	public void addCannonParticle(Scene scene, float pX, float pY, int loc,
			int col) {
		// A burst of up to 80 particles, white or red by col, spread sideways and mostly upward,
		// shrinking from 0.3125 to 0.15625 over 1.5 s and living 1 to 2 s. Spawning stops when
		// particleTimer fires 200 ms later, so loc must equal the index this system gets in
		// particleArray, which is the list's size before the add below.
		final PointParticleEmitter particleEmitter = new PointParticleEmitter(
				pX, pY);

		final ParticleSystem particleSystem = new ParticleSystem(
				particleEmitter, 80, 80, 80, mParticleTextureRegion);

		particleEmitter.setCenter(pX, pY);

		if (col == 0) {
			particleSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
		} else {
			particleSystem.addParticleInitializer(new ColorInitializer(1, 0, 0));
		}
		particleSystem.addParticleInitializer(new AlphaInitializer(1));

		particleSystem.addParticleInitializer(new GravityInitializer());
		particleSystem.addParticleInitializer(new VelocityInitializer(-200,
				200, 50, -200));
		particleSystem.addParticleInitializer(new RotationInitializer(0, 0));

		particleSystem.addParticleModifier(new ScaleModifier(
				0.3125f,
				0.15625f, 0, 1.5f));

		if (col == 0) {
			particleSystem.addParticleModifier(new ColorModifier(1, 1, 1, 1, 1,
					1, 0, 0.2f));
		} else {
			particleSystem.addParticleModifier(new ColorModifier(1, 1, 0, 0, 0,
					0, 0, 0.2f));
		}
		particleSystem
				.addParticleModifier(new AlphaModifier(1, 1, 0, 0.2f));

		particleSystem.addParticleModifier(new ExpireModifier(1, 2));

		scene.attachChild(particleSystem);
		particleArray.add(particleSystem);
		particleBlown.add(false);
		Timer pTime = new Timer();
		pTime.schedule(new particleTimer(loc), 200);
	}

	/**
	 * Vibrates for 500 ms, then makes a short spray of up to 40 particles with additive blending,
	 * so overlaps brighten; each lives 0.1 to 0.2 s. As with the cannon burst, loc must be this
	 * system's index in particleArray, and spawning stops after 200 ms.
	 */
	public void addParticle(Scene scene, float pX, float pY, int loc,
			int col) {
		mEngine.vibrate(500);
		final PointParticleEmitter particleEmitter = new PointParticleEmitter(
				pX, pY);

		final ParticleSystem particleSystem = new ParticleSystem(
				particleEmitter, 20, 20, 40, mParticleTextureRegion);

		particleEmitter.setCenter(pX, pY);
		particleSystem.addParticleInitializer(new ColorInitializer(0.2f, 0.2f,
				1));
		particleSystem.addParticleInitializer(new AlphaInitializer(0.5f));

		particleSystem.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE);

		// A vertical velocity of -370 to -430 sends the particles upward, since y grows downward.
		particleSystem.addParticleInitializer(new VelocityInitializer(-400,
				400, -370, -430));
		particleSystem
				.addParticleInitializer(new RotationInitializer(0, 0));

		particleSystem.addParticleModifier(new ScaleModifier(
				0.625f,
				0.0625f, 0, 0.2f));

		// With col 0 the particles start blue and shade toward white within 0.2 s.
		if (col == 0) {
			particleSystem.addParticleModifier(new ColorModifier(0.2f, 1,
					0.2f, 1, 1, 1, 0, 0.2f));
		} else {

			particleSystem.addParticleModifier(new ColorModifier(0, 0, 1, 1, 0,
					0.5f, 0, 0.25f));
			particleSystem.addParticleModifier(new ColorModifier(0, 1, 1, 1,
					0.5f, 1, 0.3f, 0.5f));
		}
		particleSystem.addParticleModifier(new AlphaModifier(.5f, .6f,
				0, 0.2f));

		particleSystem.addParticleModifier(new ExpireModifier(.1f, .2f));
		scene.attachChild(particleSystem);
		particleArray.add(particleSystem);
		particleBlown.add(false);
		Timer pTime = new Timer();
		pTime.schedule(new particleTimer(loc), 200);
	}

	/**
	 * Empty, so taps forwarded by the wallpaper engine do nothing.
	 */
	@Override
	protected void onTap(final int x, final int y) {
	}

	/**
	 * Looks the element up by name in the loaded SVG document and also caches its body in
	 * barrelBody.
	 */
	public static Body getBarrel(String name) {
		barrelBody = mSVGDoc.getElement(name).getBody();
		return barrelBody;
	}

	public static Body getHat(String name) {
		hatBody = mSVGDoc.getElement(name).getBody();
		return hatBody;
	}

	/**
	 * Always looks up the element named "cannon1".
	 */
	public static Body getCannon() {
		return mSVGDoc.getElement("cannon1").getBody();
	}

	/**
	 * The world does not call these; it uses the anonymous ContactListener set in onLoadScene.
	 */
	public void beginContact(final Contact contact) {
	}

	public void endContact(final Contact contact) {
	}

	/**
	 * Part of IUpdateHandler; nothing is reset.
	 */
	public void reset() {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences,
			String pKey) {

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Runs on its Timer's thread, so it only writes into the synchronized particleBlown list;
	 * onUpdate reads the flag and stops the matching system.
	 */
	public class particleTimer extends TimerTask {
		int particleIndex;

		public particleTimer(int i) {
			particleIndex = i;

		}

		@Override
		public void run() {
			particleBlown.set(particleIndex, true);
		}
	}

	/**
	 * Scheduled 2 s after a clown enters a cannon sensor, carrying the clown and cannon ids and
	 * the power parsed from the cannon's user data.
	 */
	public class cannonTimer extends TimerTask {
		int clownId;
		int cannonId;
		float angle;
		float power;
		Scene scene;

		public cannonTimer(int cId, int canId, float ang, float pow,
				Scene pScene) {
			clownId = cId;
			cannonId = canId;
			angle = ang;
			power = pow;
			scene = pScene;
		}

		@Override
		public void run() {
			// This runs on the Timer's own thread, so the launch is handed to the physics world,
			// which runs it on the update thread before its next step. The flag is already 0 if
			// the clown left the cannon sensor within the 2 s, so the launch is skipped. Velocity
			// is (-sin a · power, -cos a · power) from the cannon's angle at firing time. With a =
			// 0 and power 10 that is (0, -10), straight up, since y grows downward.
			mPhysicsWorld.postRunnable(new Runnable() {
				@Override
				public void run() {
					if (blastClown[clownId] == 1 && clownBodyArray[clownId] != null) {
						blastClown[clownId] = 0;
						Vector2 velocity = new Vector2(
								(float) -Math.sin(cannonArray[cannonId].getAngle())
										* power,
								(float) (-Math
										.cos(cannonArray[cannonId].getAngle()) * power));

						clownBodyArray[clownId].setLinearVelocity(velocity);
						cannonAnimation[cannonId].setVisible(true);
						cannonAnimation[cannonId].animate(70);
					}
				}
			});
		}
	}

	/**
	 * eX and eY are the rectangle's width and height. The rotation is set before the body is made,
	 * so the static body takes the shape's angle; it uses the floor fixture, so walls and boxes
	 * collide with it.
	 */
	private void addWall(Scene scene, float sX, float sY, float eX, float eY,
			float rotation) {
		Shape wall = new Rectangle(sX, sY, eX, eY);

		wall.setRotation(rotation);
		PhysicsFactory.createBoxBody(mPhysicsWorld, wall, BodyDef.BodyType.StaticBody,
				LiveWallpaperTemplate.FLOOR_FIXTURE_DEF);
		scene.attachChild(wall);
	}

	@Override
	public void onUnloadResources() {

	}

	@Override
	public void onGamePaused() {

	}

	@Override
	public void onGameResumed() {

	}

	/**
	 * Each wallpaper engine the system asks for wraps the one shared AndEngine engine, with this
	 * service as its offsets listener.
	 */
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new MyBaseWallpaperGLEngine(this);
	}

	/**
	 * Maps the launcher's scroll fraction to the camera's x centre, 960·(xOffset / 2.97) + 80.
	 * xOffset 0 gives 80, so the 160-wide view starts at x 0; 0.5 gives about 241.6; 1 gives about
	 * 403.2, showing x 323 to 483.
	 */
	@Override
	public void offsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		if (mCamera != null) {
			mCamera.setCenter(960 * (xOffset / 2.97f) + 80,
					mCamera.getCenterY());
		}
	}

	/**
	 * A GL wallpaper engine that renders the service's AndEngine engine and passes lifecycle,
	 * command and offset events through to it.
	 */
	protected class MyBaseWallpaperGLEngine extends
			GLWallpaperService.GLEngine {
		private IOffsetsChanged mOffsetsChangedListener = null;
		private RenderSurfaceView.Renderer mRenderer;

		public MyBaseWallpaperGLEngine(IOffsetsChanged pOffsetsChangedListener) {
			super();

			// false asks for an EGL config without a depth buffer.
			this.setEGLConfigChooser(false);

			this.mRenderer = new RenderSurfaceView.Renderer(LiveWallpaperTemplate.this.mEngine);
			this.setRenderer(mRenderer);

			// Continuous rendering redraws the physics scene every frame rather than only on
			// request.
			this.setRenderMode(RENDERMODE_CONTINUOUSLY);

			this.mOffsetsChangedListener = pOffsetsChangedListener;
		}

		@Override
		public Bundle onCommand(final String pAction, final int pX,
				final int pY, final int pZ, final Bundle pExtras,
				final boolean pResultRequested) {
			// Taps go to the service's empty onTap and drops to onDrop; the command is still
			// passed to the superclass afterwards.
			if (pAction.equals(WallpaperManager.COMMAND_TAP)) {
				LiveWallpaperTemplate.this.onTap(pX, pY);
			} else if (pAction.equals(WallpaperManager.COMMAND_DROP)) {
				LiveWallpaperTemplate.this.onDrop(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras,
					pResultRequested);
		}

		@Override
		public void onResume() {
			// The GL surface resumes first, then the AndEngine engine, then the service's own
			// hook; onPause follows the same order.
			super.onResume();

			LiveWallpaperTemplate.this.getEngine().onResume();

			LiveWallpaperTemplate.this.onResume();
		}

		@Override
		public void onPause() {
			super.onPause();

			LiveWallpaperTemplate.this.getEngine().onPause();

			LiveWallpaperTemplate.this.onPause();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Releases the renderer, which holds the AndEngine engine.
			this.mRenderer = null;
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			// The listener is only set in the constructor; the null check covers an engine built
			// without one.
			if (this.mOffsetsChangedListener != null) {
				this.mOffsetsChangedListener.offsetsChanged(xOffset, yOffset,
						xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			}
		}
	}

	/**
	 * Declared here but allocated in onLoadScene before any contact can fire: per juggler and
	 * side, 0 idle, 10 swinging out, 9 swinging back.
	 */
	int[][] animateJuggler;

	/**
	 * Per clown: [0] and [1] target position, [2] 1 while inside a hat sensor, [3] and [4] exit
	 * velocity; a target x of -10 means no move is queued.
	 */
	float[][] clownMove;

	AnimatedSprite fire;
	/**
	 * [hat][0] plays at 75 ms per tile and is rewound at tile 6; [hat][1] plays at 50 ms, is shown
	 * when a clown enters and is hidden again at tile 19.
	 */
	static AnimatedSprite[][] hatAnimations;
}
