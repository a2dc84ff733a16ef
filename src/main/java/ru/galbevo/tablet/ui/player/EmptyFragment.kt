package ru.galbevo.tablet.ui.player

import androidx.fragment.app.Fragment

/**
 * Just empty fragment stub.
 */
class EmptyFragment : Fragment()
