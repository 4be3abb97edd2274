// Stand-in for Material's DateFormatTextWatcher (R8-renamed zazzz_2: text field, date format, onInvalidDate) and UtcDates (zZZZZz_2.SaZzasz = getTodayCalendar).
package com.google.android.material.datepicker

import android.widget.TextView
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class zazzz_2(@JvmField val ZsaSsszz: TextView, @JvmField val ZzZZAA: DateFormat) {
    open fun ZsZAs() {}
}

object zZZZZz_2 { fun SaZzasz(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")) }
