/*
 * Pairs an x value of any type with a float y value.
 */
package com.lormevo.charty.point.model

data class PointData(
    val xValue: Any,
    val yValue: Float
)
