/*
 * Supplies a pair of drawables, one for the start and one for the end.
 */
package ui.feedback

import android.graphics.drawable.Drawable

interface DrawableProvider {
 val startIcon: Drawable
 val endIcon: Drawable
}
