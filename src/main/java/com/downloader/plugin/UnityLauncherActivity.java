/*
 * Runs the Unity player, reporting the expansion package path as its code path and passing the
 * manual-download flag to Unity on each start.
 */
package com.downloader.plugin;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityLauncherActivity extends UnityPlayerActivity
{
	// Reports the expansion package path as the package code path
	@Override
	public String getPackageCodePath()
	{
		return UnityDownloaderActivity.getDataXAPKFilePath(this);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// The flag is sent as the string "true" or "false".
		UnityPlayer.UnitySendMessage("UnityMessageListener", "XAPKDownloader", Boolean.toString(UnityDownloaderActivity.m_manuallyDownloadedXAPKPackage));
	}
}
