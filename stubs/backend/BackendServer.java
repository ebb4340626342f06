// Stand-in for the app's PHP/MySQL back end (selnelorSQLDB.php, addtable.php, deletetable.php, amlakregister.php,
// amlakupdate.php, amlakdelete.php, getdatabyname.php, GetDataByFactor.php, getendrecord.php, uploads.php and the
// uploaded files), written from the app's callers. It keeps the data in MariaDB. Not part of the app.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String DONE = "Done";
    static final String BOM = "\ufeff";
    static final String UPLOADED = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f!"; // "انجام شد!"
    static final String PORT_PROPERTY = "backend.server.port"; // set once the server runs (shared by all class loaders)

    private static Path uploads;

    /** Starts the server once per JVM (port 0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null) return Integer.parseInt(running);
        ensureDatabase();
        HttpServer server;
        try {
            // uploaded pictures outlive a run, as the rows that name them do in MariaDB
            String dir = System.getProperty("backend.uploads");
            uploads = dir != null ? Paths.get(dir) : Paths.get(System.getProperty("java.io.tmpdir"), "selnelor-uploads");
            Files.createDirectories(uploads);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it: a daemon, so that
            // the server does not keep the JVM alive (main waits on its own).
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        int bound = server.getAddress().getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(bound));
        return bound;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Back end listening on port " + port);
        Thread.currentThread().join();
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            // Through a proxy the request line holds an absolute URI; its path is what counts.
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/selnelor/selnelor/") && (method.equals("GET") || method.equals("HEAD"))) {
                serveFile(ex, path.substring("/selnelor/selnelor/".length()));
                return;
            }
            if (!method.equals("POST") || !path.startsWith("/selnelor/")) {
                reply(ex, 404, "Not found");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String page = path.substring("/selnelor/".length()).toLowerCase();
            if (page.equals("uploads.php")) {
                reply(ex, 200, upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, String> f = page.equals("selnelorsqldb.php") ? null : form(text);
            String answer;
            switch (page) {
                case "selnelorsqldb.php": answer = runSql(text); break;
                case "addtable.php": answer = addTable(f.get("id")); break;
                case "deletetable.php": answer = deleteTable(f.get("id")); break;
                case "amlakregister.php": answer = register(f); break;
                case "amlakupdate.php": answer = update(f); break;
                case "amlakdelete.php": answer = deleteRow(f); break;
                case "getdatabyname.php": answer = select(f.get("mytable"), "WHERE option0 = ? ORDER BY id", f.get("option0")); break;
                case "getdatabyfactor.php": answer = select(f.get("mytable"), "WHERE option2 = ? ORDER BY id", f.get("option2")); break;
                case "getendrecord.php": answer = select(f.get("mytable"), "ORDER BY id DESC LIMIT 1"); break;
                default: reply(ex, 404, "Not found"); return;
            }
            reply(ex, 200, answer);
        } catch (RuntimeException | IOException | SQLException e) {
            try {
                reply(ex, 500, e instanceof SQLException ? e.getMessage() : String.valueOf(e));
            } catch (IOException alreadyAnswered) {
                // the reply had begun; closing the exchange ends it
            }
        } finally {
            ex.close();
        }
    }

    // ---- pages ----

    /** The one statement the screens send: listed columns of one table, by id. */
    static final Pattern TABLE_READ = Pattern.compile("\\s*SELECT\\s+((?:id|option\\d+)(?:\\s*,\\s*(?:id|option\\d+))*)"
            + "\\s+FROM\\s+(?:`((?:[^`]|``)+)`|(\\w+))\\s+ORDER\\s+BY\\s+id\\s*", Pattern.CASE_INSENSITIVE);

    /**
     * selnelorSQLDB.php: the body is the screens' table read, run with the table quoted as an identifier; any other
     * statement, or one that fails, is a failed request (500).
     */
    static String runSql(String sql) throws SQLException {
        Matcher m = TABLE_READ.matcher(sql);
        if (!m.matches()) throw new SQLException("Only a table's rows are read here");
        String table = m.group(2) != null ? m.group(2).replace("``", "`") : m.group(3);
        try (Connection c = connect(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT " + m.group(1) + " FROM " + quote(table) + " ORDER BY id")) {
            return json(rs);
        }
    }

    static String addTable(String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + quote(table)
                + " (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY");
        for (int i = 0; i <= 11; i++) sql.append(", option").append(i).append(" TEXT");
        sql.append(") DEFAULT CHARSET=utf8mb4");
        return BOM + execute(sql.toString());
    }

    static String deleteTable(String table) {
        return BOM + execute("DROP TABLE " + quote(table));
    }

    /** amlakregister.php: option0..option11 (missing ones are stored empty) into mytable. */
    static String register(Map<String, String> f) {
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            cols.append(i == 0 ? "" : ", ").append("option").append(i);
            marks.append(i == 0 ? "?" : ", ?");
            values.add(f.getOrDefault("option" + i, ""));
        }
        return write("INSERT INTO " + quote(f.get("mytable")) + " (" + cols + ") VALUES (" + marks + ")", values);
    }

    /** amlakupdate.php: sets the given option fields of row id in mytable. */
    static String update(Map<String, String> f) {
        StringBuilder set = new StringBuilder();
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            if (!f.containsKey("option" + i)) continue;
            set.append(set.length() == 0 ? "" : ", ").append("option").append(i).append(" = ?");
            values.add(f.get("option" + i));
        }
        if (values.isEmpty()) return "No field to update";
        values.add(f.getOrDefault("id", ""));
        return write("UPDATE " + quote(f.get("mytable")) + " SET " + set + " WHERE id = ?", values);
    }

    static String deleteRow(Map<String, String> f) {
        return write("DELETE FROM " + quote(f.get("mytable")) + " WHERE id = ?", List.of(f.getOrDefault("id", "")));
    }

    static String select(String table, String rest, String... values) {
        String sql = "SELECT * FROM " + quote(table) + " " + rest;
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) st.setString(i + 1, values[i] == null ? "" : values[i]);
            try (ResultSet rs = st.executeQuery()) {
                return json(rs);
            }
        } catch (SQLException e) {
            return e.getMessage();
        }
    }

    /** uploads.php: keeps the first file part of a multipart/form-data body under its file name. */
    static String upload(String contentType, byte[] body) throws IOException {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return "Not a multipart upload";
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2;  // past the delimiter and its CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = fileName(head);
            if (name != null) {
                Path target = uploads.resolve(name);
                Files.write(target, java.util.Arrays.copyOfRange(body, headEnd + 4, next));
                return UPLOADED;
            }
            pos = next + 2;
        }
        return "No file in the upload";
    }

    static void serveFile(HttpExchange ex, String name) throws IOException {
        String clean = Paths.get(name).getFileName() == null ? "" : Paths.get(name).getFileName().toString();
        Path file = uploads.resolve(clean);
        if (clean.isEmpty() || !Files.isRegularFile(file)) {
            reply(ex, 404, "Not found");
            return;
        }
        byte[] data = Files.readAllBytes(file);
        String type = URLConnection.guessContentTypeFromName(clean);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- helpers ----

    static Connection connect() throws SQLException {
        String url = System.getProperty("backend.jdbc", "jdbc:mariadb://127.0.0.1:3306/test?user=root&password=");
        // The driver is used directly rather than through DriverManager, which rejects drivers of other class loaders.
        Connection c = new org.mariadb.jdbc.Driver().connect(url, new Properties());
        if (c == null) throw new SQLException("Not a MariaDB URL: " + url);
        return c;
    }

    /** MariaDB must answer; where it does not, the project's scripts/mariadb-up (run from its root) starts it. */
    static void ensureDatabase() {
        try (Connection c = connect()) {
            return;
        } catch (SQLException first) {
            Path up = Paths.get("scripts", "mariadb-up");
            if (Files.isRegularFile(up)) {
                try {
                    new ProcessBuilder("bash", up.toString()).inheritIO().start().waitFor();
                } catch (IOException e) {
                    // the connection below tells
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                try (Connection c = connect()) {
                    return;
                } catch (SQLException ignored) {
                    // reported with the first error
                }
            }
            throw new IllegalStateException("MariaDB does not answer (" + first.getMessage() + "); start it with "
                    + "scripts/mariadb-up", first);
        }
    }

    /** Runs a statement without values; "Done" or the statement followed by the error. */
    static String execute(String sql) {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute(sql);
            return DONE;
        } catch (SQLException e) {
            return sql + "\n" + e.getMessage();
        }
    }

    /** Runs a statement with values as parameters; "Done" or the error. */
    static String write(String sql, List<String> values) {
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) st.setString(i + 1, values.get(i));
            st.executeUpdate();
            return DONE;
        } catch (SQLException e) {
            return e.getMessage();
        }
    }

    /** A table name is an identifier: quoted with backticks, backticks inside doubled. */
    static String quote(String name) {
        return "`" + (name == null ? "" : name).replace("`", "``") + "`";
    }

    /** Rows as a JSON array of objects, column name to value as text (SQL NULL as null). */
    public static String json(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        StringBuilder sb = new StringBuilder("[");
        while (rs.next()) {
            sb.append(sb.length() == 1 ? "{" : ",{");
            for (int i = 1; i <= md.getColumnCount(); i++) {
                if (i > 1) sb.append(',');
                jsonString(sb, md.getColumnLabel(i)).append(':');
                String v = rs.getString(i);
                if (v == null) sb.append("null"); else jsonString(sb, v);
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    static StringBuilder jsonString(StringBuilder sb, String s) {
        sb.append('"');
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch);
            }
        }
        return sb.append('"');
    }

    /** Form fields as PHP reads them: name=value pairs split on '&', '+' and %XX decoded; the last one wins. */
    static Map<String, String> form(String body) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            f.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return f;
    }

    /** Decodes '+' and valid %XX escapes as UTF-8; anything else (raw text, a lone '%') stays as it is. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '+') out.write(' ');
            else if (in[i] == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
                out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
                i += 2;
            } else out.write(in[i]);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static int hex(byte c) {
        return Character.digit((char) c, 16);
    }

    /** The file name of a part's Content-Disposition, without any folder; null for a plain field. */
    static String fileName(String head) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            int i = line.indexOf("filename=\"");
            if (i < 0) return null;
            String name = line.substring(i + 10, line.indexOf('"', i + 10));
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
            return name.isEmpty() || name.equals(".") || name.equals("..") ? null : name;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
