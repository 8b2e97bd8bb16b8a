/*
 * Feedback form screen that collects a name, an email address, a message and image attachments.
 * onCreate wires the toolbar menu, the text watchers, the presenter and the attachment list. The
 * presenter then reports back through the FeedbackView and UploadView callbacks, which refresh
 * attachment rows and show toasts. The Send item stays disabled until updateSendState finds all
 * three fields filled in and valid. The Attach item depends on the attachment count, which flows
 * through the adapter's listener. Views, menu items and the adapter exist only after onCreate, so
 * every callback assumes it has run.
 */
package cyber.ru.feedback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.MenuItem
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.Route
import app.common.EmptyTextWatcher
import app.common.getTrimmedText
import app.common.setMenuItemEnabled
import app.presenter.ChatListPresenter

import attachment.AttachImageMenuListener
import attachment.AttachmentAdapter
import attachment.AttachmentModel
import attachment.FeedbackMenuListener

import by.kirich1409.viewbindingdelegate.viewBinding

import cyber.ru.App
import cyber.ru.databinding.ActivityFeedbackBinding

import feedback.FeedbackActivity2

import app.model.FeedbackModel

import app.rx.ReactiveFactory

import ru.cyber.R

import ui.feedback.FeedbackEmailWatcher
import feedback.FeedbackView

import upload.UploadView

class FeedbackActivity : FeedbackActivity2(), FeedbackView, UploadView {

    override fun getNightTheme(): Int = R.style.SettingsTheme_Night
    override fun getDayTheme(): Int = R.style.SettingsTheme

    val binding by viewBinding(ActivityFeedbackBinding::bind)
    /**
     * Assigned in onCreate before any text watcher is registered, because updateSendState
     * dereferences it.
     */
    private lateinit var miSend: MenuItem
    /**
     * Set at the end of onCreate. Callbacks that touch it before then would throw because it is
     * still uninitialized.
     */
    lateinit var adapter: AttachmentAdapter

    /**
     * Builds an image pick intent that allows selecting several files and wraps it in a chooser
     * titled with select_image.
     */
    override fun createPickerIntent(): Intent {
        val pickerIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return Intent.createChooser(
            pickerIntent, getString(R.string.select_image)
        )
    }

    /**
     * Appends the item, then reports the new count so the Attach item follows it. For example,
     * adding a fifth file gives a count of 5, which disables Attach.
     */
    override fun addAttachment(item: AttachmentModel) {
        adapter.attachments.add(item)
        adapter.notifyItemInserted(adapter.itemCount - 1)
        adapter.listener.onAttachmentCountChanged(adapter.itemCount)
    }

    override fun showConnectionError() {
        Toast.makeText(this, R.string.connection_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Rows are located with indexOf, which uses the model's equality, and redrawn so the row can
     * show the item's current state.
     */
    override fun onNetworkError(item: AttachmentModel) {
        val index = adapter.attachments.indexOf(item)
        adapter.notifyItemChanged(index)
        showConnectionError()
    }

    override fun onFeedbackSent(item: FeedbackModel) {
        Toast.makeText(this, R.string.thanks_for_feedback, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showInnerError() {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    override fun onSendSuccess(item: AttachmentModel) {
        val index = adapter.attachments.indexOf(item)
        adapter.notifyItemChanged(index)
    }

    override fun onSendError(item: AttachmentModel) {
        val index = adapter.attachments.indexOf(item)
        adapter.notifyItemChanged(index)
        showInnerError()
    }

    override fun onDialogDismissed() {}

    override fun onUploadStarted() {}

    override fun onProgress() {}

    /**
     * Reads the "error" extra, defaulting to false, and hands it to FeedbackMenuListener together
     * with the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.analyticsTracker.logScreen(this, Route.SETTINGS_FEEDBACK.value)

        val state = intent.getBooleanExtra("error", false)

        binding.toolbar.toolbar.apply {
            title = getString(R.string.feedback)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                onBackPressed()
            }
            inflateMenu(R.menu.menu_feedback)
        }
        val miAttach = binding.toolbar.toolbar.menu.findItem(R.id.mAttach)
        miSend = binding.toolbar.toolbar.menu.findItem(R.id.mSend)

        binding.etEmail.addTextChangedListener(FeedbackEmailWatcher(this))

        binding.etUsername.addTextChangedListener(textWatcher)
        binding.etMessage.addTextChangedListener(textWatcher)

        val presenter = ChatListPresenter(
            ReactiveFactory(11),
            this,
            this
        )

        // Send starts disabled, and only updateSendState re-enables it.
        miSend.run {
            setMenuItemEnabled(false)
            setOnMenuItemClickListener(
                FeedbackMenuListener(
                    this@FeedbackActivity, state, presenter
                )
            )
        }

        // The adapter calls back into this listener. Removal and clicks ignore NO_POSITION, which
        // a row reports when it is no longer bound.
        val onFilesChangedListener = object : AttachmentListener() {
            // After removing the row, the count is reported again so a removal from five files
            // back to four re-enables Attach.
            override fun onItemRemoved(position: Int) {
                if (position != RecyclerView.NO_POSITION) {
                    adapter.attachments.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.listener.onAttachmentCountChanged(adapter.itemCount)
                    pendingCount--
                }
            }

            override fun onItemClicked(position: Int) {
                if (position != RecyclerView.NO_POSITION) {
                    val model = adapter.attachments[position]
                    // an attachment in state 3 is sent again on click
                    if (model.state == 3) {
                        sendFile(model)
                    }
                }
            }

            override fun onAttachmentCountChanged(count: Int) {
                // attaching stays possible while fewer than five files are attached
                miAttach.setMenuItemEnabled(count < 5)
            }
        }

        // The listener is built first because the adapter takes it at construction, and
        // addAttachment later reaches it through adapter.listener.
        adapter = AttachmentAdapter(onFilesChangedListener)

        binding.rvAttachment.layoutManager = LinearLayoutManager(this)
        binding.rvAttachment.adapter = adapter

        miAttach.setOnMenuItemClickListener(AttachImageMenuListener(this))
    }

    /**
     * All three conditions must hold. A message of only spaces trims to empty and keeps Send
     * disabled.
     */
    fun updateSendState() {
        miSend.setMenuItemEnabled(isEmailValid() && binding.etUsername.getTrimmedText()
            .isNotEmpty() && binding.etMessage.getTrimmedText().isNotEmpty())
    }

    fun isEmailValid(): Boolean {
        val email = binding.etEmail.getTrimmedText()
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Initialized with the instance, so it already exists when onCreate registers it on the
     * username and message fields. Any edit there re-runs updateSendState.
     */
    private val textWatcher = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSendState()
        }
    }

}
