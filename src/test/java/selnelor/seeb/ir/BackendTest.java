package selnelor.seeb.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import com.spinter.uploadfilephp.UploadFilePhp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The back end's replacement page by page, through the app's own httpjob as the screens post (same URLs and bodies),
 * each reply checked the way the screens' JobDone subs compare it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
	private static final String PAGES = "http://backend.example/selnelor/";
	private static final String BOM = "\ufeff";
	private static final String SELECT = "SELECT id,option0,option1,option2,option3,option4,option5,option6,option7,"
			+ "option8,option9,option10,option11 FROM ";

	/** The smallest module a job reports to: its JobDone and Up_SendFile keep the replies. */
	static class Replies {
		static final List<httpjob> done = new ArrayList<>();
		static final List<String> uploads = new ArrayList<>();

		public static void _jobdone(httpjob job) {
			done.add(job);
		}

		public static void _up_sendfile(String reply) {
			uploads.add(reply);
		}
	}

	private BA processBA;
	private httpjob ht;

	@Before
	public void up() {
		Shop.backend();
		Replies.done.clear();
		Replies.uploads.clear();
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "selnelor.seeb.ir", "replies");
		processBA.loadHtSubs(Replies.class);
		// one job posted again and again, as the screens keep theirs
		ht = new httpjob();
		ht._initialize(processBA, "register", Replies.class);
	}

	/** Posts the body to the page and returns the reply that JobDone got. */
	private String post(String page, String body) throws Exception {
		ht._poststring(PAGES + page, body);
		httpjob job = take(page);
		assertTrue(page, job._success);
		String reply = job._getstring();
		job._release();
		return reply;
	}

	/** Waits for the next job that JobDone got and takes it. */
	private static httpjob take(String what) throws InterruptedException {
		Shop.until(what, () -> !Replies.done.isEmpty());
		return Replies.done.remove(0);
	}

	/** The rows of a JSON reply, parsed as the screens parse them. */
	private static List<Map<?, ?>> rows(String json) {
		JSONParser parser = new JSONParser();
		parser.Initialize(json);
		List<Map<?, ?>> rows = new ArrayList<>();
		for (Object row : parser.NextArray().getObject())
			rows.add((Map<?, ?>) row);
		return rows;
	}

	/** An empty table of the account, made by addtable.php (after dropping one left over). */
	private String freshTable(String name) throws Exception {
		post("deletetable.php", "id=" + name);
		assertEquals(BOM + "Done", post("addtable.php", "id=" + name));
		return name;
	}

	@Test
	public void tableCreatedAndDroppedAndTheRepliesForAnExistingOrMissingTable() throws Exception {
		String table = freshTable("09122000001_kala");
		// the columns that the screens select
		assertEquals("[]", post("selnelorSQLDB.php", SELECT + table + " ORDER BY id"));
		// maini1 reads "NOT NULL" (the failing CREATE) as an account that exists; setup sees no "Done"
		String again = post("addtable.php", "id=" + table);
		assertTrue(again, again.startsWith(BOM + "CREATE TABLE") && again.contains("NOT NULL"));
		assertFalse(again, again.contains("Done"));

		assertEquals(BOM + "Done", post("deletetable.php", "id=" + table));
		// maini1 reads "\ufeffDROP TABLE" as an account that does not exist
		String gone = post("deletetable.php", "id=" + table);
		assertTrue(gone, gone.startsWith(BOM + "DROP TABLE") && !gone.contains("Done"));

		// a table name is an identifier, whatever it holds
		String odd = freshTable("09122000001_a b`c");
		assertEquals(BOM + "Done", post("deletetable.php", "id=" + odd));
	}

	@Test
	public void rowRegisteredReadBackUpdatedAndDeleted() throws Exception {
		String table = freshTable("09122000002_kala");
		// maini1's btn_register sends the fields as typed; naghdi URL-encodes them
		assertEquals("Done", post("amlakregister.php", "option0=\u0642\u0646\u062f&option1=5&option2=" + PAGES
				+ "selnelor/" + table + "1.jpg&option3=100&option4=120&option5=&option6=1403/01/05&option7=0&option8="
				+ "&option9=&option10=teeeeeeeeeee&mytable=" + table));
		assertEquals("Done", post("amlakregister.php", "option0=a+b%26c&option1=%DA%86%D8%A7%DB%8C&mytable=" + table));

		List<Map<?, ?>> rows = rows(post("selnelorSQLDB.php", SELECT + table + " ORDER BY id"));
		assertEquals(2, rows.size());
		assertEquals("1", rows.get(0).get("id"));
		assertEquals("\u0642\u0646\u062f", rows.get(0).get("option0"));
		assertEquals(PAGES + "selnelor/" + table + "1.jpg", rows.get(0).get("option2"));
		assertEquals("1403/01/05", rows.get(0).get("option6"));
		assertEquals("a b&c", rows.get(1).get("option0"));
		assertEquals("\u0686\u0627\u06cc", rows.get(1).get("option1"));
		assertEquals("", rows.get(1).get("option11"));

		// maini1's update: the fields it sends for the row's id
		assertEquals("Done", post("amlakupdate.php", "option0=\u0642\u0646\u062f&option1=7&option3=100&option4=130"
				+ "&option9=2&option10=x&id=1&mytable=" + table));
		Map<?, ?> updated = rows(post("selnelorSQLDB.php", SELECT + table + " ORDER BY id")).get(0);
		assertEquals("7", updated.get("option1"));
		assertEquals("130", updated.get("option4"));
		assertEquals("2", updated.get("option9"));

		assertEquals("Done", post("amlakdelete.php", "id=1&mytable=" + table));
		rows = rows(post("selnelorSQLDB.php", SELECT + table + " ORDER BY id"));
		assertEquals(1, rows.size());
		assertEquals("2", rows.get(0).get("id"));

		// kharid and foroosh take only a whole "Done" as saved: a missing table is not
		post("deletetable.php", "id=" + table);
		String failed = post("amlakregister.php", "option0=x&mytable=" + table);
		assertTrue(failed, failed.contains("doesn't exist"));
		// a statement that fails is a failed request: JobDone reads no rows from it
		ht._poststring(PAGES + "selnelorSQLDB.php", SELECT + table + " ORDER BY id");
		assertFalse(take("failing query")._success);
	}

	@Test
	public void rowsFoundByNameByInvoiceAndTheLastRecord() throws Exception {
		String table = freshTable("09122000003_naghdi");
		// a new ledger has no last record: naghdi's previous balance stays as it was
		assertEquals("[]", post("getendrecord.php", "mytable=" + table));
		String[][] lines = { { "\u0639\u0644\u06cc", "7", "100" }, { "\u0631\u0636\u0627", "8", "250" },
				{ "\u0639\u0644\u06cc", "9", "300" } };
		for (String[] l : lines)
			assertEquals("Done", post("amlakregister.php",
					"option0=" + l[0] + "&option2=" + l[1] + "&option7=" + l[2] + "&mytable=" + table));

		List<Map<?, ?>> byName = rows(post("getdatabyname.php", "mytable=" + table + "&option0=\u0639\u0644\u06cc"));
		assertEquals(2, byName.size());
		assertEquals("1", byName.get(0).get("id"));
		assertEquals("3", byName.get(1).get("id"));

		List<Map<?, ?>> byInvoice = rows(post("GetDataByFactor.php", "mytable=" + table + "&option2=8"));
		assertEquals(1, byInvoice.size());
		assertEquals("\u0631\u0636\u0627", byInvoice.get(0).get("option0"));
		assertEquals("[]", post("GetDataByFactor.php", "mytable=" + table + "&option2=10"));

		List<Map<?, ?>> last = rows(post("getendrecord.php", "mytable=" + table));
		assertEquals(1, last.size());
		assertEquals("3", last.get(0).get("id"));
		assertEquals("300", last.get(0).get("option7"));
	}

	@Test
	public void uploadedPictureIsServedBack() throws Exception {
		// maini1 copies the chosen picture to <table><id>.jpg and uploads it with its UploadFilePhp "Up"
		String name = "09122000004_kala1.jpg";
		byte[] picture = new byte[70000];
		new java.util.Random().nextBytes(picture); // other than any earlier run's
		File file = new File(Environment.getExternalStorageDirectory(), name);
		Files.write(file.toPath(), picture);
		UploadFilePhp up = new UploadFilePhp();
		up.Initialize(processBA, "Up");
		TextView progress = new TextView(RuntimeEnvironment.getApplication());
		up.doFileUpload(processBA, new ProgressBar(RuntimeEnvironment.getApplication()), progress, file.getPath(),
				PAGES + "uploads.php");
		Shop.until("upload", () -> !Replies.uploads.isEmpty());
		// maini1's Up_SendFile refreshes only on this reply
		assertEquals("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!", Replies.uploads.get(0));
		assertEquals("100 %", progress.getText().toString());

		// the picture's URL as option2 holds it
		ht._download(PAGES + "selnelor/" + name);
		httpjob job = take("picture");
		assertTrue(job._success);
		assertArrayEquals(picture, job._getinputstream().getObject().readAllBytes());

		ht._download(PAGES + "selnelor/09122000004_kala2.jpg");
		assertFalse(take("no picture")._success);
	}
}
