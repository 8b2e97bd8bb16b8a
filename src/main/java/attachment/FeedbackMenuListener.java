/*
 * Sends feedback when the email field passes validation. It builds an HTML-style body from the
 * username, email and message fields, the ids of attachments in state 2, and app and device
 * details. The subject is chosen by hasError. It shows loading on the presenter's view, then sends
 * both strings through the presenter's API. The result is mapped and bound through
 * AppUtils.bindObservable, runs on the io scheduler, and is delivered on the main thread to
 * ModelBinder on success or ErrorHandlerWithReset on error.
 */
package attachment;

import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceManager;

import app.common.CommonExtensionsKtKt;
import app.presenter.ChatListPresenter;
import app.presenter.EntityToModelMapper2;
import app.presenter.ErrorHandlerWithReset;
import app.presenter.ModelBinder;
import app.ui.RxAdapter;

import cyber.ru.feedback.FeedbackActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.utils.AppUtils;
import java.util.Objects;

import ru.cyber.R;

public final class FeedbackMenuListener implements MenuItem.OnMenuItemClickListener {
    public final FeedbackActivity activity;
    public final boolean hasError;
    public final ChatListPresenter presenter;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FeedbackActivity activity = this.activity;
        boolean hasError = this.hasError;
        ChatListPresenter presenter = this.presenter;
        Objects.requireNonNull(activity, "this$0");
        Objects.requireNonNull(presenter, "$presenter");
        // With an invalid email nothing is built or sent, but true is still returned, so the click
        // counts as consumed.
        if (activity.isEmailValid()) {
            StringBuilder msg = new StringBuilder();
            AppCompatEditText input = activity.getBinding().etUsername;
            Objects.requireNonNull(input, "binding.etUsername");
            // Each entry is followed by an HTML line break and then a '\n' character, so the body
            // breaks lines both as HTML and as plain text.
            msg.append("<b>Username: </b> " + CommonExtensionsKtKt.getTrimmedText(input) + "<br />");
            msg.append('\n');
            input = activity.getBinding().etEmail;
            Objects.requireNonNull(input, "binding.etEmail");
            msg.append("<b>Email: </b> " + CommonExtensionsKtKt.getTrimmedText(input) + "<br />");
            msg.append('\n');
            input = activity.getBinding().etMessage;
            Objects.requireNonNull(input, "binding.etMessage");
            msg.append("<b>Message: </b> " + CommonExtensionsKtKt.getTrimmedText(input) + "<br />");
            msg.append('\n');
            msg.append("<b>Attachments: </b><br />");
            msg.append('\n');

            // adapter is read once just to size the list. A null value throws, so the activity
            // must have set it before this menu item is clicked.
            AttachmentAdapter adapter = activity.adapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            int count = adapter.getItemCount();
            // The list is presized to the adapter's item count, so it never grows while the loop
            // fills it.
            List<AttachmentModel> attachments = new ArrayList<>(count);

            for (int position = 0; position < count; position++) {

                // adapter is read again on every pass. Each element from getAttachments must be
                // non-null and must be an AttachmentModel, or the check or the cast fails.
                adapter = activity.adapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                Object attachment = adapter.getAttachments().get(position);
                Objects.requireNonNull(attachment, "data[position]");
                attachments.add((AttachmentModel) attachment);
            }

            // Only attachments in state 2 are listed
            List<AttachmentModel> readyItems = new ArrayList<>();
            // Attachments in any state other than 2 are skipped entirely and never appear in the
            // body.
            Iterator<AttachmentModel> attachmentIterator = attachments.iterator();

            while (attachmentIterator.hasNext()) {
                AttachmentModel attachment = attachmentIterator.next();
                if (attachment.getState() == 2) {
                    readyItems.add(attachment);
                }
            }

            // Only the id of each kept attachment is written, one per line. With none kept, the
            // Attachments heading runs straight into the device block.
            Iterator<AttachmentModel> readyIterator = readyItems.iterator();
            while (readyIterator.hasNext()) {
                msg.append(readyIterator.next().getId() + "<br />");
                msg.append('\n');
            }

            msg.append("<b>User device and app info</b><br />");
            msg.append('\n');
            msg.append("App version: 3.6.3<br />");
            msg.append('\n');
            msg.append("Package name: example.feedback<br />");
            msg.append('\n');
            msg.append("Android version: " + Build.VERSION.RELEASE + "<br />");
            msg.append('\n');
            msg.append("Device: " + Build.MODEL + "<br />");
            msg.append('\n');
            // The push token is read from the default shared preferences under the key "token".
            // When no value is stored, the Token line is left out.
            String pushToken = PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("token", null);
            if (pushToken != null) {
                msg.append("Token: " + pushToken + "<br />");
                msg.append('\n');
            }

            // Unlike the lines above, the Android id line ends with only '\n' and no HTML break.
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            msg.append("Android id: " + deviceId + '\n');

            String subject;
            // Both subjects start with the app_name string and differ only in the "error" or
            // "feedback" suffix.
            if (hasError) {
                subject = activity.getString(R.string.app_name) + " [Android] - error";
            } else {
                subject = activity.getString(R.string.app_name) + " [Android] - feedback";
            }

            String message = msg.toString();
            Objects.requireNonNull(message, "sb.toString()");
            Objects.requireNonNull(subject, "subject");
            // Loading is shown before the request is built, so the success or error receiver is
            // where it has to be cleared.
            presenter.getView().showLoading();
            Observable response = presenter.getApi().getApi().sendFeedback(subject, message);
            EntityToModelMapper2 mapper = new EntityToModelMapper2(presenter);
            RxAdapter mapperDelegate = new RxAdapter(mapper, 13);
            Observable transform = response.map(mapperDelegate);
            // Runs when the subscription is disposed and only logs that event under the AppLog
            // tag.
            io.reactivex.functions.Action doOnSubscribe = () -> timber.log.Timber.tag("AppLog").d(ChatListPresenter.class.getName() + " is unsubscribe");
            // Subscribing on the io scheduler keeps the network call off the UI thread. observeOn
            // mainThread lets the receivers update views safely.
            Observable issueMessage = AppUtils.bindObservable(transform.doOnDispose(doOnSubscribe), presenter.getProvider())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            ModelBinder receiver = new ModelBinder(presenter);
            RxAdapter onSuccess = new RxAdapter(receiver, 6);
            ErrorHandlerWithReset receiver2 = new ErrorHandlerWithReset(presenter);
            // Success values go through ModelBinder and errors through ErrorHandlerWithReset. Each
            // receiver is wrapped in an RxAdapter.
            issueMessage.subscribe(onSuccess, new RxAdapter(receiver2, 14));
        }

        return true;
    }

    public FeedbackMenuListener(FeedbackActivity activity, boolean hasError, ChatListPresenter presenter) {

        this.activity = activity;
        this.hasError = hasError;
        this.presenter = presenter;
    }
}
