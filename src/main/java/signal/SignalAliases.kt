package signal

typealias SignalSubject<T> = SignalChannel<T>

fun <T> SignalChannel<T>.collectSignal(action: (T) -> Unit) = subscribe(action)

object SubjectUtils {
    fun <T> subscribe(subject: SignalChannel<T>, action: (T) -> Unit) = subject.subscribe(action)
}
