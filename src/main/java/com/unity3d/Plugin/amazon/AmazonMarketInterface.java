/*
 * Static entry points for in-app purchasing through the Amazon purchasing SDK, routed through a
 * lazily created single instance. appStoreInitialise must run first: it stores the activity and
 * registers an AmazonPurchaseObserver with PurchasingManager. canMakePayments reads SDK
 * availability from that observer, so it needs the observer to exist. buyProduct passes the SKU
 * straight to the SDK, and its outcome arrives later through the observer.
 */
package com.unity3d.Plugin.amazon;

import android.app.Activity;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchasingManager;

public class AmazonMarketInterface
{
	private static final String TAG = "MarketDebug";
	private static final boolean DEBUG_OUPUT = true;
	private static AmazonMarketInterface _instance = null;
	/**
	 * Static, so it is shared by every instance; a repeated onInitialise replaces it, and
	 * canMakePayments then reads the one created last.
	 */
	private static AmazonPurchaseObserver m_battlesShogunPurchaseObserver;
	private Activity m_activity = null;

    /**
     * Creates the instance on first call and returns that same instance on every later call.
     */
    public static AmazonMarketInterface Instance() {
        if ( _instance == null )
        {
        	_instance = new AmazonMarketInterface();
        }
        return _instance;
    }
	
    public static void appStoreInitialise(Activity currentActivity)
    {
    	Instance().onInitialise(currentActivity);
    }
    
	public void onInitialise(Activity currentActivity)
	{
		if(DEBUG_OUPUT) Log.d(TAG, "AmazonMarketInterface::onInitialise called");
		
		m_activity = currentActivity;
		
		m_battlesShogunPurchaseObserver = new AmazonPurchaseObserver(m_activity); 
		PurchasingManager.registerObserver(m_battlesShogunPurchaseObserver);
	}
	
    public static boolean canMakePayments ()
    {
        return Instance().isSdkAvailable();
    }
	
    private boolean isSdkAvailable()
    {
    	return m_battlesShogunPurchaseObserver.isSdkAvailable();
    }
    
	public static void buyProduct(String productsString) 
	{
		if(DEBUG_OUPUT) Log.d(TAG, "buying: " + productsString);
		// Returns without waiting; the purchase outcome reaches the registered observer's
		// onPurchaseResponse.
		PurchasingManager.initiatePurchaseRequest(productsString);
	}
	

}
