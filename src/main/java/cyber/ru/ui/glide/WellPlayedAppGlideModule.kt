/*
 * Annotated AppGlideModule, so Glide's annotation processor generates the app's Glide API.
 */
package cyber.ru.ui.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class WellPlayedAppGlideModule : AppGlideModule()
