/*
 * Holds a day, start and end times in seconds, and a 24-hour-format flag, written to a Parcel by
 * hand and rebuilt through CREATOR.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui

import android.os.Parcel
import android.os.Parcelable
import unnamed.DayOfWeek

data class ScheduleTimeArgs(
    val day: DayOfWeek,
    val startTimeSec: Long,
    val endTimeSec: Long,
    val is24HoursEnabled: Boolean
) : Parcelable {
    companion object {
        /**
         * Android locates the creator through this public static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleTimeArgs> = ScheduleTimeArgsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The day is stored by its enum constant name and restored with valueOf, which throws if
        // no constant has that name.
        parcel.writeString(day.name)
        parcel.writeLong(startTimeSec)
        parcel.writeLong(endTimeSec)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (is24HoursEnabled) 1 else 0)
    }

    class ScheduleTimeArgsCreator : Parcelable.Creator<ScheduleTimeArgs> {
        /**
         * Fields are read in exactly the order written: string, long, long, int; changing either
         * side alone shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleTimeArgs {
            return ScheduleTimeArgs(
                DayOfWeek.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScheduleTimeArgs?> {
            return arrayOfNulls(size)
        }
    }
}
