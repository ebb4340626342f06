// Stand-in for the B4A runtime's AbsObjectWrapper class, written from its callers in this project.
package anywheresoftware.b4a;

/** Base of every wrapper: holds one native object. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	/** The wrapped object; a wrapper must be initialized before use. */
	@Override
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	public T getObjectOrNull() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts o into the wrapper w and returns w (the code casts the result back). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object ConvertToWrapper(ObjectWrapper<?> w, Object o) {
		((AbsObjectWrapper) w).setObject(o);
		return w;
	}

	/** Wrappers compare by the object they wrap. */
	@Override
	public boolean equals(Object o) {
		return o instanceof AbsObjectWrapper && java.util.Objects.equals(object, ((AbsObjectWrapper<?>) o).object);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(object);
	}

	@Override
	public String toString() {
		if (object == null)
			return "(" + getClass().getSimpleName() + ") Not initialized";
		return "(" + object.getClass().getSimpleName() + "): " + object;
	}
}
