package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.series.ui.ErrorCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import customtabs.CustomTabsHelper
import cyber.ru.App
import cyber.ru.activities.StreamActivity
import id.IntPreferenceFactory
import ru.cyber.R
import timber.log.Timber
import java.net.URI

class StreamLauncher(val activity: FragmentActivity) {

  val intentBuilder = CustomTabsIntent.Builder()

  /**
   * Defaults to true, so the chooser sheet appears until something sets it false.
   */
  var dialogNeedShow              by IntPreferenceFactory.create("stream_dialog_need_show", true)
  /**
   * -1 is read as no saved choice; 0 marks the in-app row and 1 the Twitch row, and only 1 opens
   * the Twitch app.
   */
  var streamApp                   by IntPreferenceFactory.createInt(-1, "stream_app")

  fun openLink(
    url: String,
    analyticId: String,
    screensName: String,
    isLive: Boolean,
  ) {
    val clearUrl = url
        .replace(Regex("\\s"), "")
        .let { if (it.contains("http://")) it.replace("http://", "https://") else it }
    // Matches "twitch" anywhere in the string, query included.
    if (clearUrl.contains("twitch")) {
      var hasTwich = false
      // getPackageInfo throws NameNotFoundException when the Twitch app is absent, so reaching the
      // next line means it is installed.
      try {
        activity.packageManager?.getPackageInfo("tv.twitch.android.app", PackageManager.GET_ACTIVITIES)
        hasTwich = true
      } catch (e: PackageManager.NameNotFoundException) {
      }
      if (hasTwich) {
        // With the prompt turned off, the saved choice in streamApp decides directly.
        if (!dialogNeedShow) {
          openTwitchStream(activity, clearUrl, analyticId, screensName, isLive)
          return
        }

        val twitchAppDialog = BottomSheetDialog(activity)
        twitchAppDialog.setContentView(R.layout.dialog_twitch)
        val txtWP = twitchAppDialog.findViewById<AppCompatTextView>(R.id.txtWP)
        val txtTwitch = twitchAppDialog.findViewById<AppCompatTextView>(R.id.txtTwitch)
        val btnAlways = twitchAppDialog.findViewById<AppCompatButton>(R.id.btnAlways)
        val btnNow = twitchAppDialog.findViewById<AppCompatButton>(R.id.btnNow)
        val drWP = ContextCompat.getDrawable(activity, R.drawable.ic_stream_wp)
        val drTwitch = ContextCompat.getDrawable(activity, R.drawable.ic_stream_twitch)
        txtWP?.setCompoundDrawablesWithIntrinsicBounds(drWP, null, null, null)
        txtTwitch?.setCompoundDrawablesWithIntrinsicBounds(drTwitch, null, null, null)

        // A saved choice is pre-selected and both buttons enabled; with -1 neither row is marked
        // and the buttons keep their layout state.
        if (streamApp != -1) {
          when (streamApp) {
          0 -> txtWP?.isSelected = true
          1 -> txtTwitch?.isSelected = true
          }
          btnAlways?.isEnabled = true
          btnNow?.isEnabled = true
        }
        // Each listener gets this launcher plus the cleaned url and dialog, or the other row and
        // both buttons, so a pick can update them.
        btnAlways?.setOnClickListener(DismissAndOpenLinkListener(this, activity, clearUrl, analyticId, screensName, isLive, twitchAppDialog))
        btnNow?.setOnClickListener(OpenLinkClickListener(this, activity, clearUrl, analyticId, screensName, isLive, twitchAppDialog))
        txtWP?.setOnClickListener(SelectFirstOptionListener(this, txtTwitch, btnAlways, btnNow))
        txtTwitch?.setOnClickListener(SelectSecondOptionListener(this, txtWP, btnAlways, btnNow))
        twitchAppDialog.show()
      } else {
        // Twitch app not installed: play in-app with autoplay off, e.g. "...?channel=abc" becomes
        // "...?channel=abc&autoplay=false".
        openStream(activity, clearUrl + "&autoplay=false", analyticId, screensName, isLive)
      }
    }
    else if (clearUrl.contains("facebook")) {
      // build() also sets the enable-instant-apps extra.
      val customTabIntent = intentBuilder.build().intent
      val uri = Uri.parse(clearUrl)
      // The chosen package is cached in CustomTabsHelper, so the search below runs only while that
      // value is null.
      var packageName = CustomTabsHelper.packageNameToUse
      if (packageName == null) {
        // Picks a browser package that supports Custom Tabs and caches it
        val packageManager = activity.packageManager
        // Any http URL serves as a probe to list installed browsers and the default one.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandler = packageManager.resolveActivity(viewIntent, 0)?.let { it.activityInfo.packageName }
        val packagesSupportingCustomTabs = ArrayList<String>()
        for (info in packageManager.queryIntentActivities(viewIntent, 0)) {
          val serviceIntent = Intent()
          serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
          serviceIntent.setPackage(info.activityInfo.packageName)
          // A browser qualifies only if it also exposes the Custom Tabs service action.
          if (packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
          }
        }
        // No candidate leaves the cache null, which later means a plain VIEW intent; a single
        // candidate is used outright.
        if (packagesSupportingCustomTabs.isEmpty()) {
          CustomTabsHelper.packageNameToUse = null
        } else if (packagesSupportingCustomTabs.size == 1) {
          CustomTabsHelper.packageNameToUse = packagesSupportingCustomTabs[0]
        } else {
          // Several candidates: the default browser wins unless some handler declares a filter
          // with both data authorities and paths; then known Chrome builds are tried in fixed
          // order, and if none match the cache stays null.
          var hasSpecializedHandler = false
          if (!TextUtils.isEmpty(defaultViewHandler)) {
            try {
              val handlers = activity.packageManager.queryIntentActivities(viewIntent, PackageManager.GET_RESOLVED_FILTER)
              if (handlers != null && handlers.size != 0) {
                for (handler in handlers) {
                  val filter = handler.filter
                  if (filter == null || filter.countDataAuthorities() == 0
                    || filter.countDataPaths() == 0 || handler.activityInfo == null) {
                    continue
                  }
                  hasSpecializedHandler = true
                  break
                }
              }
            } catch (e: RuntimeException) {
              // A failed query is recorded and logged, leaving hasSpecializedHandler false so the
              // default browser can still be chosen.
              recordException(e)
              val logger = Timber.Forest
              logger.tag("CustomTabsHelper")
              logger.e("Runtime exception while getting specialized handlers")
            }
          }
          if (!TextUtils.isEmpty(defaultViewHandler) && !hasSpecializedHandler
            && packagesSupportingCustomTabs.contains(defaultViewHandler)) {
            CustomTabsHelper.packageNameToUse = defaultViewHandler
          } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            CustomTabsHelper.packageNameToUse = "com.android.chrome"
          } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            CustomTabsHelper.packageNameToUse = "com.chrome.beta"
          } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            CustomTabsHelper.packageNameToUse = "com.chrome.dev"
          } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            CustomTabsHelper.packageNameToUse = "com.google.android.apps.chrome"
          }
        }
        packageName = CustomTabsHelper.packageNameToUse
      }
      // Without a package the system resolves the link; otherwise the Custom Tab is pinned to the
      // chosen browser.
      if (packageName == null) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
      } else {
        customTabIntent.setPackage(packageName)
        customTabIntent.setData(uri)
        ContextCompat.startActivity(activity, customTabIntent, null)
      }
    } else {
      // Other links go to the in-app player unchanged, without the autoplay parameter.
      openStream(activity, clearUrl, analyticId, screensName, isLive)
    }
  }

  fun openTwitchStream(
    context: Context,
    url: String,
    analyticId: String,
    screensName: String,
    isLive: Boolean,
  ) {
    if (streamApp == 1) {
      App.instance.analyticsTracker.logEvent("stream/watch/twitch", analyticId, screensName)
      val intent = Intent(Intent.ACTION_VIEW)
      val channel = Uri.parse(url).getQueryParameter("channel")
      intent.data = Uri.parse("ttv://stream/$channel")
      context.startActivity(intent)
    } else {
      openStream(context, url + "&autoplay=false", analyticId, screensName, isLive)
    }
  }

  companion object {
    fun openStream(
      context: Context,
      url: String,
      analyticId: String,
      screensName: String,
      isLive: Boolean,
    ) {
      // Live and replay views log under different event names.
      val event = if (isLive) "stream/watch/app" else "replay/watch/app"
      val uri = runCatching { URI(url) }.getOrNull()
      // An unparsable URL or one without a host shows a toast and returns before any launch or
      // analytics event.
      if (uri == null || uri.host == null) {
        val toast = Toast.makeText(context, "Link is invalid", Toast.LENGTH_SHORT)
        toast.show()
        toast.show()
        return
      }
      var uri2 = uri
      if (!uri.host.startsWith("www.")) {
        if (uri.host.startsWith("youtube")) {
          uri2 = URI(uri.scheme, "www." + uri.host, uri.path, uri.query, uri.fragment)
        }
      }


      // A context implementing ErrorCallback gets the original url instead of a player launch; the
      // event is logged in both branches.
      if (context is ErrorCallback) {
        context.onError(url)
      } else {
        context.startActivity(Intent(context, StreamActivity::class.java).putExtra("src", uri2.toString()))
      }
      App.instance.analyticsTracker.logEvent(event, analyticId, screensName)
    }
  }

}
