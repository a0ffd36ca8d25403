/*
 * Translates text through the Google translate endpoint on a background thread. execute takes the
 * text, the source language and the target language. onPreExecute calls onStart, doInBackground
 * downloads and joins the translated segments, and onPostExecute reports either onError or
 * onResult.
 */
package fetch;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * execute(text, from, to) translates text from language from to language to; the listener
 * hears of it on the main thread.
 */
public class FetchTask extends AsyncTask<String, Void, String> {
    /**
     * Must be set before execute, because onPreExecute calls it first and would throw on null.
     */
    public FetchListener listener;
    /**
     * Set in doInBackground and read in onPostExecute. That AsyncTask order makes the write
     * visible before the read.
     */
    public Exception error;

    public interface FetchListener {
        void onStart();

        void onResult(String result);

        void onError(Exception e);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Only the text is URL-encoded. The language codes are added as given.
            URL url = new URL("https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + params[1]
                    + "&tl=" + params[2] + "&dt=t&q=" + URLEncoder.encode(params[0], "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The answer's first element holds the segments; element 0 of each is its translation.
            JSONArray segments = new JSONArray(body.toString("UTF-8")).getJSONArray(0);
            StringBuilder translation = new StringBuilder();
            for (int i = 0; i < segments.length(); i++) {
                translation.append(segments.getJSONArray(i).getString(0));
            }
            return translation.toString();
        } catch (Exception e) {
            // Any failure, whether network, parse or a missing parameter, ends here and returns
            // null.
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // The error is checked first, so onResult never receives the null returned after a
        // failure.
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onResult(result);
        }
    }
}
