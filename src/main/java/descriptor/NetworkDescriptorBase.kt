package descriptor

/**
 * Names one ad network's initializer class, the components it needs and its consent class.
 */
open class NetworkDescriptorBase(
    val name: String,
    val initializerClass: String,
    val dependencies: List<String>,
    val gdprClass: String,
)
