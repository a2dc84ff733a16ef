/*
 * Hosts a bottom sheet whose content is a fragment placed in its container through the hosting
 * activity's fragment manager. setContentId maps a number to a fragment and passes it to
 * setFragment. setFragment collapses the sheet, gives the fragment a close callback if it
 * implements ViewContentBottomSheet, commits the replacement, then expands the sheet after a 200
 * ms delay. Because the peek height is zero, collapsing hides the sheet completely.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.BottomSheetViewBinding
import ru.galbevo.smart.profile.VideoQuality
import ru.galbevo.smart.profile.about.AboutDeveloperFragment
import ru.galbevo.smart.profile.about.ContactsFragment
import ru.galbevo.smart.profile.adapter.model.ProfileMenuItem

class ProfileBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val menuItems = mutableListOf<ProfileMenuItem>()
    /**
     * Inflated without attaching to the parent, so init has to add the root itself.
     */
    private val binding = BottomSheetViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

    init {
        addView(binding.root)
        // With a peek height of zero, the collapsed state shows no part of the sheet.
        bottomSheetBehavior.peekHeight = 0
    }

    fun setMenuItems(list: List<ProfileMenuItem>) {
        // Replaces any earlier items instead of appending to them.
        menuItems.clear()
        menuItems.addAll(list)
    }

    fun setFragment(fragment: Fragment) {
        closeView()
        if (fragment is ViewContentBottomSheet) {
            fragment.setCloseCallback {
                closeView()
            }
        }
        // This cast requires the view's context to be an AppCompatActivity; any other context
        // throws ClassCastException.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        fragmentManager
            .beginTransaction()
            .replace(R.id.bottom_sheet_content, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
        openView()
    }

    fun setContentId(int: Int) {
        // For example, 2 shows ContactsFragment, while 3 or a negative value leaves the sheet
        // unchanged.
        val fragment = when (int) {
            0 -> VideoQuality()
            1 -> AboutDeveloperFragment.newInstance()
            2 -> ContactsFragment.newInstance()
            else -> null
        }
        fragment?.let {
            setFragment(it)
        }
    }

    fun closeView() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun openView() {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread.
        Handler().postDelayed({ bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }, 200)
    }

    /**
     * Lets a content fragment close the sheet through the callback that setFragment passes in.
     */
    interface ViewContentBottomSheet {
        fun setCloseCallback(callback: () -> Unit)
    }

}
