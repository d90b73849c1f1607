/*
 * Stateless top-level helpers for the counter screens. BigDecimal counter values are shown without
 * an exponent or trailing zeros, and are parsed with either decimal separator. Colours are chosen
 * per theme and adjusted either by mixing with white or by scaling HSV brightness in scaleValue.
 * The rest reads screen, theme, network and keyboard services from a Context or Activity passed
 * in.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.ColorUtils
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import java.math.BigDecimal

/**
 * A value as the screens show it: no exponent and no trailing zeros (2.50 shows as 2.5).
 */
fun BigDecimal.toPlainDecimalString(): String = stripTrailingZeros().toPlainString()

/**
 * The number typed into a field; either a point or a comma may separate the decimals. Empty or
 * unreadable input counts as 0.
 */
@Suppress("UNUSED_PARAMETER")
fun CharSequence?.parseDecimal(context: Context?): BigDecimal =
    this?.toString()?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * Adds the values starting from zero, so an empty list totals 0; BigDecimal keeps the larger
 * scale, so 1.50 and 2 give 3.50, which toPlainDecimalString shows as 3.5.
 */
fun List<Counter>.sumCounterValues(): BigDecimal =
    fold(BigDecimal.ZERO) { sum, counter -> sum.add(counter.value) }

fun getDefaultCounterColor(darkTheme: Boolean): Int =
    if (darkTheme) Counter.defaultCounterColorDark else Counter.defaultCounterColorLight

fun getDefaultBackgroundColor(darkTheme: Boolean): Int =
    if (darkTheme) Counter.defaultBackgroundColorDark else Counter.defaultBackgroundColorLight

/**
 * A light colour, on which dark text and icons are used.
 */
@Suppress("UNUSED_PARAMETER")
fun isLightColor(color: Int, context: Context?): Boolean =
    ColorUtils.calculateLuminance(color) > 0.5

/**
 * A near-white colour (the light default background), next to which the bars keep the theme's
 * own colours.
 */
@Suppress("UNUSED_PARAMETER")
fun isNearWhiteColor(color: Int, context: Context?): Boolean =
    ColorUtils.calculateLuminance(color) > 0.8

/**
 * Brightness is multiplied by 0.8 with no offset: a value of 0.5 becomes 0.4, and black stays
 * black.
 */
fun darkenColor(color: Int): Int = scaleValue(color, 0.8f, 0f)

/**
 * Mixes in 20 percent white: black becomes 51 of 255 in each channel.
 */
fun lightenColor(color: Int): Int = ColorUtils.blendARGB(color, Color.WHITE, 0.2f)

/**
 * Raises the brightness, also of black and near-black colours.
 */
fun brightenColor(color: Int): Int = scaleValue(color, 1.2f, 0.1f)

/**
 * New brightness is old times factor plus offset, clamped to 0..1, with hue and saturation kept:
 * brightenColor turns 0 into 0.1 and 0.9 into 1.18, clamped to 1.
 */
private fun scaleValue(color: Int, factor: Float, offset: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] = (hsv[2] * factor + offset).coerceIn(0f, 1f)
    // colorToHSV carries no alpha, so the input's alpha is passed back in here.
    return Color.HSVToColor(Color.alpha(color), hsv)
}

/**
 * The colour a theme attribute of the context's theme holds.
 */
fun resolveThemeAttribute(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * Columns of the counter grid: one per 360 dp of screen width.
 */
fun getColumnCount(context: Context): Int =
    (context.resources.configuration.screenWidthDp / 360).coerceAtLeast(1)

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context?): Boolean {
    // A null context or no active network gives false.
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/**
 * Called as a dialog with a text field closes: hands the keyboard that field opened back, so it
 * does not stay up over the activity.
 */
fun Activity.hideSoftKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

val Context.appName: String
    get() = getString(R.string.app_name)
