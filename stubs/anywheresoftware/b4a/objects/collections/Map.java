// Stand-in for the B4A runtime's Map class (collections), written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A key/value collection that keeps the order in which keys were first put. */
public class Map extends AbsObjectWrapper<Map.MyMap> {

	/** The map object behind the wrapper (JSONParser produces these for JSON objects). */
	public static class MyMap extends LinkedHashMap<Object, Object> {
		private static final long serialVersionUID = 1L;
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	/** The value of key, or null when the key is missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		MyMap m = getObject();
		return m.containsKey(key) ? m.get(key) : defaultValue;
	}

	/** The values, in key order. */
	public BA.IterableList Values() {
		final ArrayList<Object> values = new ArrayList<Object>(getObject().values());
		return new BA.IterableList() {
			@Override
			public Object Get(int index) {
				return values.get(index);
			}

			@Override
			public int getSize() {
				return values.size();
			}
		};
	}
}
