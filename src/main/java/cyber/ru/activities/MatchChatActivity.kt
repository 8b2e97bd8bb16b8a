/*
 * Shows the chat for one match. It reads an integer match id from the launching intent and places
 * a MatchChatFragment with that id and is_small_for_match set to false. Back finishes the activity
 * directly, and each resume tracks the screen under "match/<id>/chat".
 */
package cyber.ru.activities

import android.os.Bundle
import app.ui.listeners.LoginBaseActivity
import app.ui.MatchChatFragment
import ru.cyber.R

class MatchChatActivity : LoginBaseActivity(R.layout.activity_match_chat_list) {
    /**
     * A missing extra leaves this at 0, giving the screen id "match/0/chat".
     */
    private var matchId: Int = 0

    override fun getId(): String {
        return "match/$matchId/chat"
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            matchId = it.getIntExtra("match_id", 0)
        }
        // A new fragment is built on every onCreate, including after recreation.
        MatchChatFragment().apply {
            arguments = Bundle().apply {
                putInt("match_id", this@MatchChatActivity.matchId)
                putBoolean("is_small_for_match", false)
            }
        }.also { showFragment(it) }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
