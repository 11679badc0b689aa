package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

// Stand-in for the Unity engine's player: the engine loads its data from getPackageCodePath(); this logs it.
public class UnityPlayerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d(UnityPlayer.TAG, "loading game data from " + getPackageCodePath());
	}
}
