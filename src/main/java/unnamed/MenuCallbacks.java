/*
 * Declares what a floating menu must support: binding to a host window with a classification
 * action and listener, building its view from a style, item spec and two float rectangles,
 * swapping hosts, showing, hiding, dismissing and marking a selected area.
 */
package unnamed;

public interface MenuCallbacks {
    void attach(MenuHost menuHost, HostWindow hostWindow, ClassificationAction action, MenuListener menuListener);

    void detach();

    void swapMenu(MenuHost menuHost, MenuHost menuHost2);

    void dismiss();

    void setupView(MenuHost menuHost, IntMapper intMapper, MenuStyle menuStyle, MenuItemSpec menuItemSpec, FloatRect floatRect, FloatRect floatRect2);

    void show();

    void hide();

    void setSelected(FloatRect floatRect);
}
