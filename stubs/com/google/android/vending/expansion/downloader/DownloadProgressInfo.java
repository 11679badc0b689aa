package com.google.android.vending.expansion.downloader;

// Stand-in for the Google Play downloader library: how far a download has come.
public class DownloadProgressInfo
{
	public long m_overallTotal;
	public long m_overallProgress;
	public long m_timeRemaining; // milliseconds
	public float m_currentSpeed; // bytes per millisecond

	public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed)
	{
		m_overallTotal = overallTotal;
		m_overallProgress = overallProgress;
		m_timeRemaining = timeRemaining;
		m_currentSpeed = currentSpeed;
	}
}
