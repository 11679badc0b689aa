/*
 * Talks to the Market's billing service through a bound IMarketBillingService. Each call is
 * wrapped as a BillingRequest. runRequest sends it at once when the service is bound; otherwise it
 * binds and queues the request until onServiceConnected drains the queue. A purchase that gets a
 * buy-page intent is kept under the Market's request id until its RESPONSE_CODE broadcast arrives.
 * IN_APP_NOTIFY triggers GET_PURCHASE_INFORMATION, whose PURCHASE_STATE_CHANGED answer is passed
 * on order by order and then confirmed. setContext must come first, because binding, the
 * broadcasts and every request bundle use its context.
 */
package com.unity3d.Plugin.market;

import android.app.PendingIntent;
import android.content.*;
import android.os.*;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import org.json.*;

import java.security.SecureRandom;
import java.util.*;

// Sends the game's requests to the Market's in-app billing service, and hands the Market's
// answers, returned or broadcast, to the ResponseHandler.
public class BillingService extends BroadcastReceiver implements ServiceConnection
{
	private static final String TAG = "MarketDebug";
	private Context m_context;
	private IMarketBillingService m_service;
	/**
	 * Set once bindService succeeds and never cleared. After a disconnect, requests wait in the
	 * queue until the system connects again and onServiceConnected sends them.
	 */
	private boolean m_bound = false;
	// waiting for the Market's service to be bound
	private final LinkedList<BillingRequest> m_pendingRequests = new LinkedList<BillingRequest>();
	// purchases by the Market's request id, until their response code is broadcast
	private final HashMap<Long, RequestPurchase> m_sentRequests = new HashMap<Long, RequestPurchase>();

	/**
	 * One call to the bound service. run is only invoked once m_service is set, and send logs a
	 * RemoteException it throws.
	 */
	interface BillingRequest
	{
		void run() throws RemoteException;
	}

	/**
	 * The same object is handed back with the Market's answer, so the observer learns which
	 * product id the answer concerns.
	 */
	public class RequestPurchase implements BillingRequest
	{
		public final String m_productID;
		private final String m_developerPayload;

		RequestPurchase(String productId, String developerPayload)
		{
			m_productID = productId;
			m_developerPayload = developerPayload;
		}

		@Override
		public void run() throws RemoteException
		{
			Bundle request = makeRequestBundle("REQUEST_PURCHASE");
			request.putString(Consts.ITEM_ID, m_productID);
			request.putString(Consts.DEVELOPER_PAYLOAD, m_developerPayload);
			Bundle response = m_service.sendBillingRequest(request);
			PendingIntent pendingIntent = response.getParcelable(Consts.PURCHASE_INTENT);
			// No buy-page intent means the Market answered at once, so its code is reported
			// directly and nothing is recorded. A missing code reads as -1, which becomes
			// RESULT_ERROR.
			if (pendingIntent == null)
			{
				ResponseHandler.responseCodeReceived(this, Consts.ResponseCode.valueOf(response.getInt(Consts.RESPONSE_CODE, -1)));
				return;
			}
			// Recorded before the buy page is shown, so the RESPONSE_CODE broadcast carrying this
			// id can be matched in onReceive.
			m_sentRequests.put(response.getLong(Consts.REQUEST_ID), this);
			ResponseHandler.buyPageIntentResponse(pendingIntent);
		}
	}

	// The Market's broadcasts come here
	public void setContext(Context context)
	{
		m_context = context;
		IntentFilter filter = new IntentFilter(Consts.ACTION_RESPONSE_CODE);
		filter.addAction(Consts.ACTION_NOTIFY);
		filter.addAction(Consts.ACTION_PURCHASE_STATE_CHANGED);
		// Registering at run time sends the three actions to this instance and its m_sentRequests
		// map.
		context.registerReceiver(this, filter);
	}

	public boolean checkBillingSupported()
	{
		return runRequest(() -> {
			Bundle response = m_service.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
			// Only RESULT_OK counts as supported; every other code, including a missing one,
			// reports false.
			ResponseHandler.checkBillingSupportedResponse(Consts.ResponseCode.valueOf(response.getInt(Consts.RESPONSE_CODE, -1)) == Consts.ResponseCode.RESULT_OK);
		});
	}

	public boolean requestPurchase(String productId, String developerPayload)
	{
		return runRequest(new RequestPurchase(productId, developerPayload));
	}

	// Sends the request now, or once the Market's service is bound; false when it can't be bound
	private boolean runRequest(BillingRequest request)
	{
		if (m_service != null) return send(request);
		// bindService is tried until one call succeeds. The package is set so that only the Market
		// app can answer the bind.
		m_bound = m_bound || m_context.bindService(new Intent(Consts.ACTION_BIND).setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
		// The result is true once a bind is under way, not once the request has been answered.
		if (m_bound) m_pendingRequests.add(request);
		return m_bound;
	}

	private boolean send(BillingRequest request)
	{
		try {
			// true only means the call reached the service; the outcome comes back through
			// ResponseHandler.
			request.run();
			return true;
		} catch (RemoteException e) {
			Log.w(TAG, "Market billing service failed", e);
			return false;
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		// Queued requests go out in the order they were made. A RemoteException in one is logged
		// and the rest are still sent.
		m_service = IMarketBillingService.Stub.asInterface(service);
		while (!m_pendingRequests.isEmpty()) send(m_pendingRequests.poll());
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		m_service = null;
	}

	/**
	 * Every request names its method, API version 1 and this app's package.
	 */
	private Bundle makeRequestBundle(String method)
	{
		Bundle request = new Bundle();
		request.putString(Consts.BILLING_REQUEST, method);
		request.putInt(Consts.API_VERSION, 1);
		request.putString(Consts.PACKAGE_NAME, m_context.getPackageName());
		return request;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (Consts.ACTION_RESPONSE_CODE.equals(action))
		{
			// An unknown or already answered id (or -1 when the extra is absent) finds no entry,
			// so each purchase gets at most one response code.
			RequestPurchase request = m_sentRequests.remove(intent.getLongExtra(Consts.INAPP_REQUEST_ID, -1));
			if (request != null) ResponseHandler.responseCodeReceived(request, Consts.ResponseCode.valueOf(intent.getIntExtra(Consts.INAPP_RESPONSE_CODE, -1)));
		}
		else if (Consts.ACTION_NOTIFY.equals(action))
		{
			// The notification only says that something changed; the details are fetched, with a
			// fresh random nonce.
			final String[] notifyIds = { intent.getStringExtra(Consts.NOTIFICATION_ID) };
			runRequest(() -> {
				Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
				request.putLong(Consts.NONCE, new SecureRandom().nextLong());
				request.putStringArray(Consts.NOTIFY_IDS, notifyIds);
				m_service.sendBillingRequest(request);
			});
		}
		else if (Consts.ACTION_PURCHASE_STATE_CHANGED.equals(action))
		{
			purchaseStateChanged(intent.getStringExtra(Consts.INAPP_SIGNED_DATA));
		}
	}

	// Hands on each order of the purchase data, then confirms their notifications
	private void purchaseStateChanged(String signedData)
	{
		// Ids are collected while the orders are passed on, so orders handled before a JSON error
		// are still confirmed.
		final ArrayList<String> notifyIds = new ArrayList<String>();
		try {
			JSONArray orders = new JSONObject(signedData).getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++)
			{
				JSONObject order = orders.getJSONObject(i);
				if (order.has("notificationId")) notifyIds.add(order.getString("notificationId"));
				// A purchaseState outside the enum becomes CANCELED, and a missing
				// developerPayload is null.
				ResponseHandler.purchaseResponse(Consts.PurchaseState.valueOf(order.getInt("purchaseState")),
						order.getString("productId"), order.getLong("purchaseTime"), order.optString("developerPayload", null));
			}
		} catch (JSONException e) {
			Log.e(TAG, "Malformed purchase data", e);
		}
		// With nothing to confirm, no request is sent.
		if (notifyIds.isEmpty()) return;
		runRequest(() -> {
			Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
			request.putStringArray(Consts.NOTIFY_IDS, notifyIds.toArray(new String[0]));
			m_service.sendBillingRequest(request);
		});
	}
}
