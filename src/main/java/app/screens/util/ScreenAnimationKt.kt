/*
 * Maps each Screen.StackAnimation and direction to a resource pair for setCustomAnimations. The
 * first resource animates the fragment being added and the second the fragment being removed or
 * covered, so each case sets both screens of one transition.
 */
package app.screens.util

import androidx.fragment.app.FragmentTransaction
import com.swmansion.rnscreens.R
import com.swmansion.rnscreens.Screen

/**
 * Chooses the proper resources for each built-in animation type. This helper function depends
 * on the transition type (ENTER or EXIT) and type of built-in animation.
 */
internal fun FragmentTransaction.applyStackAnimation(stackAnimation: Screen.StackAnimation, isEntering: Boolean) {
  // isEntering picks between the opening and closing pairs, and the directional ones mirror each
  // other: for example, SLIDE_FROM_RIGHT enters from the right and pushes the old screen out to
  // the left, while its exit reverses both.
  if (isEntering) {
    // transition is ENTER
    when (stackAnimation) {
      Screen.StackAnimation.DEFAULT -> setCustomAnimations(
          R.anim.rns_default_enter_in, R.anim.rns_default_enter_out)
      // NONE still supplies a no-animation resource for both sides instead of leaving animations
      // unset.
      Screen.StackAnimation.NONE -> setCustomAnimations(
          R.anim.rns_no_animation_20, R.anim.rns_no_animation_20)
      Screen.StackAnimation.FADE -> setCustomAnimations(
          R.anim.rns_fade_in, R.anim.rns_fade_out)
      Screen.StackAnimation.SLIDE_FROM_RIGHT -> setCustomAnimations(
          R.anim.rns_slide_in_from_right, R.anim.rns_slide_out_to_left)
      Screen.StackAnimation.SLIDE_FROM_LEFT -> setCustomAnimations(
          R.anim.rns_slide_in_from_left, R.anim.rns_slide_out_to_right)
      // The covered screen gets a no-animation resource, so it stays in place while the new one
      // slides over it.
      Screen.StackAnimation.SLIDE_FROM_BOTTOM -> setCustomAnimations(
          R.anim.rns_slide_in_from_bottom, R.anim.rns_no_animation_medium)
      Screen.StackAnimation.FADE_FROM_BOTTOM -> setCustomAnimations(
          R.anim.rns_fade_from_bottom, R.anim.rns_no_animation_350)
      Screen.StackAnimation.IOS_FROM_RIGHT ->
        setCustomAnimations(
            R.anim.rns_ios_from_right_foreground_open, R.anim.rns_ios_from_right_background_open)
      Screen.StackAnimation.IOS_FROM_LEFT ->
        setCustomAnimations(
            R.anim.rns_ios_from_left_foreground_open, R.anim.rns_ios_from_left_background_open)
    }
  } else {
    // transition is EXIT
    when (stackAnimation) {
      Screen.StackAnimation.DEFAULT ->
        setCustomAnimations(
            R.anim.rns_default_exit_in, R.anim.rns_default_exit_out)

      Screen.StackAnimation.NONE -> setCustomAnimations(
          R.anim.rns_no_animation_20, R.anim.rns_no_animation_20)
      Screen.StackAnimation.FADE -> setCustomAnimations(
          R.anim.rns_fade_in, R.anim.rns_fade_out)
      Screen.StackAnimation.SLIDE_FROM_RIGHT -> setCustomAnimations(
          R.anim.rns_slide_in_from_left, R.anim.rns_slide_out_to_right)
      Screen.StackAnimation.SLIDE_FROM_LEFT -> setCustomAnimations(
          R.anim.rns_slide_in_from_right, R.anim.rns_slide_out_to_left)
      // This mirrors the entering case: the revealed screen stays still while the closing one
      // slides down.
      Screen.StackAnimation.SLIDE_FROM_BOTTOM -> setCustomAnimations(
          R.anim.rns_no_animation_medium, R.anim.rns_slide_out_to_bottom)
      Screen.StackAnimation.FADE_FROM_BOTTOM -> setCustomAnimations(
          R.anim.rns_no_animation_250, R.anim.rns_fade_to_bottom)

      // Closing iOS transitions put the background resource on the screen coming back and the
      // foreground resource on the screen leaving, the reverse of the opening order.
      Screen.StackAnimation.IOS_FROM_RIGHT ->
        setCustomAnimations(
            R.anim.rns_ios_from_right_background_close, R.anim.rns_ios_from_right_foreground_close)

      Screen.StackAnimation.IOS_FROM_LEFT ->
        setCustomAnimations(
            R.anim.rns_ios_from_left_background_close, R.anim.rns_ios_from_left_foreground_close)
    }
  }
}
