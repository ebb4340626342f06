// Stand-in for the B4A runtime's JSONParser class (collections), written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/** Parses JSON text: objects become Map.MyMap, arrays java lists; JSON null stays JSONObject.NULL (text "null"). */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		if (text != null && text.startsWith("\ufeff"))
			text = text.substring(1);
		this.text = text;
	}

	/** Parses the text as a JSON array. */
	public List NextArray() {
		if (text == null)
			throw new RuntimeException("JSONParser should first be initialized.");
		List l = new List();
		try {
			l.setObject(toList(new JSONArray(text.trim())));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return l;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> out = new ArrayList<Object>(a.length());
		for (int i = 0; i < a.length(); i++)
			out.add(convert(a.get(i)));
		return out;
	}

	private static Map.MyMap toMap(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, convert(o.get(k)));
		}
		return m;
	}

	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v);
		if (v instanceof JSONArray)
			return toList((JSONArray) v);
		return v;
	}
}
