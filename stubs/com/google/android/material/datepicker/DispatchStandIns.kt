// Stand-in for Material's DateFormatTextWatcher (R8-renamed zazzz_2: text field, date format, onInvalidDate) and UtcDates (R8-renamed zZZZZz_2: getTodayCalendar).
package com.google.android.material.datepicker

import android.widget.TextView
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class zazzz_2(@JvmField val textInputLayout: TextView, @JvmField val dateFormat: DateFormat) {
    open fun onInvalidDate() {}
}

object zZZZZz_2 { fun getTodayCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")) }
