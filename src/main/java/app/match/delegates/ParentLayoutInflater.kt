package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Uses the parent's context, so inflated rows pick up the parent's theme.
 */
internal val parentLayoutInflater: Function1<ViewGroup, LayoutInflater> = { parent -> LayoutInflater.from(parent.context) }

/**
 * The provider under the name the adapters use.
 */
object ParentLayoutInflater : (ViewGroup) -> LayoutInflater by parentLayoutInflater
