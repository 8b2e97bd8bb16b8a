package cyber.ru.gcm;

import android.content.Intent;

/**
 * The system's part of a JobIntentService here: Robolectric's JobScheduler keeps the enqueued job
 * without running it, so this hands the job's work to the service as the job engine would.
 */
public final class JobSystem {
    private JobSystem() {
    }

    public static void runWork(RegistrationIntentService service, Intent work) {
        service.onHandleWork(work);
    }
}
