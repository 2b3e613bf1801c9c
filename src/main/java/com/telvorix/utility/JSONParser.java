package com.telvorix.utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class JSONParser {
    /**
     * HTTP GET of the url, its body parsed as a JSONObject; an empty JSONObject, never null, when
     * the fetch or the parse fails.
     */
    public JSONObject getJSONFromUrlByGet(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Reads to end of stream in 8 KB chunks. The body is decoded as UTF-8 whatever
                // charset the server declares.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                    body.write(buffer, 0, n);
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A body that is a JSON array, not an object, also ends here. Callers cannot tell a
            // failure from an empty object.
            return new JSONObject();
        }
    }
}
