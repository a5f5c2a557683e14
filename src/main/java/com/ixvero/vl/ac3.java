package com.ixvero.vl;

import i.zenrovia.app.widget.Main;

/**
 * The screen main2 switches to when the enemy's bar reaches 0.
 */
public class ac3 extends Main {
	public ac3(zenrovia.app.Main main){
		// Passes 800 and 480 to Main, as ac does.
		super(main,800,480);
	}
}
