/*
 * Three data-free states for a collections screen: loading, success, error.
 */
package ru.galbevo.tablet.domain.collections

sealed class CollectionsUiState {
    object Loading : CollectionsUiState()
    object Success : CollectionsUiState()
    object Error : CollectionsUiState()
}
