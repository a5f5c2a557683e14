/*
 * Exposes string helpers to scripts. Every method except the JSON and regex ones forwards its
 * arguments unchanged to an inherited method of zf. The instance passes itself as the owner of
 * each JsonWrapper and RegexPattern it creates, and the GameInfo it is built from goes straight to
 * the superclass.
 */
package zenrovia.app;

import i.zenrovia.util.ValueUtils;

import org.json.JSONObject;

public class StringUtils extends zf
{
	public StringUtils (GameInfo info)
	{
		super (info);
	}
	
	/**
	 * source is converted with toString, so any object whose text is a JSON object literal parses.
	 * Malformed text, text holding a JSON array, or a null source throws inside the try, gets
	 * printed, and ends in null rather than a wrapper.
	 */
	public JsonWrapper json解析 (Object source)
	{
		JSONObject parsed = null;
		try
		{
			parsed = new JSONObject (source.toString ());
		}
		catch (Exception e) {e.printStackTrace ();}
		// Callers get either a wrapper with a non-null json field or null, never a wrapper around
		// nothing.
		if (parsed != null)
		{
			return new JsonWrapper (this, parsed);
		}
		return null;
	}
	
	public int 倒查 (Object plain, Object seek)
	{
		return dc (plain, seek);
	}
	
	public int 倒查 (Object plain, Object seek, Object from)
	{
		return dc (plain, seek, from);
	}
	
	public String[] 分割 (Object input, Object seperator)
	{
		return fg (input, seperator);
	}
	
	public String[] 分割 (Object input, Object seperator, Object limit)
	{
		return fg (input, seperator, limit);
	}
	
	public String 去除头尾空白 (Object input)
	{
		return qctwkg (input);
	}
	
	public String 取出 (Object input, Object start)
	{
		return qc (input, start);
	}
	
	public String 取出 (Object input, Object start, Object end)
	{
		return qc (input, start, end);
	}
	
	public String 字符 (int codePoint)
	{
		return zf (codePoint);
	}
	
	public String 字符 (String input)
	{
		return zf (input);
	}
	
	public boolean 存在 (Object plain, Object input)
	{
		return cz (plain, input);
	}
	
	public String 替换 (Object input, Object old, Object replace)
	{
		return th (input, old, replace);
	}
	
	public String 替换 (Object input, Object old, Object replace, Object loop)
	{
		return th (input, old, replace, loop);
	}
	
	public boolean 查开头 (Object plain, Object seek)
	{
		return ckt (plain, seek);
	}
	
	public boolean 查结尾 (Object plain, Object seek)
	{
		return cjw (plain, seek);
	}
	
	public int 查询 (Object plain, Object seek)
	{
		return cx (plain, seek);
	}
	
	public int 查询 (Object plain, Object seek, Object from)
	{
		return cx (plain, seek, from);
	}
	
	/**
	 * input and pattern are stringified and formats goes through ValueUtils.toInt before
	 * RegexPattern sees them, so a null input or pattern throws here rather than inside the
	 * pattern.
	 */
	public RegexPattern 正则表达式 (Object input, Object pattern, Object formats)
	{
		return new RegexPattern (this, input.toString (),
				pattern.toString (), ValueUtils.toInt (formats));
	}
	
	public boolean 等于 (Object first, Object second)
	{
		return dy (first, second);
	}
	
	public String 转换大写 (Object input)
	{
		return zhdx (input);
	}
	
	public String 转换小写 (Object input)
	{
		return zhxx (input);
	}
	
	public int 长度 (Object input)
	{
		return cd (input);
	}
	
	public long 随机数 (Object min, Object max)
	{
		return sjs (min, max);
	}
}
