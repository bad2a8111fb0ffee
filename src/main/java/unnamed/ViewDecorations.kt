package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext

/**
 * Pads a fragment's view by the window insets of [insetTypes] (a WindowInsetsCompat.Type mask;
 * 2 = the navigation bars), so that its last rows are not drawn under them. The view is returned.
 */
fun decorateView(fragment: Fragment, view: View, context: CoroutineContext, insetTypes: Int): View {
    val start = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, start + insets.getInsets(insetTypes).bottom)
        insets
    }
    return view
}
