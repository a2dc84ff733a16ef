/*
 * UI form of SearchFooter holding SerialModelUI lists; getEmpty gives both lists empty.
 */
package ru.galbevo.tablet.domain.serial.model

data class SearchFooterModelUI(
    val popularList: List<SerialModelUI>,
    val maybeLikeList: List<SerialModelUI>
) {

    companion object {
        fun getEmpty() = SearchFooterModelUI(
            popularList = listOf(),
            maybeLikeList = listOf()
        )
    }
}
