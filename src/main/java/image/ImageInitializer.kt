/*
 * Registers an ImageComponent with no members under the name Image, which meets the dependency the
 * ad networks' components have on it.
 */
package image

import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer

class ImageInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        ComponentRegistry.registerComponent("Image", ImageComponent::class.java, object : ImageComponent {})
    }
}
