package cyber.ru.feedback

/**
 * What the attachment list reports to the feedback form: a row removed or clicked (by adapter
 * position), and the new number of attachments.
 */
abstract class AttachmentListener {
    abstract fun onItemRemoved(position: Int)
    abstract fun onItemClicked(position: Int)
    abstract fun onAttachmentCountChanged(count: Int)
}
