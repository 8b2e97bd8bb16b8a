package api2

import apps.AppsResponse
import eh.f_2
import eh.s_2
import io.reactivex.l_2

interface ApiService {
    /**
     * The locale argument replaces {locale} in this path.
     */
    @f_2("/docs/desktop/apps/data/{locale}/apps.json")
    fun fetchApps(@s_2(value = "locale") locale: String): l_2<AppsResponse>
}
