// Stand-in for the B4A runtime's LayoutBuilder class, written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Loads layout files (LoadLayout) and serves the designer scripts (LS_* classes): AutoScale with
 * setScaleRate and scaleAll.
 * <p>
 * A layout is res/layout/&lt;name&gt;.xml: an AbsoluteLayout whose children sit at layout_x/layout_y;
 * nested AbsoluteLayouts are panels. A FrameLayout whose module field is a custom view (a class with
 * _designercreateview, or a library class with DesignerCreateView) is that custom view; its tag holds
 * the designer properties as "key=value;key=value".
 */
public class LayoutBuilder {
	/** AutoScale rate of the script being run. */
	private static double scaleRate;
	/** Size of the parent that the script being run lays out. */
	private static int scriptWidth, scriptHeight;

	/** Sets the AutoScale rate (0: no scaling, 1: scale with the screen size). */
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales the position, size and text size of every view with the AutoScale factor
	 * 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1).
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = autoScale();
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<?> vw = va.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			if (lp.width >= 0)
				vw.setWidth((int) (lp.width * scale));
			if (lp.height >= 0)
				vw.setHeight((int) (lp.height * scale));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	private static double autoScale() {
		int w = scriptWidth, h = scriptHeight;
		if (w <= 0 || h <= 0) {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			w = dm.widthPixels;
			h = dm.heightPixels;
		}
		double delta = (w + h) / ((320 + 430) * (double) BALayout.getDeviceScale()) - 1;
		return 1 + scaleRate * delta;
	}

	/** A view's text size as set by the designer script (sp). */
	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	/** One view of a layout, as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	// ---- LoadLayout ----

	/**
	 * Loads layout file name into parent for the module of ba: moves its views into parent, binds each
	 * view with an id to the module's field _&lt;id&gt; (hooking the view's events to the module's subs
	 * &lt;id&gt;_...), creates the custom views, then runs the layout's designer script.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		Context ctx = ba.context;
		Resources res = ctx.getResources();
		String pkg = BA.applicationContext != null ? BA.applicationContext.getPackageName() : ctx.getPackageName();
		String file = name.toLowerCase(Locale.US);
		int layoutId = res.getIdentifier(file, "layout", pkg);
		if (layoutId == 0)
			throw new RuntimeException("Layout file not found: " + name);
		View root = LayoutInflater.from(ctx).inflate(layoutId, null, false);
		ArrayList<View> views = new ArrayList<View>();
		if (root instanceof ViewGroup) {
			if (root.getBackground() != null)
				parent.setBackground(root.getBackground());
			moveChildren((ViewGroup) root, parent, views);
		} else {
			parent.addView(root, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			views.add(root);
		}

		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Class<?> moduleClass = module != null ? module.getClass() : classOf(ba.className);
		LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (View v : views) {
			if (v.getId() == View.NO_ID)
				continue;
			String id;
			try {
				id = res.getResourceEntryName(v.getId()).toLowerCase(Locale.US);
			} catch (Resources.NotFoundException e) {
				continue; // an id that is not a resource name: not a designer view
			}
			ViewWrapper<?> vw = bind(v, id, ba, module, moduleClass, name);
			map.put(id, new ViewWrapperAndAnchor(vw));
		}
		runScript(name, moduleClass, map, parent, ba);
	}

	/**
	 * Moves the children of a layout group into a BALayout, with the same position and size; nested
	 * AbsoluteLayouts become BALayout panels. views gets every view moved, parents before children.
	 */
	@SuppressWarnings("deprecation") // AbsoluteLayout is the layout files' format
	private static void moveChildren(ViewGroup from, ViewGroup to, ArrayList<View> views) {
		while (from.getChildCount() > 0) {
			View child = from.getChildAt(0);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			from.removeViewAt(0);
			int left = 0, top = 0;
			if (lp instanceof AbsoluteLayout.LayoutParams) {
				left = ((AbsoluteLayout.LayoutParams) lp).x;
				top = ((AbsoluteLayout.LayoutParams) lp).y;
			} else if (lp instanceof ViewGroup.MarginLayoutParams) {
				left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
			View moved = child;
			if (child.getClass() == AbsoluteLayout.class) { // a panel (WebView is an AbsoluteLayout too)
				BALayout panel = new BALayout(child.getContext());
				copyLook(child, panel);
				panel.setTag(child.getTag());
				moved = panel;
			}
			to.addView(moved, new BALayout.LayoutParams(left, top, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT
					: lp.width, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
			views.add(moved);
			if (moved != child)
				moveChildren((ViewGroup) child, (ViewGroup) moved, views);
		}
	}

	private static void copyLook(View from, View to) {
		to.setId(from.getId());
		to.setBackground(from.getBackground());
		to.setVisibility(from.getVisibility());
		to.setEnabled(from.isEnabled());
		to.setPadding(from.getPaddingLeft(), from.getPaddingTop(), from.getPaddingRight(), from.getPaddingBottom());
	}

	/**
	 * Binds the view to the module's field _&lt;id&gt; and hooks its events; returns the wrapper the
	 * designer script gets.
	 */
	private static ViewWrapper<?> bind(View v, String id, BA ba, Object module, Class<?> moduleClass, String layout) {
		Field field = moduleClass == null ? null : findField(moduleClass, "_" + id);
		Class<?> type = field == null ? null : field.getType();
		if (field != null && module == null && !Modifier.isStatic(field.getModifiers()))
			field = null; // no instance to put it in
		try {
			if (type != null && ViewWrapper.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
				ViewWrapper<?> vw = (ViewWrapper<?>) type.getDeclaredConstructor().newInstance();
				Class<?> viewType = viewTypeOf(type);
				if (!viewType.isInstance(v))
					throw new RuntimeException("Layout " + layout + ": view '" + id + "' is a "
							+ v.getClass().getSimpleName() + " but the module's field _" + id + " is a "
							+ type.getSimpleName() + ".");
				if (v.getTag() == null)
					v.setTag(""); // a designer view's Tag is an empty string unless the designer sets one
				setObject(vw, v);
				vw.innerInitialize(ba, id, true);
				if (field != null)
					field.set(module, vw);
				return vw;
			}
			// a custom view: a class module's (_designercreateview) or a library's (DesignerCreateView)
			Method classCreate = type == null ? null : findMethod(type, "_designercreateview", 3);
			Method create = classCreate != null || type == null ? classCreate : findMethod(type, "DesignerCreateView", 3);
			if (create != null) {
				BALayout base = toBase(v);
				Object cv = type.getDeclaredConstructor().newInstance();
				if (create == classCreate)
					invoke(findMethod(type, "_initialize", 3), cv, ba,
							module instanceof Activity ? module.getClass() : module != null ? module : moduleClass, id);
				else
					invoke(findMethod(type, "Initialize", 2), cv, ba, id);
				PanelWrapper basew = panel(base);
				invoke(create, cv, basew, label(base.getContext()), props(v));
				if (field != null)
					field.set(module, cv);
				return basew;
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Layout " + layout + ": cannot bind view '" + id + "': " + e, e);
		}
		// no field (or a field of another kind): the view still raises its events
		ViewWrapper<?> vw = wrapperFor(v);
		setObject(vw, v);
		vw.innerInitialize(ba, id, true);
		return vw;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void setObject(ViewWrapper vw, View v) {
		vw.setObject(v);
	}

	/** The kind of view a wrapper class holds: the return type of its createView. */
	private static Class<?> viewTypeOf(Class<?> wrapper) {
		for (Class<?> c = wrapper; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod("createView", Context.class).getReturnType();
			} catch (NoSuchMethodException e) {
				// declared further up
			}
		}
		return View.class;
	}

	/** A wrapper matching the view's class, for views the module has no field for. */
	private static ViewWrapper<?> wrapperFor(View v) {
		if (v instanceof AutoCompleteTextView)
			return new AutoCompleteEditTextWrapper();
		if (v instanceof EditText)
			return new EditTextWrapper();
		if (v instanceof Button)
			return new ButtonWrapper();
		if (v instanceof TextView)
			return new LabelWrapper();
		if (v instanceof ImageView)
			return new ImageViewWrapper();
		if (v instanceof ListView)
			return new ListViewWrapper();
		if (v instanceof Spinner)
			return new SpinnerWrapper();
		if (v instanceof ScrollView)
			return new ScrollViewWrapper();
		if (v instanceof WebView)
			return new WebViewWrapper();
		if (v instanceof ProgressBar)
			return new ProgressBarWrapper();
		if (v instanceof ViewGroup)
			return new PanelWrapper();
		return new ConcreteViewWrapper();
	}

	/** The custom view's base panel, in place of the layout's placeholder. */
	private static BALayout toBase(View placeholder) {
		if (placeholder instanceof BALayout)
			return (BALayout) placeholder;
		BALayout base = new BALayout(placeholder.getContext());
		copyLook(placeholder, base);
		ViewGroup parent = (ViewGroup) placeholder.getParent();
		int index = parent.indexOfChild(placeholder);
		ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
		parent.removeViewAt(index);
		parent.addView(base, index, lp);
		return base;
	}

	private static PanelWrapper panel(BALayout base) {
		PanelWrapper p = new PanelWrapper();
		p.setObject(base);
		return p;
	}

	private static LabelWrapper label(Context ctx) {
		LabelWrapper l = new LabelWrapper();
		l.setObject(new TextView(ctx));
		return l;
	}

	/** The designer properties from the placeholder's tag "key=value;key=value" (numbers as Integer). */
	private static Map props(View placeholder) {
		Map m = new Map();
		m.Initialize();
		Object tag = placeholder.getTag();
		if (tag == null)
			return m;
		for (String pair : tag.toString().split(";")) {
			int eq = pair.indexOf('=');
			if (eq <= 0)
				continue;
			String key = pair.substring(0, eq).trim();
			String value = pair.substring(eq + 1).trim();
			Object v;
			try {
				v = Integer.valueOf(Integer.parseInt(value));
			} catch (NumberFormatException e) {
				v = value;
			}
			m.Put(key, v);
		}
		return m;
	}

	/** Runs &lt;module package&gt;.designerscripts.LS_&lt;name&gt;.LS_general when the class exists. */
	private static void runScript(String name, Class<?> moduleClass, LinkedHashMap<String, ViewWrapperAndAnchor> map,
			ViewGroup parent, BA ba) {
		if (moduleClass == null)
			return;
		String pkg = moduleClass.getPackage() != null ? moduleClass.getPackage().getName() : "";
		Class<?> script;
		try {
			script = Class.forName((pkg.isEmpty() ? "" : pkg + ".") + "designerscripts.LS_" + name.toLowerCase(Locale.US),
					true, moduleClass.getClassLoader());
		} catch (ClassNotFoundException e) {
			return; // the layout has no script
		}
		int w = size(parent, true, ba), h = size(parent, false, ba);
		int oldW = scriptWidth, oldH = scriptHeight;
		double oldRate = scaleRate;
		scriptWidth = w;
		scriptHeight = h;
		scaleRate = 0;
		try {
			Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			invoke(m, null, map, w, h, BALayout.getDeviceScale());
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(script.getName() + " has no LS_general.", e);
		} finally {
			scriptWidth = oldW;
			scriptHeight = oldH;
			scaleRate = oldRate;
		}
	}

	/**
	 * The width (or height) of the view the layout goes into: its own size, else its parent's, else the
	 * activity window's or the display's.
	 */
	private static int size(View v, boolean width, BA ba) {
		for (View cur = v; cur != null;) {
			ViewGroup.LayoutParams lp = cur.getLayoutParams();
			int d = lp == null ? -1 : width ? lp.width : lp.height;
			if (d > 0)
				return d;
			int actual = width ? cur.getWidth() : cur.getHeight();
			if (actual > 0)
				return actual;
			ViewParent p = cur.getParent();
			cur = p instanceof View ? (View) p : null;
		}
		Activity a = ba.getActivity();
		if (a != null && a.getWindow() != null) {
			View decor = a.getWindow().getDecorView();
			int d = width ? decor.getWidth() : decor.getHeight();
			if (d > 0)
				return d;
		}
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	private static Class<?> classOf(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException | RuntimeException e) {
			return null;
		}
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	private static Method findMethod(Class<?> cls, String name, int params) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterTypes().length == params) {
					m.setAccessible(true);
					return m;
				}
		return null;
	}

	/** Calls m; what it throws comes out as a RuntimeException. */
	private static Object invoke(Method m, Object target, Object... args) {
		if (m == null)
			throw new RuntimeException("Custom view without the method it needs.");
		return BA.invokeSub(m, target, args);
	}
}
