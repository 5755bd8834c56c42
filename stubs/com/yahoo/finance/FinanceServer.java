/*
 * Stand-in for the Yahoo Finance quote service and the Yahoo industry browser, both retired: a small local HTTP
 * server that answers the requests of the project's YahooFinanceTableModel and YahooIndustryBrowserTableModel from
 * two tab separated files in its data folder.
 *
 *   quotes.txt      a header row of format tags (s, n, l1, ...), a row per symbol
 *   industries.txt  a header row "Sector, Id, Industry, indicator names ...", a row per industry
 *
 *   GET /d/quotes.csv?s=A+B&f=TAGS        a CSV row per symbol asked for, a field per tag ("N/A" where none)
 *   GET /p/industries.xml                  <sectors><sector name><industry id name/></sector></sectors>
 *   GET /p/csv/IDconameu.csv               a header row from "Industry" on, and the row of industry ID
 *
 * Usage: java com.yahoo.finance.FinanceServer PORT DATA_FOLDER
 */
package com.yahoo.finance;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FinanceServer {

    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/d/quotes.csv", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            List<String[]> table = read(new File(folder, "quotes.txt"));
            List<String> tags = new ArrayList<String>();
            Matcher tag = Pattern.compile("[a-z][0-9]?").matcher(query.getOrDefault("f", ""));
            while (tag.find()) {
                tags.add(tag.group());
            }
            StringBuilder answer = new StringBuilder();
            for (String symbol : query.getOrDefault("s", "").split("[ ,]+")) {
                if (symbol.isEmpty()) {
                    continue;
                }
                String[] row = find(table, "s", symbol);
                for (int i = 0; i < tags.size(); i++) {
                    int column = indexOf(table.get(0), tags.get(i));
                    String value = tags.get(i).equals("s") ? symbol : row != null && column >= 0 ? row[column] : "N/A";
                    answer.append(i > 0 ? "," : "").append(csv(value));
                }
                answer.append("\r\n");
            }
            send(exchange, 200, answer.toString());
        });
        server.createContext("/p/", exchange -> {
            List<String[]> table = read(new File(folder, "industries.txt"));
            String path = exchange.getRequestURI().getPath();
            Matcher industry = Pattern.compile("/p/csv/(.+)conameu\\.csv").matcher(path);
            if (path.equals("/p/industries.xml")) {
                Map<String, StringBuilder> sectors = new LinkedHashMap<String, StringBuilder>();
                for (String[] row : table.subList(1, table.size())) {
                    sectors.computeIfAbsent(row[0], s -> new StringBuilder()).append("<industry id=\"").append(xml(row[1]))
                            .append("\" name=\"").append(xml(row[2])).append("\"/>");
                }
                StringBuilder answer = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><sectors>");
                sectors.forEach((name, industries) -> answer.append("<sector name=\"").append(xml(name)).append("\">").append(industries).append("</sector>"));
                send(exchange, 200, answer.append("</sectors>").toString());
            } else if (industry.matches() && find(table, "Id", industry.group(1)) != null) {
                StringBuilder answer = new StringBuilder();
                for (String[] row : new String[][]{table.get(0), find(table, "Id", industry.group(1))}) {
                    for (int column = 2; column < row.length; column++) {
                        answer.append(column > 2 ? "," : "").append(csv(row[column]));
                    }
                    answer.append("\r\n");
                }
                send(exchange, 200, answer.toString());
            } else {
                send(exchange, 404, "Not found: " + path);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on http://localhost:" + args[0]);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            int split = pair.indexOf('=');
            if (split > 0) {
                parameters.put(pair.substring(0, split), URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    private static List<String[]> read(File file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    /** The row whose field in the named column is the given key, ignoring case; null if none. */
    private static String[] find(List<String[]> table, String column, String key) {
        int index = indexOf(table.get(0), column);
        for (String[] row : table.subList(1, table.size())) {
            if (index >= 0 && index < row.length && row[index].equalsIgnoreCase(key)) {
                return row;
            }
        }
        return null;
    }

    private static int indexOf(String[] header, String name) {
        for (int i = 0; i < header.length; i++) {
            if (header[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Numbers and N/A go as they are, other text in double quotes. */
    private static String csv(String value) {
        return value.matches("[-+]?[0-9.]+|N/A") ? value : '"' + value.replace("\"", "\"\"") + '"';
    }

    private static String xml(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
