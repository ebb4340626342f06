// Stand-in for the B4A runtime's B4AClass interface, written from its callers in this project.
package anywheresoftware.b4a;

/** Marks a class module. */
public interface B4AClass {

	/** Base of class modules: each instance holds its own BA. */
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
