/*
 * Fetches the standings JSON for one league over HTTP and passes the body text to
 * TablesListActivity.parseResponseString on the thread that ran it. The request URL is built once
 * in the constructor. The body is read only for status 200. Any other status or an IOException
 * leaves the buffer empty, so the activity receives "", which it reports as no response.
 */
package com.welsania.mysoccer;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TablesListRequester implements Runnable
{
	private static final String TAG = "ListRequester";
	private static final boolean DEBUG = false;
	
	private TablesListActivity  controller;
	private String HOST = "http://standings.example/ZB/standings.php?contest=";
	
	TablesListRequester(TablesListActivity controller,String leagueId)
	{
		this.controller = controller;
		// The league id is appended without encoding, and every run of this object repeats the
		// same request.
		this.HOST = this.HOST + leagueId + "&f=json";
	}

	@Override
	public void run() {
		URL url = null;
		HttpURLConnection httpConnection = null;
		InputStream inputstream = null;

		final ByteArrayOutputStream response_buffer = new ByteArrayOutputStream();

		try {
			url = new URL(HOST);
		} catch (MalformedURLException e) {
		}
		// If the URL is malformed, parseResponseString is never called.
		if (url != null) {
			try {
				httpConnection = (HttpURLConnection) url.openConnection();
				if (httpConnection.getResponseCode() == 200) {

					inputstream = httpConnection.getInputStream();
					byte[] buffer = new byte[2048];
					int total = 0;
					// read returns -1 at the end of the stream, which ends the loop; reads of zero
					// bytes write nothing.
					while (total != -1) {
						total = inputstream.read(buffer);
						if (total > 0)
							response_buffer.write(buffer, 0, total);
					}

				}
			}  catch (IOException ey) {
				Log.e("ListRequest", ey.toString());
			} finally {
				// The stream is closed and the connection dropped whether the read succeeded or
				// not.
				if (inputstream != null)
					try {
						inputstream.close();
					} catch (IOException e) {
						Log.d("ListRequest", e.toString());
					}
				if (httpConnection != null)
					httpConnection.disconnect();
			}
			
			Log.i(TAG, "called in the ListRequester");
			// Outside the try, so it runs even after an IOException and may pass "" or a partial
			// body; toString decodes the bytes with the platform's default charset.
			controller.parseResponseString(response_buffer.toString());

		}
	}
}
