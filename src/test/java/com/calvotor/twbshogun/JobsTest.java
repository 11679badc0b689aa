/*
 * Runs each job of the app under Robolectric, using StartExample's helpers to play the launcher,
 * the download service, the Market and the game. The downloader tests start a fresh launcher and
 * read what it shows and sends. The store tests call the game's market interfaces and read the
 * messages the game received from the log tagged Unity. The last test checks which OpenFeint
 * notifications the delegate lets through. idle runs queued main-looper work, so broadcasts,
 * service connections and posted callbacks take effect before each assertion.
 */
package com.calvotor.twbshogun;

import static com.calvotor.twbshogun.StartExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.*;

import com.amazon.inapp.purchasing.*;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.android.vending.billing.MarketBillingService;
import com.downloader.plugin.*;
import com.google.android.vending.expansion.downloader.*;
import com.openfeint.api.Notification;
import com.unity3d.Plugin.CustomNotificationDelegate;
import com.unity3d.Plugin.amazon.*;
import com.unity3d.Plugin.market.*;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// Each job from its start, as the hosts in StartExample start it
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	private final Application m_app = RuntimeEnvironment.getApplication();
	/**
	 * A plain activity that hosts the store plugins.
	 */
	private final Activity m_activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void missingPackageIsFetchedUntilTheLicenceIsRefused() throws Exception
	{
		// The flag is static, so it is reset to keep another test's download from leaking into
		// this one.
		UnityDownloaderActivity.m_manuallyDownloadedXAPKPackage = false;
		UnityDownloaderActivity activity = launch();
		// With no package placed, the launcher stays on the download screen and shows the
		// unlicensed-failure state, yet it still records that it fetched the package.
		assertEquals(activity.getString(R.string.state_failed_unlicensed), text(activity, R.id.statusText));
		assertTrue(UnityDownloaderActivity.m_manuallyDownloadedXAPKPackage);

		// the library's alarm wakes UnityAlarmReceiver, which starts the service again
		m_app.sendBroadcast(new Intent(m_app, UnityAlarmReceiver.class));
		idle();
		// The receiver's only effect is starting UnityDownloaderService, which is read here as the
		// next started service.
		assertEquals(UnityDownloaderService.class.getName(), shadowOf(m_app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void packageInPlaceStartsTheGameOnIt() throws Exception
	{
		UnityDownloaderActivity.m_manuallyDownloadedXAPKPackage = false;
		// The launcher finds the placed file and starts the game, which reports that file as its
		// package code path.
		assertEquals(placePackage().getPath(), startGame(launch()).getPackageCodePath());
		// The game's second message says false, because the package was already there.
		assertEquals("UnityMessageListener.XAPKDownloader(false)", unityMessages().get(1));
	}

	@Test
	public void progressFillsTheViewsAndCompletionStartsTheGame()
	{
		UnityDownloaderActivity activity = launch();
		// The arguments are total, done, time left in milliseconds and speed. With 4 MiB and 1
		// MiB, the bar's progress is (1 << 20) >> 8 = 1 << 12, and 90 minutes shows as 1:30.
		activity.onDownloadProgress(new DownloadProgressInfo(4 << 20, 1 << 20, 90 * 60000, 2.048f));
		assertEquals(1 << 12, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
		assertEquals("1.00MB / 4.00MB 25% 2.00 KB/s Time remaining: 1:30", text(activity, R.id.progressAsFraction) + " "
				+ text(activity, R.id.progressAsPercentage) + " " + text(activity, R.id.progressAverageSpeed) + " " + text(activity, R.id.progressTimeRemaining));

		// Completion starts the game, whose second message says true because this launcher
		// downloaded the package.
		activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
		startGame(activity);
		assertEquals("UnityMessageListener.XAPKDownloader(true)", unityMessages().get(1));
	}

	@Test
	public void marketPurchaseUnpaidIsCancelledWithoutItemFailsPaidCompletes()
	{
		// Until setPaid(true), this billing service cancels every purchase.
		MarketBillingService market = bindMarket();
		MarketInterface.appStoreInitialise(m_activity);
		idle();
		assertTrue(MarketInterface.canMakePayments());
		MarketInterface.buyProduct("sword");
		// An empty id gets RESULT_DEVELOPER_ERROR with no buy page, so its failure comes before
		// sword's cancellation, which arrives by broadcast during idle.
		MarketInterface.buyProduct("");
		idle();
		market.setPaid(true);
		MarketInterface.buyProduct("shield");
		idle();
		assertEquals("[UnityMessageListener.TransactionFailed(), UnityMessageListener.TransactionCancelled(sword), "
				+ "UnityMessageListener.RecordTransaction(shield), UnityMessageListener.TransactionComplete(shield)]", unityMessages().toString());
	}

	@Test
	public void unknownMarketNumbersAreNeitherSuccessNorPurchase()
	{
		// 7 is one past the last ResponseCode, and -1 is below the first PurchaseState.
		assertEquals(Consts.ResponseCode.RESULT_ERROR, Consts.ResponseCode.valueOf(7));
		assertEquals(Consts.PurchaseState.CANCELED, Consts.PurchaseState.valueOf(-1));
	}

	@Test
	public void amazonPurchaseUnpaidFailsAndEachAnswerEndsInItsMessage()
	{
		// AsyncTasks run on the calling thread, so the plugin's background work finishes inside
		// each call.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		AmazonMarketInterface.appStoreInitialise(m_activity);
		assertTrue(AmazonMarketInterface.canMakePayments());
		AmazonMarketInterface.buyProduct("gem");
		// as the SDK would answer a paid purchase, or refuse one
		AmazonPurchaseObserver observer = new AmazonPurchaseObserver(m_activity);
		// SUCCESSFUL with a receipt completes the receipt's SKU; ALREADY_ENTITLED and INVALID_SKU
		// fail with their request ids, 8 and 9.
		observer.onPurchaseResponse(new PurchaseResponse("7", PurchaseRequestStatus.SUCCESSFUL, new Receipt("gem", Item.ItemType.ENTITLED, null)));
		observer.onPurchaseResponse(new PurchaseResponse("8", PurchaseRequestStatus.ALREADY_ENTITLED, null));
		observer.onPurchaseResponse(new PurchaseResponse("9", PurchaseRequestStatus.INVALID_SKU, null));
		idle();
		assertEquals("[UnityMessageListener.TransactionFailed(1), UnityMessageListener.TransactionComplete(gem), "
				+ "UnityMessageListener.TransactionFailed(8), UnityMessageListener.TransactionFailed(9)]", unityMessages().toString());

		// The item data answer is only logged under MarketDebug: each unavailable SKU, then each
		// item's title.
		observer.onItemDataResponse(new ItemDataResponse("1", ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS,
				Collections.singleton("gone"), Collections.singletonMap("gem", new Item("gem", Item.ItemType.ENTITLED, "1", "Gem", ""))));
		assertTrue(ShadowLog.getLogsForTag("MarketDebug").toString().matches("(?s).*Unavailable SKU:gone.*Item: Gem.*"));
	}

	@Test
	public void achievementsShowOnceUnlockedAndOtherNotificationsShow()
	{
		CustomNotificationDelegate delegate = new CustomNotificationDelegate();
		// An achievement notification shows only once it is unlocked, while every other category
		// always shows.
		assertFalse(delegate.canShowNotification(achievementNotification(false)));
		assertTrue(delegate.canShowNotification(achievementNotification(true)));
		for (Notification.Category category : Notification.Category.values())
			if (category != Notification.Category.Achievement)
				assertTrue(delegate.canShowNotification(new Notification("", category, Notification.Type.None, null)));
	}
}
