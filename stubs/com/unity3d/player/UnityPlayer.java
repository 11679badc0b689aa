package com.unity3d.player;

import android.util.Log;

// Stand-in for the Unity engine: a message sent to the game's scripts is logged under TAG.
public class UnityPlayer
{
	public static final String TAG = "Unity";

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.d(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
