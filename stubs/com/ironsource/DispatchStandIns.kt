// Stand-in for ironSource SDK internals (com.ironsource, R8-renamed) that TaskRunner calls; they do nothing (no ad).
package com.ironsource

import android.content.Context

class qr
class rr
class xr { companion object { fun SaZzasz(context: Context, request: qr, listener: rr, appContext: Context) {} } }
