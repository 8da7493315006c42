/*
 * Sends one HTTP request whose parameters are URL-encoded into the query string, and stores the
 * response text in the static Result for callers to read after the call returns. The text is not
 * parsed here.
 */
package com.bc.generalknowledgequiz.Util;

import org.apache.http.NameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class JSONParser {
    // Body of the last answer; empty when the request failed
    public static String Result;

    public static void makeHttpRequest(String url, String method, List<NameValuePair> params) {
        StringBuilder body = new StringBuilder();
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair p : params) {
                // Pairs are joined as a=1&b=2, and URLEncoder turns each space into +.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            // Parameters always travel in the URL, whatever the method. With an empty list the URL
            // ends in a bare ?.
            HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
            conn.setRequestMethod(method);
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                // A newline is appended after every line, so the stored body always ends in one.
                body.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any partial body is dropped, so a failed request leaves Result empty rather than
            // truncated.
            body.setLength(0);
        }
        // Result is one static shared by every caller, so each call overwrites the answer of the
        // one before.
        Result = body.toString();
    }
}
