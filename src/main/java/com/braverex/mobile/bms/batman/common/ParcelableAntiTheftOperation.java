/*
 * Lets an AntiTheftOperation travel in a Bundle by copying its ten fields into a subclass that
 * implements Parcelable. writeToParcel and the Parcel constructor must use the same order and
 * types: id, type, channel, countdown, status, report, the three dates, then source. Parcel reads
 * are positional, so a mismatch shifts every later value. The framework uses CREATOR to rebuild
 * instances on the receiving side. getAntiTheftOperation copies the fields back into a plain
 * AntiTheftOperation and rejects operations whose type or channel is -1.
 */
package com.braverex.mobile.bms.batman.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

/**
 * Parcelable wrapper of AntiTheftOperation so that it can be put into a Bundle.
 */
public class ParcelableAntiTheftOperation extends AntiTheftOperation implements Parcelable {

    /**
     * Copies each field through the setters, so a field later added to AntiTheftOperation must
     * also be added here, in writeToParcel and in the Parcel constructor.
     */
    public ParcelableAntiTheftOperation(AntiTheftOperation operation) {
        this.setId(operation.getId());
        this.setType(operation.getType());
        this.setChannel(operation.getChannel());
        this.setCountdown(operation.getCountdown());
        this.setStatus(operation.getStatus());
        this.setReport(operation.getReport());
        this.setArrivalDate(operation.getArrivalDate());
        this.setPerformedDate(operation.getPerformedDate());
        this.setReportedDate(operation.getReportedDate());
        this.setSource(operation.getSource());
    }

    /**
     * Get actual AntiTheftOperation object, or null if its type or channel is -1.
     */
    public AntiTheftOperation getAntiTheftOperation() {
        AntiTheftOperation operation = new AntiTheftOperation();
        operation.setId(this.getId());
        operation.setType(this.getType());
        // Type is checked before channel is copied, so an operation with type -1 returns null
        // without its channel being read. For example, type 2 with channel -1 also returns null,
        // at the second check.
        if (operation.getType() == -1) {
            return null;
        }
        operation.setChannel(this.getChannel());
        if (operation.getChannel() == -1) {
            return null;
        }
        operation.setCountdown(this.getCountdown());
        operation.setStatus(this.getStatus());
        operation.setReport(this.getReport());
        operation.setArrivalDate(this.getArrivalDate());
        operation.setPerformedDate(this.getPerformedDate());
        operation.setReportedDate(this.getReportedDate());
        operation.setSource(this.getSource());
        return operation;
    }

    @Override
    public int describeContents() {
        // Zero because only numbers and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor reads it back one field
        // at a time in the same sequence.
        dest.writeLong(this.getId());
        dest.writeInt(this.getType());
        dest.writeInt(this.getChannel());
        dest.writeInt(this.getCountdown());
        dest.writeInt(this.getStatus());
        dest.writeString(this.getReport());
        dest.writeLong(this.getArrivalDate());
        dest.writeLong(this.getPerformedDate());
        dest.writeLong(this.getReportedDate());
        dest.writeString(this.getSource());
    }

    /**
     * The framework locates this field by the exact name CREATOR, so it must stay public, static
     * and final.
     */
    public static final Parcelable.Creator<ParcelableAntiTheftOperation> CREATOR = new Parcelable.Creator<ParcelableAntiTheftOperation>() {
        public ParcelableAntiTheftOperation createFromParcel(Parcel in) {
            return new ParcelableAntiTheftOperation(in);
        }

        public ParcelableAntiTheftOperation[] newArray(int size) {
            return new ParcelableAntiTheftOperation[size];
        }
    };

    /**
     * Reads must match writeToParcel exactly; reading an int where a long was written would
     * misalign every later field.
     */
    public ParcelableAntiTheftOperation(Parcel parcel) {
        this.setId(parcel.readLong());
        this.setType(parcel.readInt());
        this.setChannel(parcel.readInt());
        this.setCountdown(parcel.readInt());
        this.setStatus(parcel.readInt());
        this.setReport(parcel.readString());
        this.setArrivalDate(parcel.readLong());
        this.setPerformedDate(parcel.readLong());
        this.setReportedDate(parcel.readLong());
        this.setSource(parcel.readString());
    }
}
