/*
 * Shows a hero row: Glide loads the logo with a circular crop and a hero placeholder, and the row
 * also shows win and loss counts and an optional name.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.model.HeroModel
import image.transform.CircleCropTransformation
import ru.cyber.R
import image.transform.CircleCropTransformation as CircleCropTransform

class HeroViewHolder(view: View) : BaseViewHolder<HeroModel>(view) {
    /**
     * Built lazily once per holder and reused on every bind.
     */
    private val glideOptions by lazy {
        RequestOptions().transform(CircleCropTransform()).placeholder(R.drawable.placeholder_hero)
    }
    val heroImage : ImageView = view.findViewById(R.id.imgHero)!!
    val winsView : TextView = view.findViewById(R.id.txtWin)!!
    val losesView : TextView = view.findViewById(R.id.txtLose)!!
    /**
     * Not asserted like the other views, so a layout without txtName is allowed, and bind then
     * skips the name.
     */
    val nameView : TextView? = view.findViewById(R.id.txtName)

    fun bind(item: HeroModel) {
        Glide.with(itemView)
            .load(item.logo)
            .apply(glideOptions)
            .into(heroImage)
        losesView.text = item.lose.toString()
        winsView.text = item.win.toString()
        nameView?.text = item.name
    }
}
