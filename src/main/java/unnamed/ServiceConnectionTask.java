/*
 * Acts on a measurement service connection according to kind. Kind 0 drops the held service and
 * connects again. Any other kind, if a service is held, clears it, logs the disconnection with the
 * AppMeasurementService component and calls handleDisconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceConnectionTask implements Runnable
{
	@Override
	public final void run()
	{
		ServiceConnection serviceConn;
		switch (kind)
		{
		case 0:
			serviceConn = connection.client;
			serviceConn.service = null;
			serviceConn.connectService();
			break;
		case 1:
		default:
			serviceConn = connection.client;
			ClientComponent activity = connection.client;
			Context context = activity.getAppContext();
			activity.getSettings();
			ComponentName componentName = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
			serviceConn.checkOnWorkerThread();
			// When no service is held, this branch does nothing.
			if (serviceConn.service != null) {
				serviceConn.service = null;
				serviceConn.getLogger().verboseChannel.log(componentName, "Disconnected from device MeasurementService");
				serviceConn.checkOnWorkerThread();
				serviceConn.handleDisconnect();
			}
		}
	}

	public ServiceConnectionTask(MeasurementServiceConnection service, int kind)
	{
		this.kind = kind;
		connection = service;
	}

	public final int kind;
	public final MeasurementServiceConnection connection;
}
