/*
 * Stand-in for the vulnerability database server that the app calls at http://mvdb.example/mMVD/.
 * That server can't be had, so this small replacement answers the same endpoints on
 * 127.0.0.1:80 from the records in vulnerabilities.tsv and the questions in faqs.tsv beside it.
 * Registrations are kept in memory; a mailed report is written to ../target/stand-in/mail/EMAIL.txt
 * instead of being sent. Run it with: mvn -q -f stubs/pom.xml compile exec:java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class MvdServer {

    static final String[] FIELDS = {"serial", "os", "version", "vid", "title", "date", "description",
            "comment", "classification", "solution", "reference", "cvss", "cve"};
    /** Each lookup page, and each autocomplete code, with the platform name the records use. */
    static final Map<String, String> PAGES = Map.of("Android.php", "Android", "IOS.php", "iOS",
            "Window.php", "Windows", "BlackBerry.php", "BlackBerry");
    static final Map<String, String> CODES = Map.of("ANDROID", "Android", "IOS", "iOS",
            "WINDOW", "Windows", "BB", "BlackBerry");
    static final Set<String> LOOKUPS = Set.of("version", "vid", "title", "cve");

    static List<Map<String, String>> records;
    static List<String[]> faqs;
    static Path mailDir;
    static final Map<String, String> registered = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args.length > 0 ? args[0] : "stubs");
        records = new ArrayList<>();
        for (String[] row : readTsv(dir.resolve("vulnerabilities.tsv"))) {
            Map<String, String> record = new LinkedHashMap<>();
            for (int i = 0; i < FIELDS.length; i++) {
                record.put(FIELDS[i], row[i]);
            }
            records.add(record);
        }
        faqs = readTsv(dir.resolve("faqs.tsv"));
        mailDir = dir.resolve("../target/stand-in/mail").normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/mMVD/", MvdServer::handle);
        server.start();
        System.out.println("stand-in server on 127.0.0.1:80");
    }

    static List<String[]> readTsv(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath().substring("/mMVD/".length());
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        byte[] body;
        String type = "text/html; charset=UTF-8";
        if (PAGES.containsKey(page)) {
            body = text(lookup(PAGES.get(page), query));
        } else if (page.equals("autocomplet.php")) {
            body = text(autocomplete(CODES.get(query.getOrDefault("os", ""))));
        } else if (page.equals("reg.php")) {
            body = text(register(query));
        } else if (page.equals("emailfrommobile.php")) {
            body = text(mailReport(query));
        } else if (page.equals("pdfclosed.php")) {
            String refusal = refusal(query, "Fetching_error");
            body = refusal != null ? text(refusal) : pdf(query.get("os"), query.get("version"));
            type = refusal != null ? type : "application/pdf";
        } else if (page.equals("faqs.php")) {
            body = text(faqXml());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Exactly one of version, vid, title (underscores for spaces) or cve picks the records. */
    static String lookup(String os, Map<String, String> query) {
        String key = query.keySet().iterator().hasNext() ? query.keySet().iterator().next() : "";
        if (query.size() != 1 || !LOOKUPS.contains(key)) {
            return "ResultFail";
        }
        String value = query.get(key).replace('_', ' ').trim().toLowerCase();
        StringBuilder xml = new StringBuilder("<vulnerabilities>");
        for (Map<String, String> record : records) {
            if (!record.get("os").equals(os)) {
                continue;
            }
            String field = record.get(key).toLowerCase();
            boolean match = key.equals("title") ? field.contains(value)
                    : key.equals("cve") ? field.equals(value) || field.startsWith(value + "-")
                    : field.equals(value);
            if (match) {
                xml.append("<vulnerability>");
                record.forEach((name, text) -> xml.append('<').append(name).append('>').append(text)
                        .append("</").append(name).append('>'));
                xml.append("</vulnerability>");
            }
        }
        return xml.append("</vulnerabilities>").toString();
    }

    /** The platform's versions, vids, cves and titles, comma-separated. */
    static String autocomplete(String os) {
        if (os == null) {
            return "ResultFail";
        }
        StringBuilder xml = new StringBuilder("<vers>");
        for (String field : new String[] {"version", "vid", "cve", "title"}) {
            Set<String> values = new TreeSet<>();
            for (Map<String, String> record : records) {
                if (record.get("os").equals(os)) {
                    values.add(record.get(field));
                }
            }
            String tag = field + "s";
            xml.append('<').append(tag).append('>').append(String.join(",", values)).append("</").append(tag).append('>');
        }
        return xml.append("</vers>").toString();
    }

    static String register(Map<String, String> query) {
        String email = query.getOrDefault("email", "").trim().toLowerCase();
        String name = query.getOrDefault("name", "").trim();
        if (email.isEmpty() || name.isEmpty()) {
            return "Name_and_Email_are_Required";
        }
        String city = query.getOrDefault("place", query.getOrDefault("city", ""));
        return registered.putIfAbsent(email, name + " " + city) == null ? "RegisteredSuccessfully"
                : "ThisEmailIDAlreadyRegistered1";
    }

    /** The reason a report can't be made, or null when the email is registered and the version known. */
    static String refusal(Map<String, String> query, String unknownVersion) {
        if (!registered.containsKey(query.getOrDefault("email", "").trim().toLowerCase())) {
            return "Please_Register_for_Vulnerability_Report.";
        }
        return recordsOf(query.get("os"), query.get("version")).isEmpty() ? unknownVersion : null;
    }

    static List<Map<String, String>> recordsOf(String os, String version) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : records) {
            if (record.get("os").equals(os) && record.get("version").equals(version)) {
                found.add(record);
            }
        }
        return found;
    }

    static List<String> reportLines(String os, String version) {
        List<String> lines = new ArrayList<>();
        lines.add("MVD Vulnerability Report: " + os + " " + version);
        for (Map<String, String> record : recordsOf(os, version)) {
            lines.add(record.get("vid") + "  " + record.get("title") + "  CVSS " + record.get("cvss")
                    + "  CVE " + record.get("cve"));
        }
        return lines;
    }

    static String mailReport(Map<String, String> query) throws IOException {
        String refusal = refusal(query, "Please_check_the_OS_Version_again.");
        if (refusal != null) {
            return refusal;
        }
        Files.createDirectories(mailDir);
        Files.write(mailDir.resolve(query.get("email").trim().toLowerCase() + ".txt"),
                reportLines(query.get("os"), query.get("version")), StandardCharsets.UTF_8);
        return "The_report_has_been_successfully_sent_on_your_Email";
    }

    /** A one-page PDF listing the version's records, its text left uncompressed. */
    static byte[] pdf(String os, String version) throws IOException {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page,
                    PDPageContentStream.AppendMode.OVERWRITE, false)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                content.setLeading(16);
                content.newLineAtOffset(50, 740);
                for (String line : reportLines(os, version)) {
                    content.showText(line);
                    content.newLine();
                }
                content.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The FAQ as ASKED / QUESTION / ANSWERS, with the answers' & and <br> left as they are. */
    static String faqXml() {
        StringBuilder xml = new StringBuilder("<FAQS>");
        for (String[] faq : faqs) {
            xml.append("<ASKED><QUESTION>").append(faq[0]).append("</QUESTION><ANSWERS>").append(faq[1])
                    .append("</ANSWERS></ASKED>");
        }
        return xml.append("</FAQS>").toString();
    }
}
