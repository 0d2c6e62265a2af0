/*
 * Declares the calls of an analytics measurement service as a Binder-style interface, since it
 * extends IInterface. Callers begin sessions, log events, set user and conditional user
 * properties, read them back and fetch the app instance id. Most calls carry a zzn argument. The
 * read methods come in pairs: one keyed by that zzn value, the other by an explicit appId string.
 * Every method that returns data declares RemoteException, while most writes do not.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

import java.util.List;

public interface AppMeasurementService extends IInterface {
    void beginAppSession(zzn app);

    void unregisterListener(zzn app);

    void addConditionalUserProperty(zzw conditionalProperty, zzn app);

    void onActivityChanged(long id, String name, String className, String appId);

    void resetAnalyticsData(zzn app);

    /**
     * Returns the given event packaged as a byte array for the named app id; the shape of those
     * bytes is left to the implementing side.
     */
    byte[] packageEventData(zzao event, String appId) throws RemoteException;

    List getUserProperties(String origin, String name, boolean includeAll, zzn app) throws RemoteException;

    List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeAll) throws RemoteException;

    List getConditionalUserPropertiesForApp(String origin, String name, zzn app) throws RemoteException;

    List getConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

    String getAppInstanceId(zzn app) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, zzn app) throws RemoteException;

    void setUserProperty(zzkr property, zzn app);

    void logEvent(zzao event, zzn app);
}
