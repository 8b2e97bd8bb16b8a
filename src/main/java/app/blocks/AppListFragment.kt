/*
 * Shows a RecyclerView backed by an in-memory list of sections. onViewCreated starts one fetch on
 * an IO thread; on the main thread the result replaces the whole list and the adapter redraws. The
 * fetch is held in a CompositeDisposable that onDestroyView clears, so a response arriving after
 * the view is gone is dropped. A failure is only logged, and the list keeps what it had, which is
 * nothing on the first load.
 */
package app.blocks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.ApiClient
import app.model3.AppSectionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.cyber.R
import timber.log.Timber

/**
 * "Our apps" (AppListActivity's content): one AppBlockHolder per section of the apps list,
 * loaded for the app's language. A tapped app opens its address.
 */
class AppListFragment : Fragment() {

    private val disposables = CompositeDisposable()
    /**
     * The adapter's only data. It is changed only in the main-thread subscriber, so the adapter
     * never reads it while it is being replaced.
     */
    private val sections = ArrayList<AppSectionModel>()

    private val adapter = object : RecyclerView.Adapter<AppBlockHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppBlockHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_app_block, parent, false)
            // Each holder gets a callback that starts an ACTION_VIEW intent for the uri it passes.
            // The callback uses the fragment's startActivity, so the fragment must still be
            // attached when the tap happens.
            return AppBlockHolder(view) { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        }

        override fun onBindViewHolder(holder: AppBlockHolder, position: Int) = holder.bind(sections[position])

        override fun getItemCount(): Int = sections.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AppListFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            ApiClient().api.fetchApps("ru")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    sections.clear()
                    // orEmpty turns a missing sections field into an empty list, so such a
                    // response clears the screen rather than failing.
                    sections.addAll(model.sections.orEmpty())
                    adapter.notifyDataSetChanged()
                }, { e -> Timber.tag("AppError").e(e) })
        )
    }

    override fun onDestroyView() {
        // clear disposes the running fetch but leaves the container usable, so the next
        // onViewCreated on this instance can add a new fetch.
        disposables.clear()
        super.onDestroyView()
    }
}
