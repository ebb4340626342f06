// Stand-in for the B4A runtime's ObjectWrapper interface, written from its callers in this project.
package anywheresoftware.b4a;

/** Something that wraps a native object. */
public interface ObjectWrapper<T> {
	T getObject();
}
