/*
 * Hosts a bottom sheet in a coordinator layout whose content is a fragment swapped in on demand.
 * setContentId maps a numeric id to a fragment and passes it to setFragment. setFragment collapses
 * the sheet and wires a close callback when the fragment implements ViewContentBottomSheet. It
 * then replaces the content container through the activity's fragment manager and expands the
 * sheet after a delay. The peek height is zero, so collapsing hides the sheet entirely, and the
 * host context must be an AppCompatActivity.
 */
package ru.galbevo.cinema.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.BottomSheetViewBinding
import ru.galbevo.cinema.profile.VideoQuality
import ru.galbevo.smart.profile.about.AboutDeveloperFragment
import ru.galbevo.cinema.profile.about.ContactsFragment
import ru.galbevo.cinema.profile.adapter.model.ProfileMenuItem

class ProfileBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced as a whole by setMenuItems.
     */
    private val menuItems: java.util.ArrayList<ProfileMenuItem> = java.util.ArrayList()
    /**
     * Inflated without attaching so that init can add the root itself before looking up the sheet
     * child.
     */
    private val binding: BottomSheetViewBinding =
        BottomSheetViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val bottomSheetBehavior: BottomSheetBehavior<*>

    interface ViewContentBottomSheet {
        fun setCloseCallback(callback: () -> Unit)
    }

    init {
        addView(binding.root)
        // BottomSheetBehavior.from needs the sheet's layout params to carry a bottom sheet
        // behavior, which is why the root is added first.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // A zero peek height leaves nothing visible in the collapsed state, so closeView hides the
        // sheet.
        bottomSheetBehavior.peekHeight = 0
    }

    fun closeView() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun openView() {
        // The expansion is posted 200 ms later on the calling thread's looper, and setFragment
        // calls this right after committing its transaction.
        Handler().postDelayed({
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }, 200)
    }

    /**
     * Ids 0, 1 and 2 select the quality, about and contacts fragments; any other id, such as 5,
     * leaves the current content and sheet state as they are.
     */
    fun setContentId(id: Int) {
        val fragment: Fragment?
        when(id) {
            0 -> {
                fragment = VideoQuality()
            }
            1 -> {
                fragment = AboutDeveloperFragment.newInstance()
            }
            2 -> {
                fragment = ContactsFragment.newInstance()
            }
            else -> {
                fragment = null
            }
        }
        if(fragment != null) {
            setFragment(fragment)
        }
    }

    fun setFragment(fragment: Fragment) {
        closeView()
        if(fragment is ViewContentBottomSheet) {
            // Lets the fragment hide the sheet itself.
            fragment.setCloseCallback {
                closeView()
            }
        }
        // Casting fails with ClassCastException if the view was inflated with a context that is
        // not an AppCompatActivity.
        val fm = (context as AppCompatActivity).supportFragmentManager
        val fragmentName = fragment::class.java.name
        // The fragment is tagged with its class name, and commitAllowingStateLoss lets the
        // replacement run after the activity saved its state, though the change may be lost on
        // restore.
        fm.beginTransaction()
            .replace(R.id.bottom_sheet_content, fragment, fragmentName)
            .commitAllowingStateLoss()
        openView()
    }

    fun setMenuItems(list: List<ProfileMenuItem>) {
        menuItems.clear()
        menuItems.addAll(list)
    }
}
