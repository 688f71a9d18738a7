/*
 * Downloads the match feed over HTTP on whichever thread runs it, and hands the whole response
 * body, as text, to the SoccerListActivity given at construction. Failures are logged, and the
 * activity still receives whatever was buffered, which is empty text when the status is not 200 or
 * the connection fails before reading.
 */
package com.welsania.mysoccer;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//==============================================================================
final class ListRequester implements Runnable
{
	private final static boolean DEBUG = false;	
	private final static String HOST = "http://matches-feed.example/ZB/matches.php?f=json";	
	private final static String TAG = "ListRequester";
	private SoccerListActivity controller = null;
	
	ListRequester (SoccerListActivity controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void run()
	{		
		long t1 = java.lang.System.currentTimeMillis();
		URL url = null;
		try
		{
			url = new URL(HOST);
		}
		catch (MalformedURLException ex) {}
		// A malformed HOST leaves url null, so nothing is fetched and the controller is never
		// called.
		if (url != null)
		{
			HttpURLConnection http_connection = null;
			InputStream in_stream = null;
			ByteArrayOutputStream response_buffer = new ByteArrayOutputStream();
			byte [] ba = new byte [2048];
			int bytes_read = 0;
			try
			{
				http_connection = (HttpURLConnection)url.openConnection();		
				if (http_connection.getResponseCode() == 200)
				{
					in_stream = http_connection.getInputStream();
					// Reads in 2048-byte chunks until read returns -1; a zero-length read writes
					// nothing and loops again.
					while (bytes_read != -1)
					{
						bytes_read = in_stream.read(ba);
						if (bytes_read > 0)
						{
							response_buffer.write(ba, 0, bytes_read);
						}
					}
				}
			}
			catch (IOException ey)
			{
				Log.e("ListRequest", ey.toString());
			}
			finally
			{
				if (in_stream != null)
				{
					try
					{
						in_stream.close();
					}
					catch (IOException ez)
					{
						Log.d("ListRequest", ez.toString());	
					}							
				}					
				if (http_connection != null)
				{
					http_connection.disconnect();									
				}
			}
			Log.i(TAG, "called in the ListRequester");
			// Reached after any failure too, so the parser must cope with partial or empty text.
			this.controller.parseResponseString(response_buffer.toString());
			long t2 = java.lang.System.currentTimeMillis();			
			Log.i(TAG, String.valueOf(t2-t1));
		}
	}
}
//==============================================================================
