package zenrovia.app;

/**
 * File component base; it only keeps the game info it is built with.
 */
public class wj
{
	/**
	 * Package-private, so only classes in zenrovia.app can reach it.
	 */
	GameInfo gameInfo = null;

	public wj(GameInfo info)
	{
		gameInfo = info;
	}
}
