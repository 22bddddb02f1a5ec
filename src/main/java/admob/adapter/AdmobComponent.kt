/*
 * A marker component type for AdMob, with an implementation that adds nothing.
 */
package admob.adapter

import components.SdkComponent

interface AdmobComponent : SdkComponent

class AdmobComponentImpl : AdmobComponent
