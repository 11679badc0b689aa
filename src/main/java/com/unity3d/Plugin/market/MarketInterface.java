/*
 * Static entry points for purchasing through BillingService, reached via a lazily created single
 * instance. appStoreInitialise creates the inner observer and the billing service, registers the
 * observer with ResponseHandler and requests a billing-support check. The answer to that check
 * sets the flag that canMakePayments returns. The observer turns billing callbacks into messages
 * for the Unity object "UnityMessageListener": RecordTransaction for every purchase state change,
 * TransactionComplete for purchased items, and TransactionCancelled or TransactionFailed for
 * rejected requests.
 */
package com.unity3d.Plugin.market;

import android.app.Activity;
import android.os.Handler;

import com.unity3d.player.UnityPlayer;

public class MarketInterface {
	private static final String TAG = "MarketDebug";
	private static MarketInterface _instance = null;
	/**
	 * Never assigned in this class, so the observer is constructed with a null handler.
	 */
	private static Handler m_handler = null;
	
	private static BillingService m_billingService;
	private static BattlesShogunPurchaseObserver m_battlesShogunPurchaseObserver;

    public static MarketInterface Instance() {
        if ( _instance == null )
        {
        	_instance = new MarketInterface();
        }
        return _instance;
    }
	
    public static void appStoreInitialise(Activity currentActivity)
    {
    	Instance().onInitialise(currentActivity);
    }
    
	public void onInitialise(Activity currentActivity)
	{
			m_battlesShogunPurchaseObserver = new BattlesShogunPurchaseObserver(currentActivity, m_handler); 
			m_billingService = new BillingService();
			// The service needs its context set before any request, including the support check
			// below.
			m_billingService.setContext(currentActivity);

        // The observer is registered before checkBillingSupported runs, so it is in place to
        // receive the answer.
        ResponseHandler.register(m_battlesShogunPurchaseObserver);

		// Support is read later from the observer's flag, which stays false until
		// onBillingSupported reports otherwise.
		if (!m_billingService.checkBillingSupported()) {
		}
	}
    public static boolean canMakePayments ()
    {
        return Instance().isBillingSupported();
    }

    private boolean isBillingSupported()
    {
    	return m_battlesShogunPurchaseObserver.isBillingSupported();
    }
    
	public static void buyProduct(String productsString) 
	{
		// Requires appStoreInitialise to have created the billing service first.
		Instance().requestPurchase(productsString);
	}

    /**
     * Send billing request.
     * 
     * @param productsString identifier of the item to be purchased
     */
    private void requestPurchase(String productsString) {
        m_billingService.requestPurchase(productsString, null);
    }
    
    
    
    private class BattlesShogunPurchaseObserver extends PurchaseObserver {
    	/**
    	 * Defaults to false and is overwritten by every onBillingSupported callback.
    	 */
    	private boolean m_isBillingSupported;

		public BattlesShogunPurchaseObserver(Activity currentActivity, Handler handler) {
			super(currentActivity, handler);
		}
	
		public boolean isBillingSupported()
		{
			return m_isBillingSupported;
		}
		@Override
		public void onBillingSupported(boolean supported) 
		{
			m_isBillingSupported = supported;
		}

    	/**
    	 * RecordTransaction is sent for every state, including non-purchased ones; for PURCHASED
    	 * it is sent before TransactionComplete.
    	 */
    	@Override
    	public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                long purchaseTime, String developerPayload) {
			//Issue Unity message: "RecordTransaction"
			recordTransaction(itemId);

			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				//Issue Unity message: "TransactionComplete"
				completeTransaction(itemId);
			}
        }
    
    	@Override
    	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
            // RESULT_OK sends nothing. Both other branches call failedTransaction, which decides
            // between cancelled and failed by itself.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                // request accepted, nothing to report yet
            } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
                failedTransaction(request, responseCode);
            } else {
                failedTransaction(request, responseCode);
            }
            
    	}
    	
    	private void failedTransaction(BillingService.RequestPurchase request, Consts.ResponseCode responseCode)
    	{
    		// Reports the product id stored on the request, so a user cancel sends
    		// TransactionCancelled with that product id.
    		if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED ) {
    			UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionCancelled", request.m_productID);
    		} else
    		{
    			UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionFailed", request.m_productID);
    		}
    	}
    	
    	private void completeTransaction(String itemId)
    	{
    		UnityPlayer.UnitySendMessage("UnityMessageListener", "TransactionComplete", itemId);
    	}
    	
    	private void recordTransaction(String itemId)
    	{
    		UnityPlayer.UnitySendMessage("UnityMessageListener", "RecordTransaction", itemId);
    	}

    }
    
    

}
