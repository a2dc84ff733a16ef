package ru.galbevo.tablet.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ru.galbevo.tablet.R

fun Fragment.findTopNavController(): NavController {
  // The cast throws if the fragment under that id is not a NavHostFragment; a missing one gives
  // null and the local controller is used.
  val topLevelHost =
    requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment?
  val navController = topLevelHost?.navController
  return navController ?: findNavController()
}

fun Fragment.findNavControllerById(id: Int): NavController? {
    val navHost = getUpNavHostFragment(this, id)
    return navHost?.navController
}

/**
* Recursive method to find the navHostFragment from the fragment and its parents
*/
private fun getUpNavHostFragment(
    fragment: Fragment,
    hostId: Int
): NavHostFragment? {
    // If the parent fragmentManager has no fragments, then we haven't found anything
    val parentFragmentManager = fragment.parentFragmentManager
    // An empty parent manager ends the upward search.
    if (parentFragmentManager.fragments.size == 0) {
        return null
    }

    // Try and find a navHostFragment with the specified id
    val parentFragment = parentFragmentManager.findFragmentById(hostId)
    if (parentFragment is NavHostFragment) {
        return parentFragment
    }

    // Else if the parentFragment isn't null, traverse up
    return if (fragment.parentFragment != null) {
        // Walks one level up per call until a host with hostId is found or there is no parent.
        getUpNavHostFragment(fragment.parentFragment!!, hostId)
    } else {
        null
    }
}
