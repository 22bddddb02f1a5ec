/*
 * Holds an id and pages. isComplete is volatile, so a write from one thread is seen by the others.
 */
package billboard.model

/**
 * A loaded billboard ad: its pages of elements. It is complete once its page has stayed on screen
 * for the page's whole duration.
 */
class Ad(val id: String, val pages: List<Page>) {
    @Volatile
    var isComplete = false
}
