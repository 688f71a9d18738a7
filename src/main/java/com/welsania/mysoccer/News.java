/*
 * Shows one of three news sites at a time, each in its own WebView inside its own LinearLayout,
 * switched by three buttons. All three pages start loading in onCreate. Each button handler
 * highlights its button, shows its layout and sets flags that record which view is visible.
 * onKeyDown reads those flags so Back steps through the visible view's history. Link clicks stay
 * inside the views, except tel: and mailto:, which go to other apps, and JavaScript alerts appear
 * as native dialogs.
 */
package com.welsania.mysoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

//============================================================================
public class News extends Activity {
	/**
	 * Each WebView sits inside its matching LinearLayout; the layouts, not the WebViews, are shown
	 * and hidden when switching.
	 */
	private WebView webViewSky;
	private WebView webViewTheSun;
	private WebView webViewInthenews;
	private LinearLayout lLayoutWebviewSky;
	private LinearLayout llayoutWebviewTheSun;
	private LinearLayout llayoutWebviewInthenews;
	
	private Button btnSky;
	private Button btnTheSun;
	private Button btnInthenews;
	/**
	 * Exactly one of these three flags is true at a time, set in onCreate and in each button
	 * listener; onKeyDown reads them to pick whose history Back walks.
	 */
	private boolean isSky;
	private boolean isTheSun;
	private boolean isInthenews;
	/**
	 * Start pages, each loaded once in onCreate; later navigation happens inside each view through
	 * MyWebViewClient.
	 */
	private final String URL_SKY = "http://m.skysports.com/football";
	private final String URL_THESUN = "http://thesun.mobi/sport/football/";
	private final String URL_INTHENEWS = "http://m.inthenews.co.uk/feed/8";
	
	//============================================================================
		@Override
		protected void onCreate(Bundle savedInstanceState) {
        	// requestWindowFeature must come before setContentView, otherwise Android throws; here
        	// it also precedes super.onCreate.
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
			
            super.onCreate(savedInstanceState);
            setContentView(R.layout.news);
            
            lLayoutWebviewSky = (LinearLayout) findViewById(R.id.llayoutWebviewSky);
            llayoutWebviewTheSun = (LinearLayout) findViewById(R.id.llayoutWebviewTheSun);
            llayoutWebviewInthenews= (LinearLayout) findViewById(R.id.llayoutWebviewInthenews);
            
            btnInthenews = (Button)findViewById(R.id.btnInthenews);
            btnSky = (Button)findViewById(R.id.btnSky);
            btnTheSun = (Button)findViewById(R.id.btnTheSun);
            
            btnInthenews.setOnClickListener(btnInthenewsOnClickListener);
            btnSky.setOnClickListener(btnSkyOnClickListener);
            btnTheSun.setOnClickListener(btnTheSunOnClickListener);
            
            webViewSky = (WebView) findViewById(R.id.webviewSky);
            webViewTheSun = (WebView) findViewById(R.id.webviewTheSun);
            webViewInthenews= (WebView) findViewById(R.id.webviewInthenews);
            
            // Every WebView gets the same settings and its own client instances, and all three
            // start loading now even though only Sky is shown. Switching tabs later reveals a page
            // that has been loading since creation rather than starting a new load.
            WebSettings webSettingsSky = webViewSky.getSettings();
            webSettingsSky.setBuiltInZoomControls(true);
            webSettingsSky.setTextSize(WebSettings.TextSize.NORMAL);            
            webSettingsSky.setJavaScriptEnabled(true);
            webSettingsSky.setJavaScriptCanOpenWindowsAutomatically(true);
            
            webViewSky.setWebViewClient(new MyWebViewClient());
            webViewSky.setWebChromeClient(new MyWebChromeClient());
            webViewSky.loadUrl(URL_SKY);                                    
            // Only the Sky page view is reported at creation because Sky is the tab shown first;
            // the other two are reported when their buttons are pressed.
            SoccerListActivity.tracker.trackPageView("/sky");

            WebSettings webSettingsTheSun = webViewTheSun.getSettings();
            webSettingsTheSun.setBuiltInZoomControls(true);
            webSettingsTheSun.setTextSize(WebSettings.TextSize.NORMAL);        
            webSettingsTheSun.setJavaScriptEnabled(true);
            webSettingsTheSun.setJavaScriptCanOpenWindowsAutomatically(true);
            
            webViewTheSun.setWebViewClient(new MyWebViewClient());
            webViewTheSun.setWebChromeClient(new MyWebChromeClient());
            webViewTheSun.loadUrl(URL_THESUN);                        
            
            WebSettings webSettingsInthenews = webViewInthenews.getSettings();
            webSettingsInthenews.setBuiltInZoomControls(true);
            webSettingsInthenews.setTextSize(WebSettings.TextSize.NORMAL);        
            webSettingsInthenews.setJavaScriptEnabled(true);
            webSettingsInthenews.setJavaScriptCanOpenWindowsAutomatically(true);
            
            webViewInthenews.setWebViewClient(new MyWebViewClient());
            webViewInthenews.setWebChromeClient(new MyWebChromeClient());
            webViewInthenews.loadUrl(URL_INTHENEWS);                        
            
            // The starting state matches what the Sky button's listener sets: Sky highlighted and
            // visible, the others plain and GONE, and only isSky true.
            this.btnSky.setBackgroundResource(R.drawable.spinner_pressed_btn);
            this.btnInthenews.setBackgroundResource(R.drawable.mybutton);
            this.btnTheSun.setBackgroundResource(R.drawable.mybutton);
            
            this.lLayoutWebviewSky.setVisibility(android.view.View.VISIBLE);
            this.llayoutWebviewInthenews.setVisibility(android.view.View.GONE);
            this.llayoutWebviewTheSun.setVisibility(android.view.View.GONE);
            
            this.isSky = true;
            this.isInthenews = false;
            this.isTheSun = false;
		}
		
		/**
		 * Every listener follows the same pattern: report its page view, highlight its own button,
		 * show its layout and set the other two to GONE so they take no space, then set the flags
		 * so only its own is true. A new tab needs all four steps in every listener.
		 */
		View.OnClickListener btnSkyOnClickListener = new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				// Track page view
				SoccerListActivity.tracker.trackPageView("/sky");
				
				News.this.btnSky.setBackgroundResource(R.drawable.spinner_pressed_btn);
	            News.this.btnInthenews.setBackgroundResource(R.drawable.mybutton);
	            News.this.btnTheSun.setBackgroundResource(R.drawable.mybutton);
	            
	            News.this.lLayoutWebviewSky.setVisibility(android.view.View.VISIBLE);
	            News.this.llayoutWebviewInthenews.setVisibility(android.view.View.GONE);
	            News.this.llayoutWebviewTheSun.setVisibility(android.view.View.GONE);
	            
	            News.this.isSky = true;
	            News.this.isInthenews = false;
	            News.this.isTheSun = false;
			}
		};
		
		View.OnClickListener btnInthenewsOnClickListener = new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				// Track page view
				SoccerListActivity.tracker.trackPageView("/inthenews");
				
				News.this.btnSky.setBackgroundResource(R.drawable.mybutton);
	            News.this.btnInthenews.setBackgroundResource(R.drawable.spinner_pressed_btn);
	            News.this.btnTheSun.setBackgroundResource(R.drawable.mybutton);
	            
	            News.this.lLayoutWebviewSky.setVisibility(android.view.View.GONE);
	            News.this.llayoutWebviewInthenews.setVisibility(android.view.View.VISIBLE);
	            News.this.llayoutWebviewTheSun.setVisibility(android.view.View.GONE);
	            
	            News.this.isSky = false;
	            News.this.isInthenews = true;
	            News.this.isTheSun = false;
			}
		};
		
		View.OnClickListener btnTheSunOnClickListener = new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				// Track page view
				SoccerListActivity.tracker.trackPageView("/thesun");
				
				News.this.btnSky.setBackgroundResource(R.drawable.mybutton);
	            News.this.btnInthenews.setBackgroundResource(R.drawable.mybutton);
	            News.this.btnTheSun.setBackgroundResource(R.drawable.spinner_pressed_btn);
	            
	            News.this.lLayoutWebviewSky.setVisibility(android.view.View.GONE);
	            News.this.llayoutWebviewInthenews.setVisibility(android.view.View.GONE);
	            News.this.llayoutWebviewTheSun.setVisibility(android.view.View.VISIBLE);
	            
	            News.this.isSky = false;
	            News.this.isInthenews = false;
	            News.this.isTheSun = true;
			}
		};
		
		//============================================================================
		private class MyWebViewClient extends WebViewClient
		{
			/**
			 * A tel: link opens the dialer with the number filled in, and SINGLE_TOP reuses a
			 * dialer already on top. A mailto: link goes through a chooser so the user picks the
			 * mail app. Any other URL, including http, loads in the same view, so its back history
			 * grows for onKeyDown. Returning true in every branch tells the WebView the URL was
			 * handled here, so it does not load it a second time.
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
					if( url.startsWith("tel:")) {
						Log.d("Inside tel", url);
						Intent i= new Intent(Intent.ACTION_DIAL,Uri.parse(url));
						i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(i);
					}else if(url.startsWith("mailto:")) {
						Log.d("Inside mailto", url);
						Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
						News.this.startActivity(Intent.createChooser(intent,"Choose Sender"));
					}else{
						Log.d("not inside", url);
						view.loadUrl(url);
					}
				return true;
			}
		}
		//============================================================================
		private class MyWebChromeClient extends WebChromeClient {
			/**
			 * Replaces the page's alert() with an AlertDialog. result.confirm() on OK is what lets
			 * the page's script continue, and the dialog is not cancelable, so OK is the only way
			 * to close it. Returning true tells the WebView the alert was handled, so it shows no
			 * dialog of its own.
			 */
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {

				new AlertDialog.Builder(view.getContext())
						.setTitle("javaScript dialog")
						.setMessage(message)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								}).setCancelable(false).create().show();

				return true;
			}
		}
		
		//============================================================================
		@Override
		public boolean onCreateOptionsMenu(Menu menu)
		{        
		    // The "Home" entry
		    menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Home").setIcon(R.drawable.ic_menu_home);
			// The superclass returns true by default, which lets the menu be shown.
			return super.onCreateOptionsMenu(menu);
		}
		
		//============================================================================
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			// Menu.FIRST matches the Home item added in onCreateOptionsMenu, and selecting it
			// closes this activity.
			if(item.getItemId() == Menu.FIRST)
			{												
				// Closes this activity; the item is still passed to the superclass afterwards, and
				// its result is returned.
				this.finish();
			}			
			return super.onOptionsItemSelected(item);
		}
		
		
		//============================================================================
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			// User presses back
			if ((keyCode == KeyEvent.KEYCODE_BACK))
			{
				// Back only goes back in the visible WebView, chosen by the flags; a hidden view's
				// history is never touched. If the visible view has no history, or the key is not
				// Back, the event falls to the superclass for its default handling.
				if (this.isSky && webViewSky.canGoBack())
			    {
					webViewSky.goBack();
					return true;
			    }
				else if (this.isTheSun &&webViewTheSun.canGoBack())
			    {
					webViewTheSun.goBack();
					return true;
			    }
				else if (this.isInthenews && webViewInthenews.canGoBack())
				{	
					webViewInthenews.goBack();
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}
		
		
		
		
}
//===========================================================================
