// Stand-in for the B4A library Reflection class, written from its callers in this project.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls methods of the object in Target by name. */
public class Reflection {
	public Object Target;

	/** Calls the method without parameters on Target and returns its result. */
	public Object RunMethod(String method) throws Exception {
		return invoke(findMethod(Target.getClass(), method, new Class<?>[0]), new Object[0]);
	}

	/**
	 * Calls the method with one parameter of the given type ("java.lang.int" and the like name the
	 * primitive types), the value given as text.
	 */
	public Object RunMethod2(String method, String param, String type) throws Exception {
		Class<?> t = typeOf(type);
		return invoke(findMethod(Target.getClass(), method, new Class<?>[] { t }),
				new Object[] { valueOf(param, t) });
	}

	private Object invoke(Method m, Object[] args) throws Exception {
		try {
			return m.invoke(Target, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof Exception)
				throw (Exception) c;
			throw (Error) c;
		}
	}

	private static Method findMethod(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
		try {
			return cls.getMethod(name, types);
		} catch (NoSuchMethodException e) {
			for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
				try {
					Method m = c.getDeclaredMethod(name, types);
					m.setAccessible(true);
					return m;
				} catch (NoSuchMethodException ignored) {
				}
			}
			throw e;
		}
	}

	private static Class<?> typeOf(String type) throws ClassNotFoundException {
		String t = type.startsWith("java.lang.") ? type.substring("java.lang.".length()) : type;
		switch (t) {
		case "int": return int.class;
		case "long": return long.class;
		case "short": return short.class;
		case "byte": return byte.class;
		case "float": return float.class;
		case "double": return double.class;
		case "boolean": return boolean.class;
		case "char": return char.class;
		default: return Class.forName(type);
		}
	}

	private static Object valueOf(String s, Class<?> t) {
		if (t == String.class || t == CharSequence.class || t == Object.class)
			return s;
		if (t == int.class || t == Integer.class)
			return (int) Double.parseDouble(s);
		if (t == long.class || t == Long.class)
			return (long) Double.parseDouble(s);
		if (t == short.class || t == Short.class)
			return (short) Double.parseDouble(s);
		if (t == byte.class || t == Byte.class)
			return (byte) Double.parseDouble(s);
		if (t == float.class || t == Float.class)
			return Float.parseFloat(s);
		if (t == double.class || t == Double.class)
			return Double.parseDouble(s);
		if (t == boolean.class || t == Boolean.class)
			return Boolean.parseBoolean(s);
		if (t == char.class || t == Character.class)
			return s.charAt(0);
		throw new RuntimeException("Cannot pass text as " + t.getName());
	}
}
