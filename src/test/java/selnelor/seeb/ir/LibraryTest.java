/*
 * Tests library pieces directly on a launched main screen. It covers scrollingtext moving a
 * label's text with its timer, a combobox built in code that filters, sorts and hands a pick to
 * the Picks object, and every designer layout loading together with its script. Each test saves an
 * account first, so that launch shows main, whose activityBA and _activity the pieces are attached
 * to. The placement checks load layouts into a 1000 by 1000 panel and read the layout parameters
 * the scripts set.
 */
package selnelor.seeb.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import B4A.ScrollingLabels.scrollingtext;
import b4a.exampjrrle.combobox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The combobox from code, scrollingtext and the designer scripts, on the running launcher. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	@Test
	public void scrollingTextMovesLeftWithItsTimerAndWraps() throws Exception {
		// With a saved account, launch stays on main instead of opening setup.
		Shop.saveAccount("09120000009", "secret1");
		main m = (main) Shop.launch();
		LabelWrapper label = new LabelWrapper();
		label.Initialize(m.activityBA, "label");
		label.setTag("news");
		// The label is 200 wide and 40 high; that width sets the source rectangle's width.
		m._activity.AddView(label.getObject(), 0, 0, 200, 40);
		scrollingtext st = new scrollingtext();
		st._initialize(m.activityBA);
		// The step is 2 pixels per tick, the text holds a line break, and the label is registered
		// under its tag "news".
		scrollingtext._scrollinglabel s = st._startscrolling(label, "Welcome" + Common.CRLF + "to the shop", true, 2,
				new CanvasWrapper.BitmapWrapper(), Common.Colors.White);
		assertEquals(0, s.SrcRect.getLeft());
		Shop.idle(100); // five ticks of 20 ms
		assertEquals(10, s.SrcRect.getLeft());
		// 10 + 200: the window onto the bitmap keeps the label's width as it slides.
		assertEquals(210, s.SrcRect.getRight());
		// end is the offset at which the text has fully passed the label; 20 ms per tick at 2
		// pixels per tick needs 20 × end / 2 ms to reach it.
		int end = s.Bitmap.getWidth() + 200;
		Shop.idle(20L * end / 2);
		assertTrue("wrapped to the start", s.SrcRect.getLeft() < end - 200);
		// the same tag replaces the label's entry
		st._startscrolling(label, "again", false, 2, new CanvasWrapper.BitmapWrapper(), Common.Colors.White);
		// Scrolling a label with a tag already in the list replaces that entry instead of adding a
		// second one.
		assertEquals(1, st._labellist.getSize());
	}

	/** The module that a combobox made from code reports its picks to. */
	public static class Picks {
		/**
		 * Static, so that the test can read the picks after the combobox has called the handler.
		 */
		static final List<Object> picked = new ArrayList<>();

		/**
		 * The name is the event name "fruit", given to _initialize, followed by _itemclick; the
		 * combobox reaches this method by that name and passes the picked value.
		 */
		public String _fruit_itemclick(Object value) {
			picked.add(value);
			return "";
		}
	}

	@Test
	public void comboboxFromCodeFiltersSortsAndHandsOnAPick() throws Exception {
		Shop.saveAccount("09120000009", "secret1");
		main m = (main) Shop.launch();
		combobox cb = new combobox();
		cb._initialize(m.activityBA, new Picks(), "fruit");
		// Placed at 10,60 with a size of 300 by 400 inside main's activity.
		cb._addtoparent(m._activity, 10, 60, 300, 400);
		anywheresoftware.b4a.objects.collections.List fruit = new anywheresoftware.b4a.objects.collections.List();
		fruit.Initialize();
		for (String f : new String[] { "pear", "apple", "fig" })
			fruit.Add(f);
		cb._addall(fruit);
		// The idle lets the list appear; after adding items, the searcher, its exit button and the
		// list are all shown.
		Shop.idle(100);
		ListView lv = cb._listview.getObject();
		EditText searcher = cb._searcher.getObject();
		assertTrue(searcher.isShown() && cb._searcherexit.getObject().isShown() && lv.isShown());
		searcher.setText("p");
		// The filter keeps items that contain "p", in the order they were added.
		assertEquals(List.of("pear", "apple"), shown(lv));
		searcher.setText("kiwi");
		assertEquals(List.of(), shown(lv));
		assertEquals("هیچ آیتمی یافت نشد", ShadowToast.getTextOfLatestToast());
		cb._sort(false);
		// _sort(false) orders the items descending.
		assertEquals(List.of("pear", "fig", "apple"), shown(lv));
		// Position 1 after the sort is fig; the pick reaches Picks and hides the combobox's base.
		lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
		assertEquals(List.of("fig"), Picks.picked);
		assertEquals(View.GONE, cb._getbase().getObject().getVisibility());
		cb._visible(true);
		cb._searcherexit.getObject().performClick();
		assertEquals(View.GONE, cb._getbase().getObject().getVisibility());
	}

	/**
	 * Reads the adapter's items, which are the filtered items the list currently shows.
	 */
	private static List<String> shown(ListView lv) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			items.add(String.valueOf(lv.getAdapter().getItem(i)));
		return items;
	}

	@Test
	public void everyDesignerLayoutLoadsWithItsScript() throws Exception {
		Shop.saveAccount("09120000009", "secret1");
		main m = (main) Shop.launch();
		String[] layouts = { "main", "lmain", "maini1", "scroll", "setupcostmer", "kharid", "foroosh", "upgrade", "naghd",
				"naghdi", "factorshow", "factor", "voroodkalaha", "anbargeda", "moteamelha", "cam1", "search",
				"layout_upload", "l" };
		for (String name : layouts) {
			PanelWrapper panel = new PanelWrapper();
			panel.Initialize(m.activityBA, "");
			m._activity.AddView(panel.getObject(), 0, 0, 480, 800);
			panel.LoadLayout(name, m.activityBA);
			// "search" is exempt from the check because it loads with no child views.
			assertTrue(name, name.equals("search") || ((ViewGroup) panel.getObject()).getChildCount() > 0);
		}
		// LS_main sets label1's text size and centres it
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(m.activityBA, "");
		m._activity.AddView(panel.getObject(), 0, 0, 480, 800);
		panel.LoadLayout("main", m.activityBA);
		android.widget.TextView label1 = (android.widget.TextView) ((ViewGroup) panel.getObject())
				.findViewById(m.getResources().getIdentifier("label1", "id", m.getPackageName()));
		// The text size in pixels divided by scaledDensity gives 12 sp.
		assertEquals(12f, label1.getTextSize() / m.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		// the worked figures of the scripts' comments, on a 1000 by 1000 panel
		assertEquals("410,390", place(m, "kharid", "label3"));
		assertEquals("420,380", place(m, "kharid", "option3"));
		assertEquals("10,700", place(m, "foroosh", "option0"));
		assertEquals("1300,450", place(m, "factor", "label1"));
		assertEquals(900, ((BALayout.LayoutParams) find(m, "anbargeda", "ragham").getLayoutParams()).top);
	}

	/**
	 * Each call loads a new panel of 1000 by 1000, the size the expected figures assume, and looks
	 * the view up by its resource id name.
	 */
	private static View find(main m, String layout, String id) {
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(m.activityBA, "");
		m._activity.AddView(panel.getObject(), 0, 0, 1000, 1000);
		panel.LoadLayout(layout, m.activityBA);
		return ((ViewGroup) panel.getObject()).findViewById(m.getResources().getIdentifier(id, "id", m.getPackageName()));
	}

	/** left,width of the view after its layout's script. */
	private static String place(main m, String layout, String id) {
		// Views inside a B4A panel carry BALayout.LayoutParams, whose left, width and top fields
		// the script sets.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) find(m, layout, id).getLayoutParams();
		return lp.left + "," + lp.width;
	}
}
