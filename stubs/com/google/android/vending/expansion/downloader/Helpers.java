package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

// Stand-in for the Google Play downloader library's helpers: where an expansion file is kept, and
// the texts that show a download.
public class Helpers
{
	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode)
	{
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	public static String generateSaveFileName(Context c, String fileName)
	{
		return new File(Environment.getExternalStorageDirectory(), "Android/obb/" + c.getPackageName() + "/" + fileName).getPath();
	}

	public static String getDownloadProgressString(long overallProgress, long overallTotal)
	{
		return String.format(Locale.US, "%.2fMB / %.2fMB", overallProgress / 1048576f, overallTotal / 1048576f);
	}

	public static String getDownloadProgressPercent(long overallProgress, long overallTotal)
	{
		return overallTotal == 0 ? "" : overallProgress * 100 / overallTotal + "%";
	}

	public static String getSpeedString(float bytesPerMillisecond)
	{
		return String.format(Locale.US, "%.2f", bytesPerMillisecond * 1000 / 1024);
	}

	// hours:minutes
	public static String getTimeRemaining(long durationInMilliseconds)
	{
		// Even under an hour, unlike the library's minutes:seconds there; 5400000 gives 1:30.
		return String.format(Locale.US, "%d:%02d", durationInMilliseconds / 3600000, durationInMilliseconds / 60000 % 60);
	}

	public static int getDownloaderStringResourceIDFromState(int state)
	{
		// Unlike the library, only two states get their own text.
		return state == IDownloaderClient.STATE_COMPLETED ? R.string.state_completed
				: state == IDownloaderClient.STATE_FAILED_UNLICENSED ? R.string.state_failed_unlicensed : R.string.state_unknown;
	}
}
