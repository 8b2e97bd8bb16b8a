/*
 * Shows a match chat built from string extras. The match and chat ids come from the intent and go
 * to MatchChatFragment2.newInstance with false. Back finishes the activity, and each resume tracks
 * the screen.
 */
package cyber.ru.activities

import android.os.Bundle
import app.ui.listeners.LoginBaseActivity
import app.ui.MatchChatFragment2
import ru.cyber.R

class NewMatchChatActivity : LoginBaseActivity(R.layout.activity_match_chat_list) {
    private var matchId: String = ""
    private var chatId: String = ""

    override fun getId(): String {
        return "match/${matchId}/chat"
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // orEmpty turns a missing extra into "", so getId can return "match//chat".
            matchId = it.getStringExtra("match_id").orEmpty()
            chatId = it.getStringExtra("chat_id").orEmpty()
        }
        MatchChatFragment2.newInstance(matchId, chatId, false).also { showFragment(it) }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
