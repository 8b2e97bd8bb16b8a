/*
 * Wraps ChatMessageFragment.ChatMessageReader.read as a function object, so a ResponseReader can
 * be handed on wherever a reader-to-fragment function is expected.
 */
package app.zenveria

import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object ChatMessageFragmentReader : (j_2) -> ChatMessageFragment {
   public override operator fun invoke(reader: j_2): ChatMessageFragment {
      return ChatMessageFragment.ChatMessageReader.read(reader)
   }
}
