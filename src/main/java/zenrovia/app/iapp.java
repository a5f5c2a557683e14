package zenrovia.app;

/**
 * Holds every built-in component of a screen under one name; widget.Main fills the fields with
 * the same instances it keeps itself.
 */
public class iapp
{
	/**
	 * Every field is null until widget.Main fills it.
	 */
	public st st;
	public gj gj;
	public sj sj;
	public wj wj;
	public wl wl;
	public xt xt;
	public zf zf;
	public zy zy;

	public Tool 工具;
	public DataTool 数据;
	public 文件 文件;
	public 网络 网络;
	public 系统 系统;
	public StringUtils 字符;
	public 资源 资源;
}
