/*
 * Adapts a Toolbar to a decor-style interface. The constructor captures the toolbar's title,
 * subtitle and navigation icon. If applyStyle is set, it reads action bar style attributes and
 * applies title, subtitle, logo, icon, display options, custom view, height, insets, text
 * appearances and popup theme. Otherwise it derives display options from whether the toolbar has a
 * navigation icon. The displayOptions bitmask decides what the toolbar shows, and
 * setDisplayOptions pushes only the bits that changed. updateLogo and updateHomeAccessibility
 * recompute from the current fields, so the fields must be set before they are called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.torterix.medtimer.R;

public final class ToolbarDecorWrapper implements ToolbarDelegate {
    public Drawable collapseIcon;
    public View customView;
    /**
     * As the code uses them, the bits mean: 1 prefer logo over icon, 2 show logo or icon, 4
     * navigation icon, 8 title and subtitle, 16 custom view.
     */
    public int displayOptions;
    public Drawable icon;
    public Drawable logo;
    public CharSequence navigationContentDescription;
    public Drawable navigationIcon;
    public final Toolbar toolbar;
    public Window.Callback windowCallback;
    public boolean menuFlag;
    public ToolbarMenu menu;
    /**
     * 0 means no resource. The constructor sets it to the up-description string.
     */
    public int defaultNavDescriptionRes = 0;
    public boolean titleSet;
    public CharSequence title;
    public CharSequence subtitle;

    public ToolbarDecorWrapper(Toolbar toolbar, boolean applyStyle) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        // Resolves attributes from the actionBarStyle theme attribute against the action bar
        // styleable. The numeric indices below index into that styleable. The attributes must be
        // recycled once reading is done.
        ScheduledAttributeHolder attributes = ScheduledAttributeHolder.createFromAttributes(R.attr.actionBarStyle, 0, toolbar.getContext(), null, StyleableArrays.actionBar);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        // 15 is bits 1, 2, 4 and 8. It is used when the style is not applied and the toolbar has a
        // navigation icon. Otherwise 11 is used, which is 15 without bit 4.
        int options = 15;
        this.collapseIcon = attributes.resolveDrawable(15);
        if (applyStyle) {
            CharSequence titleText = typedArray.getText(27);
            if (!TextUtils.isEmpty(titleText)) {
                this.titleSet = true;
                this.title = titleText;
                // The title reaches the toolbar only if the title bit is set at this point.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(titleText);
                    if (this.titleSet) {
                        ViewAccessibility.announceTitle(toolbar.getRootView(), titleText);
                    }
                }
            }
            CharSequence subtitleText = typedArray.getText(25);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable logoDrawable = attributes.resolveDrawable(20);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                // Re-evaluates which drawable shows, since the logo choice depends on the display
                // options.
                updateLogo();
            }
            Drawable iconDrawable = attributes.resolveDrawable(17);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            // The collapse icon becomes the navigation icon only when the toolbar had none of its
            // own.
            if (this.navigationIcon == null) {
                Drawable drawable = this.collapseIcon;
                if (drawable != null) {
                    this.navigationIcon = drawable;
                    if ((this.displayOptions & 4) != 0) {
                        toolbar.setNavigationIcon(drawable);
                    } else {
                        toolbar.setNavigationIcon((Drawable) null);
                    }
                }
            }
            // Going through setDisplayOptions means every bit that differs from the current
            // options is pushed to the toolbar.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                View inflated = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                View view = this.customView;
                // The old custom view is attached only while bit 16 is set, so it is detached only
                // then.
                if (view != null && (this.displayOptions & 16) != 0) {
                    toolbar.removeView(view);
                }
                this.customView = inflated;
                if (this.customView != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(this.customView);
                }
                // If bit 16 was already set, the view was just added and setDisplayOptions sees no
                // change for bit 16, so it does not add the view a second time. If bit 16 was
                // clear, it now changes and setDisplayOptions adds the view.
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // A dimension of zero or below leaves the toolbar's own height in place.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // -1 means unset. If only one side is given, the other becomes 0. Example: start 16
            // with end unset gives (16, 0).
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                int start = Math.max(dimensionPixelOffset, 0);
                int end = Math.max(dimensionPixelOffset2, 0);
                toolbar.setContentInsetsRelative(start, end);
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                // Stores the title text appearance on the toolbar and applies it at once if the
                // title view already exists. The subtitle block below does the same.
                toolbar.s = resourceId2;
                ToolbarTextView titleView = toolbar.i;
                if (titleView != null) {
                    titleView.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Context context2 = toolbar.getContext();
                toolbar.t = resourceId3;
                ToolbarTextView subtitleView = toolbar.j;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context2, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without styling, an existing navigation icon becomes the collapse icon and keeps bit
            // 4 enabled.
            if (toolbar.getNavigationIcon() != null) {
                this.collapseIcon = toolbar.getNavigationIcon();
            } else {
                options = 11;
            }
            this.displayOptions = options;
        }
        // Recycled after the last attribute read, since the attributes cannot be read after
        // recycling.
        attributes.recycle();
        // The resource starts at 0, so this runs on construction. A toolbar without its own
        // navigation description gets the default string.
        if (R.string.abc_action_bar_up_description != this.defaultNavDescriptionRes) {
            this.defaultNavDescriptionRes = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int descriptionRes = this.defaultNavDescriptionRes;
                this.navigationContentDescription = descriptionRes != 0 ? toolbar.getContext().getString(descriptionRes) : null;
                updateHomeAccessibility();
            }
        }
        this.navigationContentDescription = toolbar.getNavigationContentDescription();
        // Navigation clicks go through NavigationClickListener, which holds this wrapper.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * Example: options 3 with a null logo shows the icon, options 2 shows the icon, and any value
     * without bit 2 clears the logo.
     */
    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & 2) == 0) {
            drawable = null;
        } else if ((options & 1) == 0) {
            drawable = this.icon;
        } else {
            drawable = this.logo;
            if (drawable == null) {
                drawable = this.icon;
            }
        }
        this.toolbar.setLogo(drawable);
    }

    public final void setDisplayOptions(int options) {
        View view;
        // XOR gives the bits that differ. Example: going from 11 to 15 gives 4, so only the
        // navigation icon and its description are updated.
        int changed = options ^ this.displayOptions;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    updateHomeAccessibility();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable2 = this.navigationIcon;
                    if (drawable2 == null) {
                        drawable2 = this.collapseIcon;
                    }
                    this.toolbar.setNavigationIcon(drawable2);
                } else {
                    this.toolbar.setNavigationIcon((Drawable) null);
                }
            }
            // Mask 3 covers bits 1 and 2, the two bits that affect the logo choice.
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle((CharSequence) null);
                    this.toolbar.setSubtitle((CharSequence) null);
                }
            }
            // The custom view is attached or detached only when bit 16 changed and a view exists.
            if ((changed & 16) == 0 || (view = this.customView) == null) {
                return;
            }
            if ((options & 16) != 0) {
                this.toolbar.addView(view);
            } else {
                this.toolbar.removeView(view);
            }
        }
    }

    /**
     * Only acts while the navigation bit is set. An empty description falls back to the default
     * resource id.
     */
    public final void updateHomeAccessibility() {
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescription);
            }
        }
    }
}
