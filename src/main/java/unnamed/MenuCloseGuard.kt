/*
 * Holds one target and one flag, and their meaning depends on which method uses them. closeMenu
 * uses the flag as a guard against nested closes. The delay methods use it to enable scrolling
 * through the target. isRtlAt uses it as the fallback direction. Each method casts target to the
 * type it needs, so a target of another type fails with ClassCastException.
 */
package unnamed

import androidx.appcompat.widget.ActionMenuView

class MenuCloseGuard : MenuPanelCallback, Ticker {

    @JvmField
    var flag: Boolean = false

    @JvmField
    var target: Any? = null

    constructor(cls: Any?) {
        this.target = cls
    }

    constructor(str: String?, bool: Boolean) {
        this.flag = bool
        this.target = str
    }

    constructor(binding: ScrollBinding?, enabled: Int) {
        this.target = binding
        this.flag = (enabled != 0)
    }

    constructor(ew: BidiContext?, rtl: Boolean) : this(ew) {
        this.flag = rtl
    }

    constructor(obj: Any?, bool: Boolean) {
        this.target = obj
        this.flag = bool
    }

    constructor()

    // Direction of the first strong character among the first i chars; falls back to the flag
    fun isRtlAt(i: Int, str: CharSequence?): Boolean {
        if (str == null || i < 0 || str.length - i < 0) {
            throw IllegalArgumentException()
        }

        // With no target, no scan happens and the flag decides the result.
        if ((target as BidiContext?) == null) {
            return isClosing()
        }

        var result = 2
        for (idx in 0 until i) {
            if (result != 2) break
            when (Character.getDirectionality(str[idx]).toInt()) {
                0 -> result = 1
                1, 2 -> result = 0
                14, 15 -> result = 1
                16, 17 -> result = 0
            }
        }

        return if (result != 0) {
            if (result != 1) {
                isClosing()
            } else {
                false
            }
        } else {
            true
        }
    }


    /**
     * With the flag on, flings by min unless a fling is already running and returns the part of
     * min that was consumed. With the flag off, it returns 0.
     */
    override suspend fun awaitDelay(last: Long, min: Long): PackedVelocity {
        var result = 0L
        if (flag) {
            val d = target as DurationSource
            var remaining = 0L
            if (!d.isFlinging) {
                remaining = d.fling(min).packedValue
            }
            result = PackedVelocity.minus(min, remaining)
        }
        return PackedVelocity(result)
    }

    /**
     * Converts now to a delta, corrects its direction, dispatches it, and converts the unconsumed
     * remainder back to an offset.
     */
    override fun computeDelay(last: Long, now: Long, min: Int): Long {
        if (flag) {
            val d = target as DurationSource
            if (!d.scrollState.isScrollInProgress()) {
                val wall = d.toDelta(now)
                val scaled = d.reverseIfNeeded(wall)
                val remaining = d.scrollState.dispatchRawDelta(scaled)
                val proposed = d.reverseIfNeeded(remaining)

                return d.toOffset(proposed)
            }
        }
        return 0
    }

    fun isClosing(): Boolean {
        return flag
    }

    override fun closeMenu(menu: MenuBuilder?, all: Boolean) {
        val host = target as ActionBarHost?

        if (flag) return
        flag = true

        val menuView: ActionMenuView? = host!!.decorToolbar.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val overflowPopup = presenter.actionButtonPopup
                if (overflowPopup != null && overflowPopup.isShowing()) {
                    overflowPopup.menuPopup.dismiss()
                }
            }
        }

        host.windowCallback.onPanelClosed(108, menu)
        flag = false
    }

    override fun onMenuOpened(menu: MenuBuilder?): Boolean {
        val host = target as ActionBarHost
        host.windowCallback.onMenuOpened(108, menu)
        return true
    }
}
