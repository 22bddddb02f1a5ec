package ad.request.state

import android.app.Activity

/**
 * اجرای بررسی وضعیت نامعلوم پس از آماده شدن چرخه حیات
 */
internal class ScheduleInitAction(
    private val courier: UserConsentCourier,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        // The unknown-status check waits until initialization has finished.
        courier.lifecycle.initialization.onComplete(UnknownStatusCheckAction(courier, activity))
    }
}
