/*
 * Joins List and ListMarker into one interface that adds no members.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, ListMarker {}
