package com.downloader.plugin;

public class DownloaderConstants
{
	public static final boolean USING_FULL_PACKAGE = false;			  

	// you can use this tag in LogCat to filter the downloader files
	public static final String TAG = "LVLDownloader";

	/**
	 * When false, the downloaded package is not CRC-checked.
	 */
	public static final boolean USE_CRC_VERIFICATION = false;			    
	
	/**
	 * When false, the downloaded file's size is not checked.
	 */
	public static final boolean USE_FILE_SIZE_VERIFICATION = false;			  
			  
	public static final boolean PACKAGE_HAS_VIDEO = false;

}
