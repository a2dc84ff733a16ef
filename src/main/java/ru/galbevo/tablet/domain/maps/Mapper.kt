/*
 * Declares a two-way conversion contract between an input and output type.
 */
package ru.galbevo.tablet.domain.maps

interface Mapper<Input,Output> {
    fun map(input: Input): Output
    fun reverseMap(input: Output): Input
}
