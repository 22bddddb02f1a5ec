package admob.adapter

object AdmobLog {
    val TAG: String get() = AdmobTag.tag
}
