/*
 * Passes an ad network's name, initializer class, dependency list and GDPR class unchanged to
 * NetworkDescriptorBase.
 */
package ad.request.state

import descriptor.NetworkDescriptorBase

internal class AdNetworkDescriptor(
    name: String,
    initializerClass: String,
    dependencies: List<String>,
    gdprClass: String,
) : NetworkDescriptorBase(
    name,
    initializerClass,
    dependencies,
    gdprClass
)
