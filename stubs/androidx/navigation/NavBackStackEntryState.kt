// Stand-in for androidx.navigation.NavBackStackEntryState (navigation-runtime): the real class is internal
// to its library and navigation is not on the class path. Only the Parcel constructor that
// app.parcel.ModelParcelCreator (kind 2) calls.
package androidx.navigation

import android.os.Parcel

class NavBackStackEntryState(@Suppress("UNUSED_PARAMETER") inParcel: Parcel)
