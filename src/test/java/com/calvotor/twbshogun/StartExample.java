package com.calvotor.twbshogun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.downloader.plugin.*;
import com.openfeint.api.Notification;
import com.openfeint.api.resource.Achievement;
import com.unity3d.Plugin.CustomNotificationDelegate;
import com.unity3d.Plugin.amazon.AmazonMarketInterface;
import com.unity3d.Plugin.market.MarketInterface;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

// The start: plays the hosts' part (Android, Unity's scripts, the OpenFeint SDK) under Robolectric,
// and prints what a player and the game see. Not a test: it asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	// Android: launches the launcher, and starts and binds the download service that it asks for
	public static UnityDownloaderActivity launch()
	{
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// create() only: onCreate asks for the service, which must be bound before start()
		// connects to it.
		ActivityController<UnityDownloaderActivity> launcher = Robolectric.buildActivity(UnityDownloaderActivity.class).create();
		// Null when the package was in place or no download was needed; then nothing is bound.
		Intent intent = app.getNextStartedService();
		if (intent != null)
			app.setComponentNameAndServiceForBindService(intent.getComponent(),
					Robolectric.buildService(UnityDownloaderService.class, intent).create().startCommand(0, 1).get().onBind(intent));
		launcher.start();
		// Runs the queued main-thread work: connection callbacks and broadcasts.
		idle();
		return launcher.get();
	}

	// Android: starts the Unity player that the launcher asked for
	public static UnityLauncherActivity startGame(Activity launcher)
	{
		// The launcher's next started activity is the game's intent.
		return Robolectric.buildActivity(UnityLauncherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
	}

	// Android: binds the Market's billing service for whoever asks
	public static MarketBillingService bindMarket()
	{
		MarketBillingService market = Robolectric.buildService(MarketBillingService.class).create().get();
		// Registered before the game binds, so BillingService connects to it on the next idle.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Market"), market.onBind(null));
		return market;
	}

	// the player copies the expansion package to the device
	public static File placePackage() throws Exception
	{
		File xapk = new File(UnityDownloaderActivity.getDataXAPKFilePath(RuntimeEnvironment.getApplication()));
		// The folder may not exist yet; an empty file is enough, as only its existence is checked.
		xapk.getParentFile().mkdirs();
		xapk.createNewFile();
		return xapk;
	}

	public static void idle()
	{
		// Robolectric's paused main looper runs nothing until idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// what the game was sent
	public static List<String> unityMessages()
	{
		List<String> messages = new ArrayList<String>();
		// The game's messages are read back from the log tag Unity.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) messages.add(item.msg);
		return messages;
	}

	public static Notification achievementNotification(boolean unlocked)
	{
		Achievement achievement = new Achievement();
		achievement.isUnlocked = unlocked;
		return new Notification("Sword master", Notification.Category.Achievement, Notification.Type.Success, Collections.<String, Object>singletonMap("achievement", achievement));
	}

	@Test
	public void start() throws Exception
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		UnityDownloaderActivity launcher = launch();
		System.out.println("Launcher, no expansion package: " + ((TextView) launcher.findViewById(R.id.statusText)).getText());
		placePackage();
		UnityDownloaderActivity.m_manuallyDownloadedXAPKPackage = false; // the game's process starts anew
		// This launch finds the package and goes straight to the game.
		Activity game = startGame(launch());

		bindMarket();
		MarketInterface.appStoreInitialise(game);
		AmazonMarketInterface.appStoreInitialise(game);
		idle();
		System.out.println("canMakePayments: Market " + MarketInterface.canMakePayments() + ", Amazon " + AmazonMarketInterface.canMakePayments());
		MarketInterface.buyProduct("sword");
		AmazonMarketInterface.buyProduct("sword");
		idle();
		System.out.println("Unity got: " + unityMessages());
		System.out.println("OpenFeint may show a locked achievement: " + new CustomNotificationDelegate().canShowNotification(achievementNotification(false)));
	}
}
