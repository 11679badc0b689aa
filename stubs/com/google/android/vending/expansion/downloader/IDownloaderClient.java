package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

// Stand-in for the Google Play downloader library: what the client of a download is told.
public interface IDownloaderClient
{
	int STATE_COMPLETED = 1;
	int STATE_FAILED_UNLICENSED = 2;

	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
