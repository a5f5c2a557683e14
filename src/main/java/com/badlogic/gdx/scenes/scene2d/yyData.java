package com.badlogic.gdx.scenes.scene2d;

import java.util.HashMap;

/**
 * Named values a widget or stage carries for the game (sj / sjcz).
 */
public class yyData extends HashMap<String, Object> {
}
