/*
 * Declares a marker interface with no members, generic over any BaseSlider type.
 */
package app.slider

import com.litao.slider.BaseSlider

interface SliderBound<T : BaseSlider<*>>
