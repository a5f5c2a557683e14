package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

/**
 * Builds actions that move the actor given here, wherever they are added (yy.jdz or wt.jdz).
 * With enableCache the actions come from libGDX's pools and go back when they finish.
 */
public class dz {
	private Actor actor;
	private boolean enableCache;

	public dz(Actor actor) {
		this(actor, false);
	}

	public dz(Actor actor, boolean enableCache) {
		this.actor = actor;
		this.enableCache = enableCache;
	}

	/**
	 * Moves the actor's bottom left corner to (x, y) over duration seconds; the action is only
	 * built here, jdz starts it.
	 */
	public MoveToAction yd(float x, float y, float duration) {
		// Actions.action also sets the pool on the action, which returns it there once it is
		// removed from the actor.
		MoveToAction action = enableCache ? Actions.action(MoveToAction.class) : new MoveToAction();
		action.setPosition(x, y);
		action.setDuration(duration);
		// The target stays set when the action is added to another actor.
		action.setTarget(actor);
		return action;
	}
}
