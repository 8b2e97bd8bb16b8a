// Small working replacement for Anko Commons (org.jetbrains.anko:anko-commons), which no registry here
// serves. Kotlin, not Java, because these are reified inline extension functions, which Java cannot
// declare. Only the members the app calls are here; AnkoInternals does the work.
@file:JvmName("IntentsKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

/** An Intent for activity or service T, holding each pair as an extra. */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

/** Starts activity T with each pair as an extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
