package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * A Box2D world for the actors of one stage. Each registered actor has a body whose position is
 * the actor's bottom left corner, PPM pixels to the metre both ways. xr() steps the world: an
 * actor moved by code since the last step takes its body along, then every actor takes its
 * body's position.
 */
public class Box2dEngine {
	/** Pixels per metre. */
	public static final float PPM = 100f;

	public World world;
	private Stage stage;
	private float timeStep;
	private int velocityIterations;
	private int positionIterations;
	private Box2DDebugRenderer debugRenderer = null;
	/* bodies of the registered actors; each body's user data is its actor */
	private Array<Body> bodies = new Array<Body>();

	/**
	 * Gravity in metres per second squared; timeStep and the iterations are what xr passes to
	 * World.step. With debugDraw the bodies' outlines are drawn over the stage's camera in xr.
	 */
	public Box2dEngine(Stage stage, float gravityX, float gravityY, boolean doSleep, float timeStep,
			int velocityIterations, int positionIterations, boolean debugDraw) {
		this.stage = stage;
		this.world = new World(new Vector2(gravityX, gravityY), doSleep);
		this.timeStep = timeStep;
		this.velocityIterations = velocityIterations;
		this.positionIterations = positionIterations;
		if (debugDraw) {
			debugRenderer = new Box2DDebugRenderer();
		}
	}

	/**
	 * Gives the actor a body with one box fixture of its current size. category is the fixture's
	 * collision category bits; bodyType is the BodyDef.BodyType ordinal (0 static, 1 kinematic,
	 * 2 dynamic).
	 */
	public Body tj(Actor actor, float friction, float restitution, float density, int category, int bodyType) {
		BodyDef bodyDef = new BodyDef();
		// An ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		bodyDef.type = BodyDef.BodyType.values()[bodyType];
		bodyDef.position.set(actor.getX() / PPM, actor.getY() / PPM);
		Body body = world.createBody(bodyDef);

		float halfWidth = actor.getWidth() / 2 / PPM;
		float halfHeight = actor.getHeight() / 2 / PPM;
		PolygonShape shape = new PolygonShape();
		// The box is offset by its half size so the body's position is its corner, matching the
		// actor's bottom left origin. E.g. a 200 by 100 px actor gives a 2 by 1 m box centred at
		// (1, 0.5) from the body.
		shape.setAsBox(halfWidth, halfHeight, new Vector2(halfWidth, halfHeight), 0);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.friction = friction;
		fixtureDef.restitution = restitution;
		fixtureDef.density = density;
		fixtureDef.filter.categoryBits = (short) category;
		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so the shape can be freed here.
		shape.dispose();

		body.setUserData(actor);
		bodies.add(body);
		return body;
	}

	public void xr() {
		for (Body body : bodies) {
			Actor actor = (Actor) body.getUserData();
			Vector2 position = body.getPosition();
			// the actor no longer stands where the last step left it: it was moved by code
			if (actor.getX() != position.x * PPM || actor.getY() != position.y * PPM) {
				body.setTransform(actor.getX() / PPM, actor.getY() / PPM, body.getAngle());
			}
		}
		// Moved bodies are placed first, so the step starts from where code put the actors.
		world.step(timeStep, velocityIterations, positionIterations);
		for (Body body : bodies) {
			Vector2 position = body.getPosition();
			((Actor) body.getUserData()).setPosition(position.x * PPM, position.y * PPM);
		}
		if (debugRenderer != null) {
			// The camera matrix is copied and scaled so metres are drawn at PPM pixels, leaving
			// the stage's camera unchanged.
			debugRenderer.render(world, stage.getCamera().combined.cpy().scl(PPM));
		}
	}
}
