/*
 * Launches the game once the main expansion package is on the device. Otherwise it starts the
 * download service, shows the download's progress, and launches the game when the download
 * completes. onCreate takes one of three paths: the file is present, the service reports that no
 * download is needed, or a download is under way. Only in the third case is a client stub created,
 * connected between onStart and onStop. onServiceConnected gives the stub's messenger to the
 * service, and the service's later state and progress calls fill the views of the main layout.
 */
package com.downloader.plugin;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.*;
import android.util.Log;
import android.widget.*;

import com.calvotor.twbshogun.R;
import com.google.android.vending.expansion.downloader.*;

import java.io.File;

public class UnityDownloaderActivity extends Activity implements IDownloaderClient
{
	// true when the expansion package was not on the device and had to be downloaded
	public static boolean m_manuallyDownloadedXAPKPackage = false;
	/**
	 * Set only on the download path. onStart and onStop skip connecting while it is null, which is
	 * the case on the two paths that finish the activity early.
	 */
	private IStub m_downloaderClientStub;

	// The main expansion package for the app's versionCode, where the downloader library saves it
	public static String getDataXAPKFilePath(Context context)
	{
		// The versionCode picks the file name, so each app version looks for its own package. On
		// NameNotFoundException the path is null.
		try {
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			return Helpers.generateSaveFileName(context, Helpers.getExpansionAPKFileName(context, true, versionCode));
		} catch (NameNotFoundException e) {
			Log.e(DownloaderConstants.TAG, "Cannot find own package", e);
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The file is checked before the service is asked, so a package copied in by hand starts
		// the game without touching the downloader.
		if (new File(getDataXAPKFilePath(this)).exists())
		{
			startGame();
			return;
		}
		// the download's notification brings the player back here
		Intent notifierIntent = new Intent(this, getClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent for this activity and replaces its
		// extras, rather than creating another one.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifierIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Any result other than NO_DOWNLOAD_REQUIRED means the library has started the service to
		// fetch the package.
		if (DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent, UnityDownloaderService.class) == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED)
		{
			startGame();
			return;
		}
		// The static flag records for the rest of the process that this run fetched the package.
		m_manuallyDownloadedXAPKPackage = true;
		// The stub is created here but only connects in onStart, after setContentView has built
		// the views its callbacks write to.
		m_downloaderClientStub = DownloaderClientMarshaller.CreateStub(this, UnityDownloaderService.class);
		setContentView(R.layout.main);
	}

	/**
	 * Finishing takes this screen off the back stack, so Back from the game does not return here.
	 */
	private void startGame()
	{
		startActivity(new Intent(this, UnityLauncherActivity.class));
		finish();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Connect and disconnect pair with onStart and onStop, so updates reach the screen only
		// while it is visible.
		if (m_downloaderClientStub != null) m_downloaderClientStub.connect(this);
	}

	@Override
	protected void onStop()
	{
		if (m_downloaderClientStub != null) m_downloaderClientStub.disconnect(this);
		super.onStop();
	}

	@Override
	public void onServiceConnected(Messenger m)
	{
		// Registers this client's messenger with the service; the service's later calls arrive as
		// onDownloadStateChanged and onDownloadProgress.
		DownloaderServiceMarshaller.CreateProxy(m).onClientUpdated(m_downloaderClientStub.getMessenger());
	}

	/**
	 * The views are from R.layout.main, so this only works after setContentView, which is true
	 * once the stub is connected.
	 */
	private void setText(int viewId, CharSequence text)
	{
		((TextView) findViewById(viewId)).setText(text);
	}

	@Override
	public void onDownloadStateChanged(int newState)
	{
		Log.d(DownloaderConstants.TAG, "Download state: " + newState);
		// The state number is mapped to one of the library's string resources. STATE_COMPLETED
		// also starts the game, which finishes this activity.
		setText(R.id.statusText, getString(Helpers.getDownloaderStringResourceIDFromState(newState)));
		if (newState == STATE_COMPLETED) startGame();
	}

	@Override
	public void onDownloadProgress(DownloadProgressInfo progress)
	{
		// in 256-byte steps, to fit an int
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// For example, a 4 MiB total (4 << 20 bytes) gives a maximum of 16384, and 1 MiB done
		// gives 4096, a quarter of the bar.
		progressBar.setMax((int) (progress.m_overallTotal >> 8));
		progressBar.setProgress((int) (progress.m_overallProgress >> 8));
		setText(R.id.progressAsFraction, Helpers.getDownloadProgressString(progress.m_overallProgress, progress.m_overallTotal));
		setText(R.id.progressAsPercentage, Helpers.getDownloadProgressPercent(progress.m_overallProgress, progress.m_overallTotal));
		setText(R.id.progressAverageSpeed, getString(R.string.kilobytes_per_second, Helpers.getSpeedString(progress.m_currentSpeed)));
		setText(R.id.progressTimeRemaining, getString(R.string.time_remaining, Helpers.getTimeRemaining(progress.m_timeRemaining)));
	}
}
