package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

/**
 * Sends one parcel to the measurement service. Mode 0 carries a conditional user property and any
 * other mode carries an event.
 */
public final class ServiceCallRunnable implements Runnable {
   public final zzn callInfo;
   public final boolean flag;
   public final AbstractSafeParcelable parcel;
   public final MeasurementHost owner;
   public final Object payload;
   public final int mode;

   public ServiceCallRunnable(MeasurementHost owner, boolean flag, AbstractSafeParcelable parcel, zzn callInfo, Object payload, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.flag = flag;
      this.parcel = parcel;
      this.callInfo = callInfo;
      this.payload = payload;
   }

   @Override
   public final void run() {
      AbstractSafeParcelable parcelable = null;
      switch(this.mode) {
      case 0:
        {
        MeasurementServiceHandle service = this.owner.service;
        // With no service handle the data is logged and dropped, not queued.
        if(service == null) {
            this.owner.getLogger().errorLog.log("Discarding data. Failed to send conditional user property to service");
        } else {
            // When flag is set, null is sent in place of the parcel.
            this.owner.sendToService(service, !this.flag? (zzw) this.parcel : parcelable, this.callInfo);
            // Runs only after a send, never on the discard path.
            this.owner.onServiceCallSent();
        }
        return;
        }
      default:
        {
            MeasurementServiceHandle service = this.owner.service;
            if(service == null) {
                this.owner.getLogger().errorLog.log("Discarding data. Failed to send event to service");
            } else {
                this.owner.sendToService(service, !this.flag? (zzao) this.parcel : parcelable, this.callInfo);
                this.owner.onServiceCallSent();
            }
        }
      }
   }
}
