package com.android.vending.billing;

import android.os.*;

// Stand-in for the Market app's in-app billing service interface, as a Binder in this process.
public interface IMarketBillingService extends IInterface
{
	Bundle sendBillingRequest(Bundle request) throws RemoteException;

	abstract class Stub extends Binder implements IMarketBillingService
	{
		public static IMarketBillingService asInterface(IBinder binder)
		{
			return (IMarketBillingService) binder;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}
	}
}
