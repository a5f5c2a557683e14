package com.ixvero.vl;

import i.zenrovia.app.widget.Main;

/**
 * The screen main2 switches to when our bar reaches 0.
 */
public class ac extends Main {
	public ac(zenrovia.app.Main main){
		// Passes 800 and 480 to Main, as ac3 does.
		super(main,800,480);
	}
}
