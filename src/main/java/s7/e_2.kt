// Joins the shrunk s7.e_2 onto Compose animation's spline-based float decay (a fling's decay for a density).
package s7

typealias e_2 = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
