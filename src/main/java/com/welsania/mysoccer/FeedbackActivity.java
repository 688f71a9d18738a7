/*
 * Shows the static feedback layout; it adds nothing beyond setting the content view in onCreate.
 */
package com.welsania.mysoccer;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the feedback texts (feedbackText1 to 3) of R.layout.feedback_layout.
 */
public class FeedbackActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);
	}
}
