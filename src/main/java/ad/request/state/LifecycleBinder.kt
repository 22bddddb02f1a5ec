/*
 * A class constructed from a CoreLifecycle and a StateHolder, with no members.
 */
package ad.request.state

import app.core.support.CoreLifecycle

class LifecycleBinder(coreLifecycle: CoreLifecycle, lifecycle: StateHolder)
