/*
 * A SignView that also draws the vertical bar, giving a plus sign.
 */
package de.oblazo.strichliste.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * PlusView
 *
 * The "+" button of a counter card.
 */
class PlusView(context: Context, attrs: AttributeSet?) : SignView(context, attrs) {
   override val vertical = true
}
