/*
 * Callback for TikTok Business SDK start-up: on success it writes a debug log line and starts
 * tracking.
 */
package app.di;

import android.util.Log;

import com.tiktok.TikTokBusinessSdk;

public final class TikTokStartCallback implements TikTokBusinessSdk.TTInitCallback
{
	public void fail(int code, String msg)
	{}
	
	public void success()
	{
		Log.d("tiktok", "===== Start tracking ==== ");
		
		TikTokBusinessSdk.startTrack();
	}
}
