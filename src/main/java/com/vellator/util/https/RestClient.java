/*
 * Sends HTTP requests through clients from HTTPUtils and returns the reply body as a single
 * string. It picks the HTTPS client when the URL begins with "https". A single instance is created
 * on first use and reused after that. Both POST methods send the JSON as a UTF-8 body. The
 * one-argument postRequestToServer issues a GET instead. Every method catches request failures and
 * returns "" when no body was read. sendPostReq also logs the status code and the body.
 */
package com.vellator.util.https;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONStringer;

public class RestClient {
	private static RestClient instance = null;
	private static final String HTTPS_STRING = "https";

	/**
	 * The instance is created on the first call and the same object is returned afterward.
	 */
	public static RestClient getInstance() {
		if (null == instance)
			instance = new RestClient();
		return instance;
	}

	public String postRequestToServer(String requestUrl, JSONStringer requestJson) {

		String responseString = "";

		HttpClient client = HTTPUtils.getNewHttpClient(requestUrl.startsWith(HTTPS_STRING));

		HttpEntity entity = null;

		// URI.create runs outside the try, so a malformed URL throws IllegalArgumentException to
		// the caller instead of returning "".
		HttpPost postMethod = new HttpPost(URI.create(requestUrl));
		try {
			postMethod.setEntity(new StringEntity(requestJson.toString(), "UTF-8"));
			postMethod.setHeader("Content-Type", "application/json");

			// Sending a POST Request to server
			HttpResponse response = client.execute(postMethod);
			entity = response.getEntity();
			InputStream in = entity.getContent();
			responseString = convertStreamToString(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return responseString;

	}


    /**
     * Despite its name, this sends a GET with no body. Any failure is discarded silently and
     * yields "".
     */
    public String postRequestToServer(String requestUrl) {

        String responseString = "";

        HttpClient client = HTTPUtils.getNewHttpClient(requestUrl.startsWith(HTTPS_STRING));

        HttpEntity entity = null;

        HttpGet getMethod = new HttpGet(URI.create(requestUrl));
        try {
            // Sending a GET Request to server
            HttpResponse response = client.execute(getMethod);
            entity = response.getEntity();
            InputStream in = entity.getContent();
            responseString = convertStreamToString(in);
        } catch (Exception e) {


        }

        return responseString;

    }


	public String sendPostReq(String requestUrl, JSONStringer requestJson) {
		String responseString = "";

		HttpClient client = HTTPUtils.getNewHttpClient(requestUrl.startsWith(HTTPS_STRING));

		HttpEntity entity = null;
		// The response is declared outside the try so that its status can still be logged after
		// the body read fails.
		HttpResponse response = null;
		HttpPost postMethod = new HttpPost(URI.create(requestUrl));
		try {
			postMethod.setEntity(new StringEntity(requestJson.toString(), "UTF-8"));
			postMethod.setHeader("Content-Type", "application/json");

			// Sending a POST Request to server
			response = client.execute(postMethod);
			entity = response.getEntity();
			InputStream in = entity.getContent();
			responseString = convertStreamToString(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The response stays null only when execute threw, so nothing is logged then.
		if (response != null) {
			// The status code goes into the log tag, e.g. "Code:-200", with the body as the
			// message.
			Log.e("Code:-" + response.getStatusLine().getStatusCode(), "Response:-" + responseString);
		}
		return responseString;
	}

	/**
	 * readLine strips line breaks, so a reply of "a\nb" comes back as "ab"; only the raw stream is
	 * closed, once reading ends or fails.
	 */
	public static String convertStreamToString(InputStream is) throws Exception {

		@SuppressWarnings("resource")
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));

		String line = "";
		StringBuilder sb = new StringBuilder();
		try {
			// An empty stream leaves the builder empty, so "" is returned.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} finally {
			is.close();
		}
		return sb.toString();

	}

}
