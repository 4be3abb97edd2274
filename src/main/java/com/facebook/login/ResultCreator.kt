/*
 * Rebuilds LoginClient.Result objects from a Parcel; a null parcel throws NullPointerException,
 * and newArray returns arrays filled with nulls.
 */
package com.facebook.login

import android.os.Parcel
import android.os.Parcelable

class ResultCreator : Parcelable.Creator<LoginClient.Result> {
    override fun createFromParcel(source: Parcel?): LoginClient.Result = LoginClient.Result(
        source!!
    )

    override fun newArray(size: Int): Array<LoginClient.Result?> = arrayOfNulls(size)
}
