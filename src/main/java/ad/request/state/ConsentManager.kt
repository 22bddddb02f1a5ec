/*
 * Records the app's installation source when it is constructed and pushes a consent flag to each
 * listed ad network's consent manager by reflection. It also maps a VerdictStatus to whether
 * consent counts as given. Whether consent is required is computed lazily and read only by
 * isConsentGiven.
 */
package ad.request.state

import appinfo.ApplicationInfoHelper
import ir.tapsell.mediation.gdpr.AdapterGdprManager
import android.app.Activity
import android.content.Context
import ir.tapsell.mediation.LogTags
import java.lang.reflect.Constructor
import status.InstallSource
import status.VerdictStatus
import logging.Logger
import ir.tapsell.mediation.core.CoreLogTags

public class ConsentManager(
    public val context: Context,
    public val userConsentStorage: ConsentStorage,
    public val applicationInfoHelper: ApplicationInfoHelper
) {
    /**
     * Kotlin's lazy runs the initializer once, on the first read of value, and caches the result.
     * The default mode is synchronized, so concurrent first reads compute it only once.
     */
    public val consentRequired: Lazy<Boolean> = lazy(ConsentRequiredInitializer(this))

    /**
     * A null installation source leaves InstallSource untouched and logs nothing.
     */
    init {
        val installationSource: String? = applicationInfoHelper.installationSource()
        if (installationSource != null) {
            InstallSource.setSource(installationSource)
            Logger.instance.info(
                LogTags.mediatorTag,
                "Installation source: $installationSource"
            )
        }
    }

    /**
     * Instantiates each ad network's consent requester by reflection, preferring a constructor
     * that takes the context, and asks it to request consent.
     */
    public fun requestConsent(activity: Activity?, isGdprRequired: Boolean) {
        AdNetworkOrder.order.forEach { entry: AdNetworkDescriptor ->
            val className: String = entry.gdprClass

            // A network whose class is not on the classpath yields null here and is skipped
            // without a log.
            val clazz: Class<*>? = try {
                Class.forName(className)
            } catch (_: ClassNotFoundException) {
                null
            }

            val requester: AdapterGdprManager<*>? = try {
                // The first constructor taking just the context is given it; when there is none,
                // the no-arg constructor is used instead.
                val ctor: Constructor<*>? = clazz
                    ?.constructors
                    ?.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(context) }

                // A matching constructor gets the context as its only argument. Otherwise
                // Class.newInstance needs an accessible no-arg constructor, and any failure it
                // throws is logged by the catch below.
                val inst: Any? = ctor?.newInstance(context)
                    ?: clazz?.newInstance()

                // An instance that is not an AdapterGdprManager is dropped without a log.
                inst as? AdapterGdprManager<*>
            } catch (e: Exception) {
                // A failure for one network is logged, and the loop moves on to the next entry.
                Logger.instance.error(CoreLogTags.coreTag, LogTags.mediatorTag, "Unable to create an ad network's consent manager", e)
                null
            }

            requester?.setUserConsent(activity, isGdprRequired)
        }
    }

    /**
     * APPROVED always counts as given. REJECTED counts as given only when consent is not required.
     */
    public fun isConsentGiven(status: VerdictStatus): Boolean = when (status) {
        VerdictStatus.APPROVED -> true
        VerdictStatus.REJECTED -> !consentRequired.value
        VerdictStatus.UNKNOWN -> {
            if (consentRequired.value) {
                Logger.instance.debug(LogTags.mediatorTag, "fetchConsentStatus")
                // The stored int is decoded through VerdictStatus.fromValue, and the verdict's
                // value is the answer, with false when that value is null.
                VerdictStatus.fromValue(userConsentStorage.storedConsentStatus).value ?: false
            } else {
                true
            }
        }
    }
}
