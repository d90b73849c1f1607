/*
 * A SignView that draws only the horizontal bar, giving a minus sign.
 */
package de.oblazo.strichliste.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * MinusView
 *
 * The "−" button of a counter card.
 */
class MinusView(context: Context, attrs: AttributeSet?) : SignView(context, attrs) {
   override val vertical = false
}
