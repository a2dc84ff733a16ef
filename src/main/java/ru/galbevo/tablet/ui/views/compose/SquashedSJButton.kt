/*
 * Builds a Compose Shape whose outline is a parallelogram with rounded corners. The top edge runs
 * from an inset x to the right edge, and the bottom edge runs from 0 to the width minus the same
 * inset, so both sides lean the same way. createOutline finds the two distinct corner angles with
 * the vector helpers and turns them into tangent distances and arc sweeps with the trigonometry
 * helpers. It then traces arcs and lines into a Path. Opposite corners are equal, so corner C
 * reuses A's values and D reuses B's.
 */
package ru.galbevo.tablet.ui.views.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * cornerRadius is the radius of each corner circle and also the vertical distance of every circle
 * center from its horizontal edge; cropAngle reaches only calcCathetus.
 */
class SquashedSJButton(
    private val cropAngle:Int = 7,
    private val cornerRadius:Float = 10f
                       ) : Shape
{

    override fun createOutline(
        size : Size,
        layoutDirection : LayoutDirection,
        density : Density
                              ) : Outline
    {
        val path = Path()

///////////////////////////
///Делаем полигон по 4-м точкам
/////////////////////////
        val cathetusQtg = calcCathetus(cropAngle, size)
        val pointA = Offset(cathetusQtg, 0f)
        val pointB = Offset(size.width, 0f)
        val pointC = Offset(size.width - cathetusQtg, size.height)
        val pointD = Offset(0f, size.height)
        ///////////////////////////
        ///Делаем закругление с помощью мини окружностей в местах излома полигона, находим градус скругления
        ///окружностей, для того что-бы понять какой длинны будут катеты касательных к середине скруглиния
        ///треугольников, чтобы поставить точки дуг скруглениня
        /////////////////////////
        //находим угол между катетами в точке A и B
        val angleDA = angleBetweenVectors(
                Offset(pointD.x - pointA.x, pointD.y - pointA.y),
                Offset(pointB.x - pointA.x, pointB.y - pointA.y)
                                         )
        // The distance from a vertex to where a circle of cornerRadius touches both sides is
        // radius / tan(half angle). For example, radius 10 and angleDA 120 give 10 / tan 60 ≈
        // 5.77; angleBC is then 60, giving 10 / tan 30 ≈ 17.32.
        val cOfCornerA = findCatheterByCatheterAndOppositeAngle(cornerRadius, angleDA / 2)
        val angleBC = angleBetweenVectors(
                Offset(pointA.x - pointB.x, pointA.y - pointB.y),
                Offset(pointC.x - pointB.x, pointC.y - pointB.y)
                                         )
        val cOfCornerB = findCatheterByCatheterAndOppositeAngle(cornerRadius, angleBC / 2)
///////////////////////////
///Находим центры окружностей скругления
/////////////////////////
///
        val centerCornerA = Offset(pointA.x + cOfCornerA, pointA.y + cornerRadius)
        val centerCornerB = Offset(pointB.x - cOfCornerB, pointB.y + cornerRadius)
        val centerCornerC = Offset(pointC.x - cOfCornerA, pointC.y - cornerRadius)
        val centerCornerD = Offset(pointD.x + cOfCornerB, pointD.y - cornerRadius)
///////////////////////////
///Находим углы дуг скруглений
/////////////////////////
        val angleCornerA = 180 - angleDA
        val hCornerA = findCatheterByHypotenuseAndAdjacentAngle(cOfCornerA, angleCornerA)
        val OppositeHcornerA = findCatheterByHypotenuseAndOppositeAngle(cOfCornerA, angleCornerA)
        val angleCornerB = 180 - angleBC

///////////////////////////
///При нулевом радиусе скругления начинаем path с точки pointA
/////////////////////////
        if(cornerRadius == 0f){
            path.moveTo(pointA.x, pointA.y)
        }



///////////////////////////
///Добавляем к path дуги скруглений
/////////////////////////
        try {
            Rect(centerCornerA, cornerRadius)
        } catch (e: Exception) {
            error("Rect exception message:${e.message} center = $centerCornerA, radius = $cornerRadius")
        }
        // Arc angles are in degrees and run clockwise from the positive x axis, because y grows
        // downward. Arc A starts at 90 + angleDA (210 in the example), the point facing side AD,
        // and sweeps to 270, the top of the circle on the top edge. Each addArc starts a new
        // sub-path, so the next lineTo runs from that arc's end.
        path.addArc(Rect(centerCornerA, cornerRadius), 90 + angleDA, angleCornerA)
        path.lineTo(pointB.x - cOfCornerB, pointB.y)
        // Arc B runs clockwise from the top of its circle (-90) by angleCornerB to the point
        // facing side BC; arcs C and D repeat A and B rotated by 180.
        path.addArc(Rect(centerCornerB, cornerRadius), -90f, angleCornerB)
        path.lineTo(pointC.x + hCornerA, pointC.y - OppositeHcornerA)
        path.addArc(
                Rect(centerCornerC, cornerRadius),
                angleDA - 90f,
                angleCornerA
                   )
        path.lineTo(pointD.x + cOfCornerB, pointD.y)
        path.addArc(
                Rect(centerCornerD, cornerRadius),
                90f,
                angleCornerB
                   )
        // These three lines run from the tangent point on AD near A, across the top, to the
        // tangent point on BC near C.
        path.lineTo(pointA.x - hCornerA, pointA.y + OppositeHcornerA)
        path.lineTo(pointB.x - cOfCornerB, pointB.y)
        path.lineTo(pointC.x + hCornerA, pointC.y - OppositeHcornerA)





        // The traced segments are added to a fresh Path, which is then wrapped as a generic
        // outline.
        val poly = Path().apply { addPath(path) }
        return Outline.Generic(poly)
    }

    ////////////////////////////////
    ///FUNC to help ROUND SJ-BUTTON
    ///////////////////////////////

    private fun dotProduct(a : Offset, b : Offset) : Float {
        return a.x * b.x + a.y * b.y
    }

    private fun vectorLength(v : Offset) : Float {
        return sqrt(v.x * v.x + v.y * v.y)
    }

    // Returns the unsigned angle in degrees, 0 to 180, from the normalized dot product. A
    // zero-length vector yields 0 instead of a division by zero. A cosine that rounding pushes
    // just outside -1..1 makes acos return NaN, which is raised as an IllegalStateException.
    private fun angleBetweenVectors(vector1 : Offset, vector2 : Offset) : Float {
        val dotProduct = dotProduct(vector1, vector2)
        val vector1Length = vectorLength(vector1)
        val vector2Length = vectorLength(vector2)

        if (vector1Length == 0f || vector2Length == 0f) {
            return 0f
        }

        val cosineTheta = dotProduct / (vector1Length * vector2Length)
        val angleInRadians = acos(cosineTheta)
        val angleInDegrees = Math.toDegrees(angleInRadians.toDouble()).toFloat()
        if (angleInDegrees.isNaN()) {
            error("angleBetweenVectors = NaN vector1: $vector1, vector2: ${vector2} ")
        }

        return angleInDegrees
    }

    // Uses the same angle formula as angleBetweenVectors but without its guards, so a zero-length
    // vector gives NaN rather than 0 or an exception.
    private fun findAngleBetweenTwoVectors(vector1 : Offset, vector2 : Offset) : Float {
        val dotProduct = vector1.x * vector2.x + vector1.y * vector2.y
        val magnitude1 =
            sqrt(
                    vector1.x.toDouble().pow(2.0).toFloat() +
                    vector1.y.toDouble().pow(2.0).toFloat()
                )
        val magnitude2 =
            sqrt(
                    vector2.x.toDouble().pow(2.0).toFloat() +
                    vector2.y.toDouble().pow(2.0).toFloat()
                )

        val angle = acos((dotProduct / (magnitude1 * magnitude2)).toDouble()).toFloat()
        return (angle / Math.PI * 180).toFloat()
    }

    // Returns the leg adjacent to the angle in a right triangle whose opposite leg is cathetus,
    // computed as cathetus / tan(angle).
    private fun findCatheterByCatheterAndOppositeAngle(
            cathetus : Float,
            oppositeAngle : Float
                                              ) : Float {
        return cathetus / tanDegree(oppositeAngle)
    }

    // Any multiple of 90, including 0, is shifted down one degree before tan, so 90 evaluates as
    // tan 89 ≈ 57.29 instead of an unbounded value.
    private fun tanDegree(degree : Float) : Float {
        val tanDegree = if (degree % 90 == 0f) {
            tan(degreesToRadians(degree - 1f))
        } else {
            tan(degreesToRadians(degree))
        }

        return tanDegree.toFloat()
    }


    // Takes the angle in degrees and returns hypotenuse · cos; the opposite-angle version below
    // returns hypotenuse · sin.
    private fun findCatheterByHypotenuseAndAdjacentAngle(
            hypotenuse : Float,
            adjacentAngle : Float
                                                ) : Float {
        return hypotenuse * cos(adjacentAngle * Math.PI.toFloat() / 180f)
    }

    private fun findCatheterByHypotenuseAndOppositeAngle(
            hypotenuse : Float,
            oppositeAngle : Float
                                                ) : Float {
        return hypotenuse * sin(oppositeAngle * Math.PI.toFloat() / 180f)
    }


//Радианы вот и все
    private fun degreesToRadians(degrees : Float) : Float {
        return degrees * Math.PI.toFloat() / 180f
    }
}
