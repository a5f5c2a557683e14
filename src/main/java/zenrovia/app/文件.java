/*
 * File component that adds nothing to wj; its constructor hands the game info on to wj.
 */
package zenrovia.app;

public class 文件 extends wj
{
	public 文件(GameInfo info)
	{
		super(info);
	}
}
