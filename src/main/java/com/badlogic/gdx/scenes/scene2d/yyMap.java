package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

/**
 * Actor that draws the tiled map dt, at world origin, through the camera of its stage.
 */
public class yyMap extends yy {
	public TiledMap dt;
	private OrthogonalTiledMapRenderer renderer = null;

	/**
	 * Adds this actor to the stage, drawing dt with the stage's batch.
	 */
	public void loadMap(Stage stage) {
		renderer = new OrthogonalTiledMapRenderer(dt, stage.getBatch());
		stage.addActor(this);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Before loadMap there is no renderer and only the base draw runs.
		if (renderer == null) return;
		// the renderer begins and ends the batch itself
		batch.end();
		// The stage must have an OrthographicCamera; any other camera type throws
		// ClassCastException.
		renderer.setView((OrthographicCamera) getStage().getCamera());
		renderer.render();
		batch.begin();
	}
}
