package extra

import com.facebook.react.ReactPackage
import react.packages.YandexReactPackage

/**
 * The Yandex network's package, which registers no module.
 */
class ExtraPackage : ReactPackage by YandexReactPackage()
