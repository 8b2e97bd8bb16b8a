package ads

/**
 * Example: three slots, two of them used, leaves one available, so a refill starts.
 */
class CheckAdCountAction(private val repository: AdRepository) : (Any) -> Unit {
    override fun invoke(ignored: Any) {
        val res = repository.ads.filter { !it.used && it.ad != null }

        // Loads more ads when fewer than two unused ones are left
        if (res.size < 2) {
            repository.refill()
        }
    }
}
