/*
 * Gives null-tolerant access to org.json trees. The methods check whether the element passed in is
 * a JSONObject, keyed by index.toString(), or a JSONArray, indexed by ValueUtils.toInt(index).
 * Anything else, or an org.json call that throws, yields null, false or -1 instead of an
 * exception. The json field holds the root handed in by StringUtils' parser, and callers pass it
 * or the nested values they read back in as element.
 */
package zenrovia.app;

import android.os.Build;

import i.zenrovia.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonWrapper
{
	public JSONObject json;
	final StringUtils owner;
	
	public JsonWrapper (StringUtils ownerArg, JSONObject jsonArg)
	{
		owner = ownerArg;
		json = jsonArg;
	}
	
	/**
	 * Serialises either kind of container with toString; any other value, including a string or
	 * number leaf, yields null.
	 */
	public String json (Object element)
	{
		if (element instanceof JSONObject)
		{
			return ((JSONObject) element).toString ();
		}
		else if (element instanceof JSONArray)
		{
			return ((JSONArray) element).toString ();
		}
		return null;
	}
	
	public boolean 删除 (Object element, Object index)
	{
		if (element instanceof JSONObject)
		{
			((JSONObject) element).remove (index.toString ());
		}
		else if (element instanceof JSONArray)
		{
			// JSONArray.remove exists only from API 19, so older devices get false and the array
			// is left untouched.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				try {((JSONArray) element).remove (ValueUtils.toInt (index));}
				catch (Exception e) {e.printStackTrace ();}
			}
			else return false;
		}
		else return false;
		
		// Reached for an object, or for an array on API 19+, even when the array removal threw and
		// was caught.
		return true;
	}
	
	public JSONObject 对象 (Object element, Object index)
	{
		try
		{
			if (element instanceof JSONObject)
			{
				return ((JSONObject) element).getJSONObject (index.toString ());
			}
			else if (element instanceof JSONArray)
			{
				return ((JSONArray) element).getJSONObject (ValueUtils.toInt (index));
			}
		}
		catch (Exception e) {e.printStackTrace ();}
		return null;
	}
	
	public JSONArray 对象列表 (Object element, Object index)
	{
		try
		{
			if (element instanceof JSONObject)
			{
				return ((JSONObject) element).getJSONArray (index.toString ());
			}
		}
		catch (Exception e) {e.printStackTrace ();}
		return null;
	}
	
	public Object 获取 (Object element, Object index)
	{
		try
		{
			if (element instanceof JSONObject)
			{
				return ((JSONObject) element).get (index.toString ());
			}
			else if (element instanceof JSONArray)
			{
				return ((JSONArray) element).get (ValueUtils.toInt (index));
			}
		}
		catch (Exception e) {e.printStackTrace ();}
		return null;
	}
	
	public Object 设置 (Object element, Object index, Object set)
	{
		try
		{
			if (element instanceof JSONObject)
			{
				// The value is always stored in its string form, so a later 获取 returns a String,
				// not the original number or container.
				return ((JSONObject) element).put (index.toString (), set.toString ());
			}
			else if (element instanceof JSONArray)
			{
				return ((JSONArray) element).put (ValueUtils.toInt (index), set.toString ());
			}
		}
		catch (Exception e) {e.printStackTrace ();}
		return null;
	}
	
	public int 长度 (Object element)
	{
		if (element instanceof JSONObject)
		{
			return ((JSONObject) element).length ();
		}
		else if (element instanceof JSONArray)
		{
			return ((JSONArray) element).length ();
		}
		// -1 separates a non-container from an empty container, which reports 0.
		return -1;
	}
}
