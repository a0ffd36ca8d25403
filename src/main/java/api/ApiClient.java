package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {

    /**
     * A GET with the RapidAPI host and key headers. Returns the body, or "" when the request
     * fails, since the callers parse the result straight away.
     */
    public static String fetch(String url, String host, String key) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("X-RapidAPI-Host", host);
            connection.setRequestProperty("X-RapidAPI-Key", key);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The stream is closed even when a read throws. A non-2xx status makes getInputStream
            // throw, so the caller gets "".
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
