/*
 * Exposes optional text plus callbacks for a chosen user or for cancellation.
 */
package ui.feedback

import cyber.ru.model.UserModel

interface ProfileCallbacks {
 val text: String?
 fun onUserSelected(user: UserModel?)
 fun onCancel()
}
