// Stand-in for the B4A library JavaObject class, written from its callers in this project.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Calls any method of the wrapped object, or static methods of a class (InitializeStatic). */
public class JavaObject extends AbsObjectWrapper<Object> {

	/** Wraps the class itself, to call its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** Calls the method whose parameters accept the arguments (null args: none) and returns its result. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Object o = getObject();
		boolean isStatic = o instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
		Method m = find(cls, method, args, isStatic);
		if (m == null)
			throw new RuntimeException("Method not found: " + cls.getName() + "." + method + " with " + args.length
					+ " argument(s).");
		try {
			return m.invoke(isStatic ? null : o, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof Exception)
				throw (Exception) c;
			throw (Error) c;
		}
	}

	private static Method find(Class<?> cls, String name, Object[] args, boolean isStatic) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (!m.getName().equals(name) || m.getParameterTypes().length != args.length)
					continue;
				if (isStatic != Modifier.isStatic(m.getModifiers()))
					continue;
				if (!accepts(m.getParameterTypes(), args))
					continue;
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = box(types[i]);
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class) return Integer.class;
		if (t == long.class) return Long.class;
		if (t == boolean.class) return Boolean.class;
		if (t == float.class) return Float.class;
		if (t == double.class) return Double.class;
		if (t == short.class) return Short.class;
		if (t == byte.class) return Byte.class;
		if (t == char.class) return Character.class;
		return t;
	}
}
