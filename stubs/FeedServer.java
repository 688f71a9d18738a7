/*
 * Stand-in for the app's outside hosts (matches-feed.example, standings.example and
 * scoresite.example, which stubs/hosts maps to this machine), on port 80:
 *   GET /ZB/matches.php?f=json            {"items":[...]}, the matches ("items") of the file named
 *                                         on the command line, read again on every request
 *   GET /ZB/standings.php?contest=C&f=json the table of contest C computed from its finished
 *                                         matches; without finished matches no "items"
 *   GET /brands/bwin.jpg                  a plain banner image (an ad stand-in)
 * Run from the project folder: java -cp target/stub-lib/json.jar stubs/FeedServer.java stubs/matches.json
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedServer {
	// Per team: played, won, drawn, lost, goals scored, goals conceded, points.
	private static final int P = 0, W = 1, D = 2, L = 3, GS = 4, GC = 5, PTS = 6;

	public static void main(String[] args) throws IOException {
		Path matches = Path.of(args[0]);
		Path banner = Path.of("stubs", "bwin.jpg");
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/ZB/matches.php", exchange -> {
			JSONArray items = new JSONObject(Files.readString(matches)).optJSONArray("items");
			send(exchange, "application/json", new JSONObject().putOpt("items", items).toString());
		});
		server.createContext("/ZB/standings.php", exchange -> {
			String contest = query(exchange, "contest");
			JSONArray items = new JSONObject(Files.readString(matches)).optJSONArray("items", new JSONArray());
			send(exchange, "application/json", standings(contest, items).toString());
		});
		server.createContext("/brands/bwin.jpg",
				exchange -> send(exchange, "image/jpeg", Files.readAllBytes(banner)));
		server.start();
		System.out.println("FeedServer on port 80 serving " + matches);
	}

	static JSONObject standings(String contestValue, JSONArray matches) {
		JSONObject contest = new JSONObject().put("value", contestValue);
		Map<String, int[]> table = new LinkedHashMap<>();
		for (int i = 0; i < matches.length(); i++) {
			JSONObject match = matches.getJSONObject(i);
			JSONObject matchContest = match.getJSONObject("contest");
			if (!contestValue.equals(matchContest.getString("value"))
					|| !"finished".equals(match.getString("status"))) {
				continue;
			}
			contest.put("text", matchContest.getString("text"));
			String[] score = match.getString("score").split("-");
			int hostGoals = Integer.parseInt(score[0].trim());
			int guestGoals = Integer.parseInt(score[1].trim());
			JSONObject teams = match.getJSONObject("teams");
			record(table, teams.getString("hosts"), hostGoals, guestGoals);
			record(table, teams.getString("guests"), guestGoals, hostGoals);
		}
		JSONObject answer = new JSONObject().put("contest", contest);
		if (table.isEmpty()) {
			return answer;
		}
		List<Map.Entry<String, int[]>> rows = new ArrayList<>(table.entrySet());
		rows.sort((a, b) -> {
			int[] x = a.getValue(), y = b.getValue();
			if (x[PTS] != y[PTS]) return y[PTS] - x[PTS];
			if (x[GS] - x[GC] != y[GS] - y[GC]) return (y[GS] - y[GC]) - (x[GS] - x[GC]);
			return y[GS] - x[GS];
		});
		JSONArray items = new JSONArray();
		for (Map.Entry<String, int[]> row : rows) {
			int[] r = row.getValue();
			items.put(new JSONObject().put("position", items.length() + 1)
					.put("team", row.getKey()).put("points", r[PTS])
					.put("matches_played", r[P]).put("matches_won", r[W])
					.put("matches_drawn", r[D]).put("matches_lost", r[L])
					.put("goals_scored", r[GS]).put("goals_conceeded", r[GC]));
		}
		return answer.put("items", items);
	}

	private static void record(Map<String, int[]> table, String team, int scored, int conceded) {
		int[] r = table.computeIfAbsent(team, t -> new int[7]);
		r[P]++;
		r[GS] += scored;
		r[GC] += conceded;
		if (scored > conceded) {
			r[W]++;
			r[PTS] += 3;
		} else if (scored == conceded) {
			r[D]++;
			r[PTS] += 1;
		} else {
			r[L]++;
		}
	}

	private static String query(HttpExchange exchange, String key) {
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(key + "=")) {
				return pair.substring(key.length() + 1);
			}
		}
		return "";
	}

	private static void send(HttpExchange exchange, String type, String body) throws IOException {
		send(exchange, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
