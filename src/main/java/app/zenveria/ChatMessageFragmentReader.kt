package app.zenveria

import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter that lets ChatMessageFragment.ChatMessageReader.read be passed wherever a reader
 * function is expected.
 */
public object ChatMessageFragmentReader : (ResponseReader) -> ChatMessageFragment {
   public override operator fun invoke(reader: ResponseReader): ChatMessageFragment {
      return ChatMessageFragment.ChatMessageReader.read(reader)
   }
}
